/*
 * Lists layout resource IDs. The activity_ ones suit setContentView, while fragment and dialog
 * layouts are inflated with LayoutInflater.inflate in the fragment's view creation. The item_ ones
 * are inflated once per row or cell by list, grid or spinner adapters. The include_ entries are
 * ordinary layout IDs as well and can be inflated the same way.
 */
package jp.co.telvitia.hiraku;

public final class R$layout {
    public static int activity_camera = 2131492892;
    public static int activity_check = 2131492893;
    public static int activity_check_list = 2131492894;
    public static int activity_daily = 2131492895;
    public static int activity_delete_content = 2131492896;
    public static int activity_desable_data_delete = 2131492897;
    public static int activity_event = 2131492898;
    public static int activity_event_capture = 2131492899;
    public static int activity_exam = 2131492900;
    public static int activity_lock = 2131492901;
    public static int activity_menu = 2131492902;
    public static int activity_trophy = 2131492903;
    public static int activity_update = 2131492904;
    public static int activity_wallpaper = 2131492905;
    public static int check_list_dialog_fragment_setting = 2131492906;
    public static int fragment_advanced_settings = 2131492924;
    public static int fragment_category_dialog = 2131492925;
    public static int fragment_category_menu = 2131492926;
    public static int fragment_clock = 2131492927;
    public static int fragment_content_menu = 2131492928;
    public static int fragment_contents_action = 2131492929;
    public static int fragment_contents_settings = 2131492930;
    public static int fragment_history_achievement_dialog = 2131492931;
    public static int fragment_history_count = 2131492932;
    public static int fragment_history_coupon_description_dialog = 2131492933;
    public static int fragment_history_detail = 2131492934;
    public static int fragment_history_disable_coupon_dialog = 2131492935;
    public static int fragment_history_point_description_dialog = 2131492936;
    public static int fragment_history_point_dialog = 2131492937;
    public static int fragment_history_summary = 2131492938;
    public static int fragment_history_trophy_dialog = 2131492939;
    public static int fragment_initial_setup = 2131492940;
    public static int fragment_message_dialog = 2131492941;
    public static int fragment_message_list = 2131492942;
    public static int fragment_message_receive_dialog = 2131492943;
    public static int fragment_message_rename_dialog = 2131492944;
    public static int fragment_message_send_dialog = 2131492945;
    public static int fragment_offline_purchase_dialog = 2131492946;
    public static int fragment_offline_purchase_item = 2131492947;
    public static int fragment_oshogyo_dialog = 2131492948;
    public static int fragment_oshogyo_menu = 2131492949;
    public static int fragment_otsutome_dialog = 2131492950;
    public static int fragment_otsutome_menu = 2131492951;
    public static int fragment_purchase_dialog = 2131492952;
    public static int fragment_purchase_dialog_list_item = 2131492953;
    public static int fragment_stamp_card = 2131492956;
    public static int fragment_stamp_dialog = 2131492957;
    public static int fragment_supporter_settings = 2131492958;
    public static int fragment_top_menu = 2131492959;
    public static int fragment_top_menu_notice_dialog = 2131492960;
    public static int fragment_top_menu_page = 2131492961;
    public static int fragment_top_menu_qr_dialog = 2131492962;
    public static int fragment_top_menu_supporter_dialog = 2131492963;
    public static int fragment_trophy_dialog = 2131492964;
    public static int fragment_user_settings = 2131492965;
    public static int fragment_wallpaper = 2131492966;
    public static int fragment_wallpaper_item = 2131492967;
    /**
     * If home_app_widget is shown as a home-screen widget, it goes through new
     * RemoteViews(packageName, R$layout.home_app_widget). RemoteViews supports only a fixed set of
     * view classes, so views outside that set cannot be added to it.
     */
    public static int home_app_widget = 2131492968;
    public static int include_menu_header = 2131492972;
    public static int include_update_app = 2131492973;
    public static int include_update_foryou_client = 2131492974;
    public static int include_update_foryou_server = 2131492975;
    public static int include_update_initial = 2131492976;
    public static int include_update_list = 2131492977;
    public static int include_update_list_item = 2131492978;
    public static int include_update_product = 2131492979;
    public static int include_update_product_item = 2131492980;
    public static int include_update_progress = 2131492981;
    /**
     * Row and cell layouts such as the item_ entries are normally inflated with inflate(id,
     * parent, false). Passing true attaches the view to the parent at once and returns the parent
     * instead of the row, which RecyclerView and AdapterView do not accept.
     */
    public static int item_calendar_cell = 2131492982;
    public static int item_checker = 2131492983;
    public static int item_delete_content = 2131492984;
    public static int item_exam_answer = 2131492985;
    public static int item_exam_result = 2131492986;
    public static int item_history_count_category = 2131492987;
    public static int item_history_count_content = 2131492988;
    public static int item_history_coupon = 2131492989;
    public static int item_history_detail = 2131492990;
    public static int item_history_point = 2131492991;
    public static int item_menu_content = 2131492992;
    public static int item_message_list = 2131492993;
    public static int item_message_receive = 2131492994;
    public static int item_message_send = 2131492995;
    /**
     * item_message_spinner and item_message_spinner_dropdown are two layouts. An ArrayAdapter
     * takes the first in its constructor for the closed spinner, and the second through
     * setDropDownViewResource for the open list.
     */
    public static int item_message_spinner = 2131492996;
    public static int item_message_spinner_dropdown = 2131492997;
    public static int item_oshogyo_tag = 2131492998;
    public static int item_oshogyo_thumbnail = 2131492999;
    public static int item_top_menu_notice = 2131493000;
    public static int item_trophy_category_name = 2131493001;
    public static int item_trophy_row = 2131493002;
}
