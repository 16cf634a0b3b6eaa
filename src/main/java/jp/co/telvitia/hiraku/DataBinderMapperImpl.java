/*
 * Resolves this module's layout resource ids to data binding objects under the androidx
 * DataBinderMapper contract, and answers the reverse questions of which layout a root tag names
 * and which BR field a variable id belongs to. A static SparseIntArray, filled once and only read
 * afterwards, turns each R.layout id into a local number from 1 to 76. The two getDataBinder
 * overloads look up that number, read the tag of the root view, and build the binding class whose
 * tag string matches exactly, choosing the landscape class when the tag starts with
 * "layout-land/". The single-view overload sends numbers 1 to 50 to internalGetViewDataBinding0
 * and numbers 51 to 76 to internalGetViewDataBinding1. getLayoutId and convertBrIdToString work by
 * reflection over R.layout and BR, and collectDependencies returns two further mappers.
 */
package jp.co.telvitia.hiraku;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import errors.Failures;

import java.util.ArrayList;
import java.util.List;

import jp.co.telvitia.hiraku.databinding.ActivityCheckBindingImpl;
import jp.co.telvitia.hiraku.databinding.ActivityCheckListBindingImpl;
import jp.co.telvitia.hiraku.databinding.ActivityCheckListBindingLandImpl;
import jp.co.telvitia.hiraku.databinding.ActivityDeleteContentBindingImpl;
import jp.co.telvitia.hiraku.databinding.ActivityExamBindingImpl;
import jp.co.telvitia.hiraku.databinding.ActivityMenuBindingImpl;
import jp.co.telvitia.hiraku.databinding.ActivityTrophyBindingImpl;
import jp.co.telvitia.hiraku.databinding.ActivityTrophyBindingLandImpl;
import jp.co.telvitia.hiraku.databinding.ActivityUpdateBindingImpl;
import jp.co.telvitia.hiraku.databinding.ActivityUpdateBindingLandImpl;
import jp.co.telvitia.hiraku.databinding.FragmentAdvancedSettingsBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentCategoryDialogBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentCategoryMenuBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentContentMenuBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentContentsActionBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentContentsActionBindingLandImpl;
import jp.co.telvitia.hiraku.databinding.FragmentContentsSettingsBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentContentsSettingsBindingLandImpl;
import jp.co.telvitia.hiraku.databinding.FragmentHistoryAchievementDialogBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentHistoryCountBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentHistoryCouponDescriptionDialogBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentHistoryDetailBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentHistoryDisableCouponDialogBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentHistoryPointDescriptionDialogBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentHistoryPointDialogBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentHistoryPointDialogBindingLandImpl;
import jp.co.telvitia.hiraku.databinding.FragmentHistorySummaryBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentHistorySummaryBindingLandImpl;
import jp.co.telvitia.hiraku.databinding.FragmentHistoryTrophyDialogBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentInitialSetupBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentMessageDialogBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentMessageListBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentMessageListBindingLandImpl;
import jp.co.telvitia.hiraku.databinding.FragmentMessageReceiveDialogBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentMessageRenameDialogBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentMessageSendDialogBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentOfflinePurchaseDialogBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentOfflinePurchaseDialogBindingLandImpl;
import jp.co.telvitia.hiraku.databinding.FragmentOfflinePurchaseItemBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentOshogyoDialogBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentOshogyoMenuBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentOtsutomeDialogBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentOtsutomeMenuBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentOtsutomeMenuBindingLandImpl;
import jp.co.telvitia.hiraku.databinding.FragmentPurchaseDialogBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentPurchaseDialogListItemBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentStampCardBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentStampDialogBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentSupporterSettingsBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentSupporterSettingsBindingLandImpl;
import jp.co.telvitia.hiraku.databinding.FragmentTopMenuBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentTopMenuBindingLandImpl;
import jp.co.telvitia.hiraku.databinding.FragmentTopMenuNoticeDialogBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentTopMenuNoticeDialogBindingLandImpl;
import jp.co.telvitia.hiraku.databinding.FragmentTopMenuPageBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentTopMenuPageBindingLandImpl;
import jp.co.telvitia.hiraku.databinding.FragmentTopMenuQrDialogBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentTopMenuSupporterDialogBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentTrophyDialogBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentUserSettingsBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentUserSettingsBindingLandImpl;
import jp.co.telvitia.hiraku.databinding.FragmentWallpaperBindingImpl;
import jp.co.telvitia.hiraku.databinding.FragmentWallpaperItemBindingImpl;
import jp.co.telvitia.hiraku.databinding.IncludeMenuHeaderBindingImpl;
import jp.co.telvitia.hiraku.databinding.IncludeMenuHeaderBindingLandImpl;
import jp.co.telvitia.hiraku.databinding.IncludeUpdateAppBindingImpl;
import jp.co.telvitia.hiraku.databinding.IncludeUpdateForyouClientBindingImpl;
import jp.co.telvitia.hiraku.databinding.IncludeUpdateForyouServerBindingImpl;
import jp.co.telvitia.hiraku.databinding.IncludeUpdateForyouServerBindingLandImpl;
import jp.co.telvitia.hiraku.databinding.IncludeUpdateInitialBindingImpl;
import jp.co.telvitia.hiraku.databinding.IncludeUpdateInitialBindingLandImpl;
import jp.co.telvitia.hiraku.databinding.IncludeUpdateListBindingImpl;
import jp.co.telvitia.hiraku.databinding.IncludeUpdateListBindingLandImpl;
import jp.co.telvitia.hiraku.databinding.IncludeUpdateListItemBindingImpl;
import jp.co.telvitia.hiraku.databinding.IncludeUpdateProductBindingImpl;
import jp.co.telvitia.hiraku.databinding.IncludeUpdateProductItemBindingImpl;
import jp.co.telvitia.hiraku.databinding.IncludeUpdateProgressBindingImpl;
import jp.co.telvitia.hiraku.databinding.ItemCheckerBindingImpl;
import jp.co.telvitia.hiraku.databinding.ItemDeleteContentBindingImpl;
import jp.co.telvitia.hiraku.databinding.ItemDeleteContentBindingLandImpl;
import jp.co.telvitia.hiraku.databinding.ItemExamAnswerBindingImpl;
import jp.co.telvitia.hiraku.databinding.ItemExamResultBindingImpl;
import jp.co.telvitia.hiraku.databinding.ItemHistoryCountCategoryBindingImpl;
import jp.co.telvitia.hiraku.databinding.ItemHistoryCountContentBindingImpl;
import jp.co.telvitia.hiraku.databinding.ItemHistoryCouponBindingImpl;
import jp.co.telvitia.hiraku.databinding.ItemHistoryDetailBindingImpl;
import jp.co.telvitia.hiraku.databinding.ItemHistoryPointBindingImpl;
import jp.co.telvitia.hiraku.databinding.ItemMenuContentBindingImpl;
import jp.co.telvitia.hiraku.databinding.ItemMenuContentBindingLandImpl;
import jp.co.telvitia.hiraku.databinding.ItemMessageListBindingImpl;
import jp.co.telvitia.hiraku.databinding.ItemMessageReceiveBindingImpl;
import jp.co.telvitia.hiraku.databinding.ItemMessageSendBindingImpl;
import jp.co.telvitia.hiraku.databinding.ItemOshogyoTagBindingImpl;
import jp.co.telvitia.hiraku.databinding.ItemOshogyoThumbnailBindingImpl;
import jp.co.telvitia.hiraku.databinding.ItemTopMenuNoticeBindingImpl;
import jp.co.telvitia.hiraku.databinding.ItemTrophyCategoryNameBindingImpl;
import jp.co.telvitia.hiraku.databinding.ItemTrophyRowBindingImpl;

/**
 * Declares no instance fields, so every instance behaves the same way and the only shared state is
 * the static lookup table below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids of this module, and values are dense local numbers from 1 to 76
   * that the switch statements below use as case labels. SparseIntArray.get returns 0 for an
   * absent key, which is why every value is at least 1 and every caller tests for a value above 0
   * before going on. The capacity of 76 equals the number of puts, so the array does not grow
   * while the static block runs. A layout added here needs a matching case in the helper chosen by
   * (value - 1) / 50, or every lookup for it ends in null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(76);

  static {
    // The table is filled once during class initialisation and is only read by the methods below
    // afterwards. Each local number appears exactly once. If two layouts shared a number, both
    // would resolve through the same case, and one of them would fail the tag test or build the
    // wrong binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_list, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_content, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exam, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trophy, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advanced_settings, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_dialog, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_menu, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content_menu, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contents_action, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contents_settings, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_achievement_dialog, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_count, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_coupon_description_dialog, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_detail, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_disable_coupon_dialog, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_point_description_dialog, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_point_dialog, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_summary, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_trophy_dialog, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_initial_setup, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_dialog, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_list, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_receive_dialog, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_rename_dialog, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_send_dialog, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offline_purchase_dialog, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offline_purchase_item, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oshogyo_dialog, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oshogyo_menu, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otsutome_dialog, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otsutome_menu, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase_dialog, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase_dialog_list_item, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stamp_card, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stamp_dialog, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_supporter_settings, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_menu, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_menu_notice_dialog, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_menu_page, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_menu_qr_dialog, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_menu_supporter_dialog, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trophy_dialog, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_settings, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallpaper, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallpaper_item, 48);
    // include_menu_header gets 49, which falls in the first helper's range because (49 - 1) / 50 =
    // 0. It is also the only layout that has a case in the View[] overload of getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_menu_header, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_update_app, 50);
    // Numbers from 51 upward go to the second helper. For include_update_foryou_client, (51 - 1) /
    // 50 = 50 / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_update_foryou_client, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_update_foryou_server, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_update_initial, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_update_list, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_update_list_item, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_update_product, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_update_product_item, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_update_progress, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checker, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delete_content, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exam_answer, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exam_result, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_count_category, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_count_content, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_coupon, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_detail, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_point, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_content, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_list, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_receive, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_send, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_oshogyo_tag, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_oshogyo_thumbnail, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_menu_notice, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trophy_category_name, 75);
    // The last number, 76, equals the initial capacity. With a bucket size of 50, numbers up to
    // 100 would still go to the second helper, but 101 would give (101 - 1) / 50 = 2 and would
    // need a third helper and a case 2 in the single-view getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trophy_row, 76);
  }

  /**
   * Returns the mappers for layouts this module does not cover: the data binding base adapters and
   * jp.co.telvitia.relation. Each call builds a new list and new mapper instances. The list
   * capacity of 2 matches the two entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper of jp.co.telvitia.relation answers for layouts of that module. Its layouts are not
    // in INTERNAL_LAYOUT_ID_LOOKUP, so this class returns null for them.
    result.add(new jp.co.telvitia.relation.DataBinderMapperImpl());
    // A new list is built on every call, so a caller may keep or modify it without affecting this
    // class.
    return result;
  }

  /**
   * Looks up a binding for a layout given as an array of root views. Only the first view's tag
   * chooses the variant, but the whole array goes to the binding constructor. A null or empty
   * array returns null before the table is consulted, and a layout absent from the table also
   * returns null. Of the numbers in the table only 49 has a case here, so every other known layout
   * returns null from this overload without an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array is checked before the table, so an empty array returns null even for a layout this
    // module knows.
    if(views == null || views.length == 0) {
      return null;
    }
    // A missing key yields 0, so a layout id from elsewhere skips the tag read and goes straight
    // to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] must carry the tag. Tags on the remaining views are never read here.
      final Object tag = views[0].getTag();
      // A known layout without a root tag is an error and throws, whereas an unknown layout only
      // returns null. Without the tag, the variant cannot be chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  49: {
          // Each comparison calls equals on the literal, so a tag that is not a String never
          // matches and goes on to Failures.fail instead of raising a ClassCastException. The two
          // literals differ, so at most one test can be true, and their order does not change the
          // result.
          if ("layout-land/include_menu_header_0".equals(tag)) {
            // The whole views array is passed on, so the binding receives every root view, not
            // only the one whose tag was read.
            return new IncludeMenuHeaderBindingLandImpl(component, views);
          }
          if ("layout/include_menu_header_0".equals(tag)) {
            return new IncludeMenuHeaderBindingImpl(component, views);
          }
          // This is reached only when the tag matches neither variant. If Failures.fail returns, the
          // caller gets null.
          Failures.fail("The tag for include_menu_header is invalid. Received: ", tag);
          return null;
        }
      }
    }
    // None of the paths that reach this line throws. The result is simply null.
    return null;
  }

  /**
   * Handles local numbers 1 to 50, the first bucket of (localizedLayoutId - 1) / 50, for a layout
   * inflated to a single root view. Each case compares the root tag, already known to be non-null,
   * with the one or two tag strings that layout can carry, and calls the matching constructor with
   * the component and the view. A layout with one string has only a default binding class. A
   * layout with a "layout-land/" string also has a landscape class. A tag that matches none of its
   * strings reaches Failures.fail and then null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
        View view, int localizedLayoutId, Object tag) {
    // The case labels must mirror the values put into INTERNAL_LAYOUT_ID_LOOKUP. The comment on
    // each label names the layout that number is assigned to in the static block.
    switch(localizedLayoutId) {
      // Shows the single-variant pattern: only "layout/activity_check_0" is accepted. Among the
      // activity layouts 1 to 7, only 2, 6 and 7 also accept a "layout-land/" tag.
      case  1 /* R.layout.activity_check */ : {
        // The tag must equal the string exactly. A tag that differs in any character, including
        // the trailing part, is treated like any other unknown tag.
        if ("layout/activity_check_0".equals(tag)) {
          return new ActivityCheckBindingImpl(component, view);
        }
        // The fixed message and the received tag go to Failures.fail as two separate arguments, so
        // the tag is not joined to the text here.
        Failures.fail("The tag for activity_check is invalid. Received: ", tag);
        return null;
      }
      // Shows the first two-variant layout. Both variants share local number 2 because resources
      // under layout/ and layout-land/ with the same file name share one R.layout id. Only the tag
      // tells which of the two files the view was inflated from, and so whether
      // ActivityCheckListBindingImpl or ActivityCheckListBindingLandImpl is built.
      case  2 /* R.layout.activity_check_list */ : {
        if ("layout/activity_check_list_0".equals(tag)) {
          return new ActivityCheckListBindingImpl(component, view);
        }
        if ("layout-land/activity_check_list_0".equals(tag)) {
          return new ActivityCheckListBindingLandImpl(component, view);
        }
        Failures.fail("The tag for activity_check_list is invalid. Received: ", tag);
        return null;
      }
      case  3 /* R.layout.activity_delete_content */ : {
        if ("layout/activity_delete_content_0".equals(tag)) {
          return new ActivityDeleteContentBindingImpl(component, view);
        }
        Failures.fail("The tag for activity_delete_content is invalid. Received: ", tag);
        return null;
      }
      case  4 /* R.layout.activity_exam */ : {
        if ("layout/activity_exam_0".equals(tag)) {
          return new ActivityExamBindingImpl(component, view);
        }
        Failures.fail("The tag for activity_exam is invalid. Received: ", tag);
        return null;
      }
      case  5 /* R.layout.activity_menu */ : {
        if ("layout/activity_menu_0".equals(tag)) {
          return new ActivityMenuBindingImpl(component, view);
        }
        Failures.fail("The tag for activity_menu is invalid. Received: ", tag);
        return null;
      }
      case  6 /* R.layout.activity_trophy */ : {
        if ("layout/activity_trophy_0".equals(tag)) {
          return new ActivityTrophyBindingImpl(component, view);
        }
        if ("layout-land/activity_trophy_0".equals(tag)) {
          return new ActivityTrophyBindingLandImpl(component, view);
        }
        Failures.fail("The tag for activity_trophy is invalid. Received: ", tag);
        return null;
      }
      case  7 /* R.layout.activity_update */ : {
        if ("layout/activity_update_0".equals(tag)) {
          return new ActivityUpdateBindingImpl(component, view);
        }
        if ("layout-land/activity_update_0".equals(tag)) {
          return new ActivityUpdateBindingLandImpl(component, view);
        }
        Failures.fail("The tag for activity_update is invalid. Received: ", tag);
        return null;
      }
      // The fragment layouts 8 to 48 follow the same scheme. Numbers 12, 13, 20, 21, 25, 29, 34,
      // 39, 40, 41, 42 and 46 accept two tags, and the rest accept only their "layout/" string.
      case  8 /* R.layout.fragment_advanced_settings */ : {
        if ("layout/fragment_advanced_settings_0".equals(tag)) {
          return new FragmentAdvancedSettingsBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_advanced_settings is invalid. Received: ", tag);
        return null;
      }
      case  9 /* R.layout.fragment_category_dialog */ : {
        if ("layout/fragment_category_dialog_0".equals(tag)) {
          return new FragmentCategoryDialogBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_category_dialog is invalid. Received: ", tag);
        return null;
      }
      case  10 /* R.layout.fragment_category_menu */ : {
        if ("layout/fragment_category_menu_0".equals(tag)) {
          return new FragmentCategoryMenuBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_category_menu is invalid. Received: ", tag);
        return null;
      }
      case  11 /* R.layout.fragment_content_menu */ : {
        if ("layout/fragment_content_menu_0".equals(tag)) {
          return new FragmentContentMenuBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_content_menu is invalid. Received: ", tag);
        return null;
      }
      case  12 /* R.layout.fragment_contents_action */ : {
        if ("layout/fragment_contents_action_0".equals(tag)) {
          return new FragmentContentsActionBindingImpl(component, view);
        }
        if ("layout-land/fragment_contents_action_0".equals(tag)) {
          return new FragmentContentsActionBindingLandImpl(component, view);
        }
        Failures.fail("The tag for fragment_contents_action is invalid. Received: ", tag);
        return null;
      }
      // Here the landscape string is tested first. A tag can equal only one of the two strings, so
      // swapping the tests would return the same binding.
      case  13 /* R.layout.fragment_contents_settings */ : {
        if ("layout-land/fragment_contents_settings_0".equals(tag)) {
          return new FragmentContentsSettingsBindingLandImpl(component, view);
        }
        if ("layout/fragment_contents_settings_0".equals(tag)) {
          return new FragmentContentsSettingsBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_contents_settings is invalid. Received: ", tag);
        return null;
      }
      case  14 /* R.layout.fragment_history_achievement_dialog */ : {
        if ("layout/fragment_history_achievement_dialog_0".equals(tag)) {
          return new FragmentHistoryAchievementDialogBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_history_achievement_dialog is invalid. Received: ", tag);
        return null;
      }
      case  15 /* R.layout.fragment_history_count */ : {
        if ("layout/fragment_history_count_0".equals(tag)) {
          return new FragmentHistoryCountBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_history_count is invalid. Received: ", tag);
        return null;
      }
      case  16 /* R.layout.fragment_history_coupon_description_dialog */ : {
        if ("layout/fragment_history_coupon_description_dialog_0".equals(tag)) {
          return new FragmentHistoryCouponDescriptionDialogBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_history_coupon_description_dialog is invalid. Received: ", tag);
        return null;
      }
      case  17 /* R.layout.fragment_history_detail */ : {
        if ("layout/fragment_history_detail_0".equals(tag)) {
          return new FragmentHistoryDetailBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_history_detail is invalid. Received: ", tag);
        return null;
      }
      case  18 /* R.layout.fragment_history_disable_coupon_dialog */ : {
        if ("layout/fragment_history_disable_coupon_dialog_0".equals(tag)) {
          return new FragmentHistoryDisableCouponDialogBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_history_disable_coupon_dialog is invalid. Received: ", tag);
        return null;
      }
      case  19 /* R.layout.fragment_history_point_description_dialog */ : {
        if ("layout/fragment_history_point_description_dialog_0".equals(tag)) {
          return new FragmentHistoryPointDescriptionDialogBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_history_point_description_dialog is invalid. Received: ", tag);
        return null;
      }
      case  20 /* R.layout.fragment_history_point_dialog */ : {
        if ("layout/fragment_history_point_dialog_0".equals(tag)) {
          return new FragmentHistoryPointDialogBindingImpl(component, view);
        }
        if ("layout-land/fragment_history_point_dialog_0".equals(tag)) {
          return new FragmentHistoryPointDialogBindingLandImpl(component, view);
        }
        Failures.fail("The tag for fragment_history_point_dialog is invalid. Received: ", tag);
        return null;
      }
      case  21 /* R.layout.fragment_history_summary */ : {
        if ("layout-land/fragment_history_summary_0".equals(tag)) {
          return new FragmentHistorySummaryBindingLandImpl(component, view);
        }
        if ("layout/fragment_history_summary_0".equals(tag)) {
          return new FragmentHistorySummaryBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_history_summary is invalid. Received: ", tag);
        return null;
      }
      case  22 /* R.layout.fragment_history_trophy_dialog */ : {
        if ("layout/fragment_history_trophy_dialog_0".equals(tag)) {
          return new FragmentHistoryTrophyDialogBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_history_trophy_dialog is invalid. Received: ", tag);
        return null;
      }
      case  23 /* R.layout.fragment_initial_setup */ : {
        if ("layout/fragment_initial_setup_0".equals(tag)) {
          return new FragmentInitialSetupBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_initial_setup is invalid. Received: ", tag);
        return null;
      }
      case  24 /* R.layout.fragment_message_dialog */ : {
        if ("layout/fragment_message_dialog_0".equals(tag)) {
          return new FragmentMessageDialogBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_message_dialog is invalid. Received: ", tag);
        return null;
      }
      case  25 /* R.layout.fragment_message_list */ : {
        if ("layout-land/fragment_message_list_0".equals(tag)) {
          return new FragmentMessageListBindingLandImpl(component, view);
        }
        if ("layout/fragment_message_list_0".equals(tag)) {
          return new FragmentMessageListBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_message_list is invalid. Received: ", tag);
        return null;
      }
      case  26 /* R.layout.fragment_message_receive_dialog */ : {
        if ("layout/fragment_message_receive_dialog_0".equals(tag)) {
          return new FragmentMessageReceiveDialogBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_message_receive_dialog is invalid. Received: ", tag);
        return null;
      }
      case  27 /* R.layout.fragment_message_rename_dialog */ : {
        if ("layout/fragment_message_rename_dialog_0".equals(tag)) {
          return new FragmentMessageRenameDialogBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_message_rename_dialog is invalid. Received: ", tag);
        return null;
      }
      case  28 /* R.layout.fragment_message_send_dialog */ : {
        if ("layout/fragment_message_send_dialog_0".equals(tag)) {
          return new FragmentMessageSendDialogBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_message_send_dialog is invalid. Received: ", tag);
        return null;
      }
      case  29 /* R.layout.fragment_offline_purchase_dialog */ : {
        if ("layout/fragment_offline_purchase_dialog_0".equals(tag)) {
          return new FragmentOfflinePurchaseDialogBindingImpl(component, view);
        }
        if ("layout-land/fragment_offline_purchase_dialog_0".equals(tag)) {
          return new FragmentOfflinePurchaseDialogBindingLandImpl(component, view);
        }
        Failures.fail("The tag for fragment_offline_purchase_dialog is invalid. Received: ", tag);
        return null;
      }
      // Only the default string exists for fragment_offline_purchase_item, so a tag of the form
      // "layout-land/fragment_offline_purchase_item_0" is not accepted and goes to Failures.fail.
      case  30 /* R.layout.fragment_offline_purchase_item */ : {
        if ("layout/fragment_offline_purchase_item_0".equals(tag)) {
          return new FragmentOfflinePurchaseItemBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_offline_purchase_item is invalid. Received: ", tag);
        return null;
      }
      case  31 /* R.layout.fragment_oshogyo_dialog */ : {
        if ("layout/fragment_oshogyo_dialog_0".equals(tag)) {
          return new FragmentOshogyoDialogBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_oshogyo_dialog is invalid. Received: ", tag);
        return null;
      }
      case  32 /* R.layout.fragment_oshogyo_menu */ : {
        if ("layout/fragment_oshogyo_menu_0".equals(tag)) {
          return new FragmentOshogyoMenuBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_oshogyo_menu is invalid. Received: ", tag);
        return null;
      }
      case  33 /* R.layout.fragment_otsutome_dialog */ : {
        if ("layout/fragment_otsutome_dialog_0".equals(tag)) {
          return new FragmentOtsutomeDialogBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_otsutome_dialog is invalid. Received: ", tag);
        return null;
      }
      case  34 /* R.layout.fragment_otsutome_menu */ : {
        if ("layout/fragment_otsutome_menu_0".equals(tag)) {
          return new FragmentOtsutomeMenuBindingImpl(component, view);
        }
        if ("layout-land/fragment_otsutome_menu_0".equals(tag)) {
          return new FragmentOtsutomeMenuBindingLandImpl(component, view);
        }
        Failures.fail("The tag for fragment_otsutome_menu is invalid. Received: ", tag);
        return null;
      }
      case  35 /* R.layout.fragment_purchase_dialog */ : {
        if ("layout/fragment_purchase_dialog_0".equals(tag)) {
          return new FragmentPurchaseDialogBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_purchase_dialog is invalid. Received: ", tag);
        return null;
      }
      case  36 /* R.layout.fragment_purchase_dialog_list_item */ : {
        if ("layout/fragment_purchase_dialog_list_item_0".equals(tag)) {
          return new FragmentPurchaseDialogListItemBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_purchase_dialog_list_item is invalid. Received: ", tag);
        return null;
      }
      case  37 /* R.layout.fragment_stamp_card */ : {
        if ("layout/fragment_stamp_card_0".equals(tag)) {
          return new FragmentStampCardBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_stamp_card is invalid. Received: ", tag);
        return null;
      }
      case  38 /* R.layout.fragment_stamp_dialog */ : {
        if ("layout/fragment_stamp_dialog_0".equals(tag)) {
          return new FragmentStampDialogBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_stamp_dialog is invalid. Received: ", tag);
        return null;
      }
      case  39 /* R.layout.fragment_supporter_settings */ : {
        if ("layout/fragment_supporter_settings_0".equals(tag)) {
          return new FragmentSupporterSettingsBindingImpl(component, view);
        }
        if ("layout-land/fragment_supporter_settings_0".equals(tag)) {
          return new FragmentSupporterSettingsBindingLandImpl(component, view);
        }
        Failures.fail("The tag for fragment_supporter_settings is invalid. Received: ", tag);
        return null;
      }
      case  40 /* R.layout.fragment_top_menu */ : {
        if ("layout-land/fragment_top_menu_0".equals(tag)) {
          return new FragmentTopMenuBindingLandImpl(component, view);
        }
        if ("layout/fragment_top_menu_0".equals(tag)) {
          return new FragmentTopMenuBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_top_menu is invalid. Received: ", tag);
        return null;
      }
      case  41 /* R.layout.fragment_top_menu_notice_dialog */ : {
        if ("layout-land/fragment_top_menu_notice_dialog_0".equals(tag)) {
          return new FragmentTopMenuNoticeDialogBindingLandImpl(component, view);
        }
        if ("layout/fragment_top_menu_notice_dialog_0".equals(tag)) {
          return new FragmentTopMenuNoticeDialogBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_top_menu_notice_dialog is invalid. Received: ", tag);
        return null;
      }
      case  42 /* R.layout.fragment_top_menu_page */ : {
        if ("layout/fragment_top_menu_page_0".equals(tag)) {
          return new FragmentTopMenuPageBindingImpl(component, view);
        }
        if ("layout-land/fragment_top_menu_page_0".equals(tag)) {
          return new FragmentTopMenuPageBindingLandImpl(component, view);
        }
        Failures.fail("The tag for fragment_top_menu_page is invalid. Received: ", tag);
        return null;
      }
      case  43 /* R.layout.fragment_top_menu_qr_dialog */ : {
        if ("layout/fragment_top_menu_qr_dialog_0".equals(tag)) {
          return new FragmentTopMenuQrDialogBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_top_menu_qr_dialog is invalid. Received: ", tag);
        return null;
      }
      case  44 /* R.layout.fragment_top_menu_supporter_dialog */ : {
        if ("layout/fragment_top_menu_supporter_dialog_0".equals(tag)) {
          return new FragmentTopMenuSupporterDialogBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_top_menu_supporter_dialog is invalid. Received: ", tag);
        return null;
      }
      case  45 /* R.layout.fragment_trophy_dialog */ : {
        if ("layout/fragment_trophy_dialog_0".equals(tag)) {
          return new FragmentTrophyDialogBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_trophy_dialog is invalid. Received: ", tag);
        return null;
      }
      case  46 /* R.layout.fragment_user_settings */ : {
        if ("layout-land/fragment_user_settings_0".equals(tag)) {
          return new FragmentUserSettingsBindingLandImpl(component, view);
        }
        if ("layout/fragment_user_settings_0".equals(tag)) {
          return new FragmentUserSettingsBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_user_settings is invalid. Received: ", tag);
        return null;
      }
      case  47 /* R.layout.fragment_wallpaper */ : {
        if ("layout/fragment_wallpaper_0".equals(tag)) {
          return new FragmentWallpaperBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_wallpaper is invalid. Received: ", tag);
        return null;
      }
      case  48 /* R.layout.fragment_wallpaper_item */ : {
        if ("layout/fragment_wallpaper_item_0".equals(tag)) {
          return new FragmentWallpaperItemBindingImpl(component, view);
        }
        Failures.fail("The tag for fragment_wallpaper_item is invalid. Received: ", tag);
        return null;
      }
      // This is the only case in this method that wraps the single view in a one-element array,
      // because both include_menu_header binding classes are built from a View[]. The array
      // overload of getDataBinder reaches the same two constructors with the caller's own array.
      case  49 /* R.layout.include_menu_header */ : {
        if ("layout-land/include_menu_header_0".equals(tag)) {
          return new IncludeMenuHeaderBindingLandImpl(component, new View[]{view});
        }
        if ("layout/include_menu_header_0".equals(tag)) {
          return new IncludeMenuHeaderBindingImpl(component, new View[]{view});
        }
        Failures.fail("The tag for include_menu_header is invalid. Received: ", tag);
        return null;
      }
      // This is the highest number of the first bucket: (50 - 1) / 50 = 49 / 50 = 0. So
      // include_update_app is handled here and not in internalGetViewDataBinding1.
      case  50 /* R.layout.include_update_app */ : {
        if ("layout/include_update_app_0".equals(tag)) {
          return new IncludeUpdateAppBindingImpl(component, view);
        }
        Failures.fail("The tag for include_update_app is invalid. Received: ", tag);
        return null;
      }
    }
    // Every number from 1 to 50 has a case above, so this line is reached only if the caller
    // passes a number outside that range.
    return null;
  }

  /**
   * Uses the same matching scheme as internalGetViewDataBinding0 for local numbers 51 to 76, which
   * (localizedLayoutId - 1) / 50 maps to 1. For example, 76 gives 75 / 50 = 1. Splitting the cases
   * across two methods keeps each switch to at most 50 labels.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
        View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  51 /* R.layout.include_update_foryou_client */ : {
        if ("layout/include_update_foryou_client_0".equals(tag)) {
          return new IncludeUpdateForyouClientBindingImpl(component, view);
        }
        Failures.fail("The tag for include_update_foryou_client is invalid. Received: ", tag);
        return null;
      }
      // For this layout, "layout-land/include_update_foryou_server_0" builds the Land class and
      // "layout/include_update_foryou_server_0" builds the default class. Among the other update
      // includes, 53 and 54 also take two tags, while 51, 55, 56, 57 and 58 accept only the
      // default string.
      case  52 /* R.layout.include_update_foryou_server */ : {
        if ("layout-land/include_update_foryou_server_0".equals(tag)) {
          return new IncludeUpdateForyouServerBindingLandImpl(component, view);
        }
        if ("layout/include_update_foryou_server_0".equals(tag)) {
          return new IncludeUpdateForyouServerBindingImpl(component, view);
        }
        Failures.fail("The tag for include_update_foryou_server is invalid. Received: ", tag);
        return null;
      }
      case  53 /* R.layout.include_update_initial */ : {
        if ("layout-land/include_update_initial_0".equals(tag)) {
          return new IncludeUpdateInitialBindingLandImpl(component, view);
        }
        if ("layout/include_update_initial_0".equals(tag)) {
          return new IncludeUpdateInitialBindingImpl(component, view);
        }
        Failures.fail("The tag for include_update_initial is invalid. Received: ", tag);
        return null;
      }
      case  54 /* R.layout.include_update_list */ : {
        if ("layout-land/include_update_list_0".equals(tag)) {
          return new IncludeUpdateListBindingLandImpl(component, view);
        }
        if ("layout/include_update_list_0".equals(tag)) {
          return new IncludeUpdateListBindingImpl(component, view);
        }
        Failures.fail("The tag for include_update_list is invalid. Received: ", tag);
        return null;
      }
      case  55 /* R.layout.include_update_list_item */ : {
        if ("layout/include_update_list_item_0".equals(tag)) {
          return new IncludeUpdateListItemBindingImpl(component, view);
        }
        Failures.fail("The tag for include_update_list_item is invalid. Received: ", tag);
        return null;
      }
      case  56 /* R.layout.include_update_product */ : {
        if ("layout/include_update_product_0".equals(tag)) {
          return new IncludeUpdateProductBindingImpl(component, view);
        }
        Failures.fail("The tag for include_update_product is invalid. Received: ", tag);
        return null;
      }
      case  57 /* R.layout.include_update_product_item */ : {
        if ("layout/include_update_product_item_0".equals(tag)) {
          return new IncludeUpdateProductItemBindingImpl(component, view);
        }
        Failures.fail("The tag for include_update_product_item is invalid. Received: ", tag);
        return null;
      }
      case  58 /* R.layout.include_update_progress */ : {
        if ("layout/include_update_progress_0".equals(tag)) {
          return new IncludeUpdateProgressBindingImpl(component, view);
        }
        Failures.fail("The tag for include_update_progress is invalid. Received: ", tag);
        return null;
      }
      // From here to the end, the item layouts accept only their "layout/" string, except for 60
      // and 68, which also have a landscape class.
      case  59 /* R.layout.item_checker */ : {
        if ("layout/item_checker_0".equals(tag)) {
          return new ItemCheckerBindingImpl(component, view);
        }
        Failures.fail("The tag for item_checker is invalid. Received: ", tag);
        return null;
      }
      // Both possible results are returned as ViewDataBinding, so the declared return type alone
      // does not tell the caller whether the default or the landscape class was built.
      case  60 /* R.layout.item_delete_content */ : {
        if ("layout/item_delete_content_0".equals(tag)) {
          return new ItemDeleteContentBindingImpl(component, view);
        }
        if ("layout-land/item_delete_content_0".equals(tag)) {
          return new ItemDeleteContentBindingLandImpl(component, view);
        }
        Failures.fail("The tag for item_delete_content is invalid. Received: ", tag);
        return null;
      }
      case  61 /* R.layout.item_exam_answer */ : {
        if ("layout/item_exam_answer_0".equals(tag)) {
          return new ItemExamAnswerBindingImpl(component, view);
        }
        Failures.fail("The tag for item_exam_answer is invalid. Received: ", tag);
        return null;
      }
      case  62 /* R.layout.item_exam_result */ : {
        if ("layout/item_exam_result_0".equals(tag)) {
          return new ItemExamResultBindingImpl(component, view);
        }
        Failures.fail("The tag for item_exam_result is invalid. Received: ", tag);
        return null;
      }
      case  63 /* R.layout.item_history_count_category */ : {
        if ("layout/item_history_count_category_0".equals(tag)) {
          return new ItemHistoryCountCategoryBindingImpl(component, view);
        }
        Failures.fail("The tag for item_history_count_category is invalid. Received: ", tag);
        return null;
      }
      case  64 /* R.layout.item_history_count_content */ : {
        if ("layout/item_history_count_content_0".equals(tag)) {
          return new ItemHistoryCountContentBindingImpl(component, view);
        }
        Failures.fail("The tag for item_history_count_content is invalid. Received: ", tag);
        return null;
      }
      case  65 /* R.layout.item_history_coupon */ : {
        if ("layout/item_history_coupon_0".equals(tag)) {
          return new ItemHistoryCouponBindingImpl(component, view);
        }
        Failures.fail("The tag for item_history_coupon is invalid. Received: ", tag);
        return null;
      }
      case  66 /* R.layout.item_history_detail */ : {
        if ("layout/item_history_detail_0".equals(tag)) {
          return new ItemHistoryDetailBindingImpl(component, view);
        }
        Failures.fail("The tag for item_history_detail is invalid. Received: ", tag);
        return null;
      }
      case  67 /* R.layout.item_history_point */ : {
        if ("layout/item_history_point_0".equals(tag)) {
          return new ItemHistoryPointBindingImpl(component, view);
        }
        Failures.fail("The tag for item_history_point is invalid. Received: ", tag);
        return null;
      }
      case  68 /* R.layout.item_menu_content */ : {
        if ("layout-land/item_menu_content_0".equals(tag)) {
          return new ItemMenuContentBindingLandImpl(component, view);
        }
        if ("layout/item_menu_content_0".equals(tag)) {
          return new ItemMenuContentBindingImpl(component, view);
        }
        Failures.fail("The tag for item_menu_content is invalid. Received: ", tag);
        return null;
      }
      case  69 /* R.layout.item_message_list */ : {
        if ("layout/item_message_list_0".equals(tag)) {
          return new ItemMessageListBindingImpl(component, view);
        }
        Failures.fail("The tag for item_message_list is invalid. Received: ", tag);
        return null;
      }
      case  70 /* R.layout.item_message_receive */ : {
        if ("layout/item_message_receive_0".equals(tag)) {
          return new ItemMessageReceiveBindingImpl(component, view);
        }
        Failures.fail("The tag for item_message_receive is invalid. Received: ", tag);
        return null;
      }
      case  71 /* R.layout.item_message_send */ : {
        if ("layout/item_message_send_0".equals(tag)) {
          return new ItemMessageSendBindingImpl(component, view);
        }
        Failures.fail("The tag for item_message_send is invalid. Received: ", tag);
        return null;
      }
      case  72 /* R.layout.item_oshogyo_tag */ : {
        if ("layout/item_oshogyo_tag_0".equals(tag)) {
          return new ItemOshogyoTagBindingImpl(component, view);
        }
        Failures.fail("The tag for item_oshogyo_tag is invalid. Received: ", tag);
        return null;
      }
      case  73 /* R.layout.item_oshogyo_thumbnail */ : {
        if ("layout/item_oshogyo_thumbnail_0".equals(tag)) {
          return new ItemOshogyoThumbnailBindingImpl(component, view);
        }
        Failures.fail("The tag for item_oshogyo_thumbnail is invalid. Received: ", tag);
        return null;
      }
      case  74 /* R.layout.item_top_menu_notice */ : {
        if ("layout/item_top_menu_notice_0".equals(tag)) {
          return new ItemTopMenuNoticeBindingImpl(component, view);
        }
        Failures.fail("The tag for item_top_menu_notice is invalid. Received: ", tag);
        return null;
      }
      case  75 /* R.layout.item_trophy_category_name */ : {
        if ("layout/item_trophy_category_name_0".equals(tag)) {
          return new ItemTrophyCategoryNameBindingImpl(component, view);
        }
        Failures.fail("The tag for item_trophy_category_name is invalid. Received: ", tag);
        return null;
      }
      // This is the last number in the table. A new layout given 77 would also route here, since
      // (77 - 1) / 50 = 76 / 50 = 1, so its case belongs in this switch.
      case  76 /* R.layout.item_trophy_row */ : {
        if ("layout/item_trophy_row_0".equals(tag)) {
          return new ItemTrophyRowBindingImpl(component, view);
        }
        Failures.fail("The tag for item_trophy_row is invalid. Received: ", tag);
        return null;
      }
    }
    // Numbers 51 to 76 all have cases above, so null here means a number outside that range was
    // passed.
    return null;
  }

  /**
   * Looks up a binding for a layout inflated to one root view. An unknown layout id returns null
   * without reading the tag. For a known id, the root view must carry a tag, and the work is then
   * split by bucket. For example, activity_trophy has local number 6, and (6 - 1) / 50 = 0, so
   * internalGetViewDataBinding0 handles it. item_trophy_row has 76, and (76 - 1) / 50 = 1, so
   * internalGetViewDataBinding1 handles it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0, so a layout from outside this table never has its view touched.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // view is dereferenced only for a known layout, so a null view with an unknown id returns
      // null rather than throwing. For a known layout, a missing tag throws just as in the array
      // overload.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division maps 1 to 50 to 0 and 51 to 100 to 1. Subtracting 1 first keeps 50 in the
      // first bucket, since 50 / 50 alone would give 1. With values capped at 76, no other
      // quotient arises, so the switch has only these two cases.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Only unknown layout ids reach this line. For known ids, each helper's result is returned
    // directly, null included.
    return null;
  }

  /**
   * The layout id for a root tag "layout/NAME_0" or "layout-land/NAME_0" of this module, else 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The guard requires both a '/' and a '_' somewhere in the tag. The layout name is taken from
    // just after the first '/' up to the last '_'.
    if (tag == null || tag.indexOf('/') < 0 || tag.lastIndexOf('_') < 0) {
      return 0;
    }
    try {
      // For "layout-land/item_menu_content_0", indexOf('/') is 11 and lastIndexOf('_') is 29, so
      // the substring is "item_menu_content". That name is looked up as a public field of
      // R.layout, and its value is read with getInt(null) because the field is static.
      int layoutId = R.layout.class.getField(tag.substring(tag.indexOf('/') + 1, tag.lastIndexOf('_'))).getInt(null);
      // A field that exists but whose value is not a key of the table gives 0, so this method
      // returns a nonzero id only for layouts that this mapper binds.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /**
   * The name of a binding variable id of BR, or null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Scans every public field of BR, compares its int value with localId, and returns the name of
    // the first equal one. Class.getFields returns fields in no particular order, so if two fields
    // held the same value, which name comes back would not be fixed. Each call repeats the
    // reflection, so its cost grows with the number of BR fields.
    for (java.lang.reflect.Field field : BR.class.getFields()) {
      try {
        // getInt(null) reads a static field, and the receiver argument is ignored for static
        // fields.
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        // An IllegalAccessException on one field ends the whole search with null instead of moving
        // on to the next field.
        return null;
      }
    }
    // No field held localId, so there is no name to return.
    return null;
  }
}
