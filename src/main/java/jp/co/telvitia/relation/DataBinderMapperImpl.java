/*
 * Resolves the relation module's two data-binding layouts to their binding classes. A layout id is
 * first mapped to a local index through a lookup table, and the root view's tag is then checked
 * against the expected layout tag before the matching binding is built. getLayoutId runs the
 * tag-to-layout mapping the other way. Layouts from other modules are left to the dependency
 * mappers returned by collectDependencies.
 */
package jp.co.telvitia.relation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import errors.Failures;

import java.util.ArrayList;
import java.util.List;

import jp.co.telvitia.relation.databinding.FragmentRelationBindingImpl;
import jp.co.telvitia.relation.databinding.FragmentRelationItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the local indexes 1 and 2. SparseIntArray.get
   * yields 0 for a missing key, which is how foreign layouts are rejected below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_relation, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_relation_item, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match this exact string. A tag naming another layout reaches
          // Failures.fail, and if that call returns, the break falls through to the null result.
          if("layout/fragment_relation_0".equals(tag)) {
            return new FragmentRelationBindingImpl(component, view);
          }
          Failures.fail("The tag for fragment_relation is invalid. Received: ", tag);
          break;
        }
        case  2: {
          if("layout/fragment_relation_item_0".equals(tag)) {
            return new FragmentRelationItemBindingImpl(component, view);
          }
          Failures.fail("The tag for fragment_relation_item is invalid. Received: ", tag);
          break;
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This is the inverse of the tag checks in getDataBinder. A null or unknown tag gives 0,
    // because equals on a string literal is false for null.
    if ("layout/fragment_relation_0".equals(tag)) {
      return R.layout.fragment_relation;
    }
    if ("layout/fragment_relation_item_0".equals(tag)) {
      return R.layout.fragment_relation_item;
    }
    return 0;
  }

  /**
   * The relation layouts bind no variables: only _all has a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
