/*
 * Binds the relation fragment: it locates the layout's views, then on each rebind derives
 * visibilities for the progress bar, the not-found text and the list from mIsLoading and
 * mRelationItemList, and pushes the list into the adapter. A mask of dirty flags records what
 * needs rebinding. Bit 0x1 gates the adapter update, bit 0x2 gates the progress bar, and bit 0x4,
 * set by invalidateAll, forces everything.
 */
package jp.co.telvitia.relation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.relation.R;
import jp.co.telvitia.relation.RelationItem;
import jp.co.telvitia.relation.RelationListAdapter;

public class FragmentRelationBindingImpl extends FragmentRelationBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final android.widget.RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    // These three views are placed by id into slots 4 to 6 of the seven-slot array built by
    // mapBindings. The constructor casts the other slots by position.
    sViewsWithIds.put(R.id.relationHeader, 4);
    sViewsWithIds.put(R.id.relationHeaderDivider, 5);
    sViewsWithIds.put(R.id.relationCloseDrawer, 6);
  }

  public FragmentRelationBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentRelationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
            (android.widget.ProgressBar) bindings[3],
            (android.widget.TextView) bindings[2],
            (android.widget.Button) bindings[6],
            (android.widget.TextView) bindings[4],
            (android.view.View) bindings[5],
            (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
    this.loading.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.notFound.setTag(null);
    this.relationList.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first rebind sets all visibilities even though the inputs were
    // never assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // Snapshot and clear the flags under the lock, so flags set by another thread during this pass
    // stay for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.util.ArrayList<RelationItem> relationItemList = mRelationItemList;
    boolean isLoading = mIsLoading;
    boolean notLoading = false;
    int loadingVisibility = 0;

    if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                if(isLoading) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
      notLoading = !isLoading;

            // Bits 0x40 and 0x400 are set only when not loading, and they gate the emptiness check
            // below, so the list is inspected only when not loading.
            if ((dirtyFlags & 0x7L) != 0) {
                if(notLoading) {
                        dirtyFlags |= 0x440L;
                }
                else {
                        dirtyFlags |= 0x220L;
                }
            }
      // the progress bar is visible only while loading
      loadingVisibility = ((dirtyFlags & 6) != 0) ? (notLoading ? 8 : 0) : 0;
    }
    boolean relationItemListIsEmpty = false;
    boolean relationItemListIsNotEmpty = false;

    if ((dirtyFlags & 0x440L) != 0) {

      // A null list counts as not empty here. With loading off and no list, the list view
      // therefore shows and the not-found text is hidden.
      relationItemListIsEmpty = (relationItemList != null) ? relationItemList.isEmpty() : false;
      if((dirtyFlags & 0x400L) != 0) {

      relationItemListIsNotEmpty = !relationItemListIsEmpty;
      }
    }
    int notFoundVisibility = 0;
    int relationListVisibility = 0;

    if ((dirtyFlags & 0x7L) != 0) {
      // While loading, both flags are forced false, which hides both views. For example, not
      // loading with an empty list gives notFound 0 (VISIBLE) and the list 8 (GONE); not loading
      // with one item gives the reverse.
      relationItemListIsEmpty = notLoading ? relationItemListIsEmpty : false;
      relationItemListIsNotEmpty = notLoading ? relationItemListIsNotEmpty : false;

            if ((dirtyFlags & 0x7L) != 0) {
                if(relationItemListIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            if ((dirtyFlags & 0x7L) != 0) {
                if(relationItemListIsNotEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
      notFoundVisibility = relationItemListIsEmpty ? 0 : 8;
      relationListVisibility = relationItemListIsNotEmpty ? 0 : 8;
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.loading.setVisibility(loadingVisibility);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.notFound.setVisibility(notFoundVisibility);
      this.relationList.setVisibility(relationListVisibility);
    }
    // Runs when the list bit or the all bit is dirty, but not for a change to the loading state
    // alone.
    if ((dirtyFlags & 0x5L) != 0) {
            RelationListAdapter.setList(this.relationList, relationItemList);
    }
  }
}
