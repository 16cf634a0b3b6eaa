/*
 * Base list adapter for relation entries; the static setList is how the relation binding pushes a
 * new list into it.
 */
package jp.co.telvitia.relation;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class RelationListAdapter extends ListAdapter<RelationItem, RecyclerView.ViewHolder> {
    /**
     * The list is handed to submitList only when the view's adapter is a RelationListAdapter. With
     * no adapter, or an adapter of another kind, the list is dropped.
     */
    public static void setList(RecyclerView recyclerView, List<RelationItem> newValue) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof RelationListAdapter) {
            RelationListAdapter relationListAdapter = (RelationListAdapter) adapter;
            relationListAdapter.submitList(newValue);
        }
    }

    protected RelationListAdapter() {
        super((DiffUtil.ItemCallback<RelationItem>) null);
    }
}
