/*
 * Callback for window focus changes, plus Listenable for objects that register and unregister such
 * callbacks.
 */
package jp.co.telvitia.tool.common;

public interface WindowFocusListener {
    void onWindowFocusChanged(boolean hasFocus);

    public interface Listenable {
        public void addWindowFocusListener(WindowFocusListener listener);

        public void removeWindowFocusListener(WindowFocusListener listener);
    }
}
