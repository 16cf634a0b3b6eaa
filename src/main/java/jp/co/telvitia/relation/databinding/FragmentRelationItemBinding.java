/*
 * Abstract binding for one relation row; it holds the name view and the RelationItem whose name
 * and id the implementation writes into it.
 */
package jp.co.telvitia.relation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.relation.RelationItem;

public abstract class FragmentRelationItemBinding extends ViewDataBinding {
  public final TextView toName;

  protected RelationItem mRelation;

  public FragmentRelationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView toName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toName = toName;
  }
}
