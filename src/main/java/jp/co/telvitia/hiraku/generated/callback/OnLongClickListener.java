/*
 * Forwards platform long-clicks to a shared Listener along with the source id fixed at
 * construction.
 */
package jp.co.telvitia.hiraku.generated.callback;

import android.view.View;

public final class OnLongClickListener implements android.view.View.OnLongClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnLongClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public boolean onLongClick(View callbackArg_0) {
        // The Listener's result is returned unchanged, so it alone decides whether the long click
        // counts as consumed.
        return mListener._internalCallbackOnLongClick(mSourceId, callbackArg_0);
    }
    public interface Listener {
        boolean _internalCallbackOnLongClick(int sourceId , View callbackArg_0);
    }
}
