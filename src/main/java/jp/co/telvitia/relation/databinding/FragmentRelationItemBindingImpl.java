/*
 * Binds a single relation row by copying the item's target name into the text view and enabling
 * that view only when the item's relation id is not empty. No views are looked up by id, so
 * mapBindings fills a two-slot array with the root and the name view. Either of the two dirty bits
 * triggers a rebind of both properties.
 */
package jp.co.telvitia.relation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentRelationItemBindingImpl extends FragmentRelationItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;

    sViewsWithIds = null;
  }

  public FragmentRelationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentRelationItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.toName.setTag(null);
    setRootTag(root);
    // Sets the all-dirty bit so the first rebind writes the row even if no item was assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Take and clear the flags under the lock, so a change made during this pass schedules another
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    jp.co.telvitia.relation.RelationItem relation = mRelation;
    java.lang.String javaLangStringToName = null;
    java.lang.String relationGetRelationId = null;
    boolean javaLangStringEmptyRelationRelationIdTrue = false;
    boolean javaLangStringEmptyRelationRelationId = false;
    boolean relationIdNotEmpty = false;

    if ((dirtyFlags & 0x3L) != 0) {

      
      // With a null item the name passed on is null and the id counts as not empty, so the row
      // stays enabled. An item built from a Bundle that lacks RelationId has an empty id and is
      // shown disabled.
      javaLangStringEmptyRelationRelationIdTrue = (relation != null) ? true : false;
      if(javaLangStringEmptyRelationRelationIdTrue) {
        javaLangStringToName = relation.getToName();
        relationGetRelationId = relation.getRelationId();
      }
      javaLangStringEmptyRelationRelationId = (relationGetRelationId != null) ? relationGetRelationId.isEmpty() : false;
      relationIdNotEmpty = !javaLangStringEmptyRelationRelationId;
    }
    if ((dirtyFlags & 0x3L) != 0) {
            this.toName.setEnabled(relationIdNotEmpty);
            TextViewBindingAdapter.setText(this.toName, javaLangStringToName);
    }
  }
}
