/*
 * Scrolls a view vertically on the main thread at an adjustable speed. addScroll adds to the speed
 * and restarts a message chain. Each tick scrolls by speed × 10 pixels and posts the next tick 10
 * ms later. The chain stops when the speed is back to zero or the view has been garbage collected.
 */
package jp.co.telvitia.tool.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import java.lang.ref.WeakReference;

public class ListScroller extends Handler {
    /**
     * Weak, so a pending scroll chain does not keep a discarded view alive.
     */
    private final WeakReference<View> mTarget;

    private int mScroll = 0;

    private static final int MSG_SCROLL = 1;

    public ListScroller(View view) {
        super(Looper.getMainLooper());

        mTarget = new WeakReference<>(view);
    }

    private void doScroll() {
        if (mScroll != 0) {
            View target = mTarget.get();
            if (target != null) {
                target.scrollBy(0, mScroll * 10);
                sendMessageDelayed(obtainMessage(MSG_SCROLL), 10);
            }
        }
    }

    public void addScroll(int scroll) {
        mScroll += scroll;

        // Drops any queued tick first, so that repeated calls never run two chains at once and
        // multiply the speed.
        removeMessages(MSG_SCROLL);
        if (mScroll != 0) {
            sendMessage(obtainMessage(MSG_SCROLL));
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SCROLL:
                doScroll();
                break;
        }
    }
}
