/*
 * Abstract binding for the relation fragment layout. It holds the six views the layout exposes and
 * two inputs, the loading flag and the item list, which the implementation's executeBindings turns
 * into visibilities and adapter contents. The view fields are final, so they are fixed at
 * construction.
 */
package jp.co.telvitia.relation.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

import jp.co.telvitia.relation.RelationItem;

public abstract class FragmentRelationBinding extends ViewDataBinding {
  public final ProgressBar loading;

  public final TextView notFound;

  public final Button relationCloseDrawer;

  public final TextView relationHeader;

  public final View relationHeaderDivider;

  public final RecyclerView relationList;

  /**
   * When true, the list and the not-found text are both hidden and only the progress bar shows.
   */
  protected boolean mIsLoading;

  protected ArrayList<RelationItem> mRelationItemList;

  public FragmentRelationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loading, TextView notFound, Button relationCloseDrawer,
      TextView relationHeader, View relationHeaderDivider, RecyclerView relationList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.notFound = notFound;
    this.relationCloseDrawer = relationCloseDrawer;
    this.relationHeader = relationHeader;
    this.relationHeaderDivider = relationHeaderDivider;
    this.relationList = relationList;
  }
}
