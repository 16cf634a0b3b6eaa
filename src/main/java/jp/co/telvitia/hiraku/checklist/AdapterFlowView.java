/*
 * Lays out the rows of a ListAdapter as views placed beside this ConstraintLayout Flow helper.
 * setAdapter registers an observer and loads once. Each later change or invalidation goes through
 * the static refresh back into load. load reuses the views the Flow already references and asks
 * the adapter to rebind or create each row. It inserts new rows into the parent and adds them to
 * the Flow, then hides any leftover rows. The view must already be attached to a ConstraintLayout
 * before setAdapter runs.
 */
package jp.co.telvitia.hiraku.checklist;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

public class AdapterFlowView extends Flow {
    private ListAdapter mAdapter;

    public AdapterFlowView(Context context) {
        super(context);
    }

    public AdapterFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdapterFlowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applyLayoutFeatures(ConstraintLayout container) {
        // 処理なし
    }

    /**
     * Both callbacks rebuild the rows from the adapter's current count, so a change and an
     * invalidation are handled the same way.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            AdapterFlowView.refresh(AdapterFlowView.this);
        }

        @Override
        public void onInvalidated() {
            AdapterFlowView.refresh(AdapterFlowView.this);
        }
    };

    public void setAdapter(ListAdapter adapter) {
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(mObserver);

        load();
    }

    public static void refresh(AdapterFlowView object) {
        object.load();
    }

    private void load() {
        // The cast fails if the parent is not a ConstraintLayout.
        ConstraintLayout parent = (ConstraintLayout) getParent();

        // These are the views this Flow references, in the order they were added, so index i holds
        // the row bound to adapter position i by earlier loads.
        View[] views = getViews(parent);

        View v;
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            if (i < views.length) {
                v = views[i];
            } else {
                v = null;
            }

            // A null v makes the adapter create a new row; otherwise it rebinds v.
            View item = mAdapter.getView(i, v, parent);
            if (v == null) {
                // Allocate view
                item.setId(View.generateViewId());
                // New rows go right after the Flow in child order; the on-screen order comes from
                // addView below, which appends to the Flow's references.
                int index = parent.indexOfChild(this) + 1;
                // MATCH_CONSTRAINT lets the Flow's constraints size each row.
                parent.addView(item, index, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT));

                addView(item);
            } else {
                v.setVisibility(View.VISIBLE);
            }

        }

        // Extra rows stay attached but hidden, so a later larger count reuses them; e.g. 5
        // referenced views and a count of 3 leave views 3 and 4 GONE.
        for (int i = count; i < views.length; i++) {
            views[i].setVisibility(View.GONE);
        }
    }
}
