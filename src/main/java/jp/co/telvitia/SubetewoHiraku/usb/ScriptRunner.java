/*
 * Runs named scripts one at a time in a WebView and passes each result back to its listener.
 * addTarget queues a script name with string arguments, and startExecute takes the next entry.
 * execute loads the script text with ScriptLoader and runs it as a javascript: URL that reports
 * its result through alert(). onJsAlert catches that alert, delivers the result and starts the
 * next entry. When the queue runs empty, threads waiting on mLock are woken.
 */
package jp.co.telvitia.SubetewoHiraku.usb;

import android.annotation.SuppressLint;
import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.LinkedList;

import jp.co.telvitia.SubetewoHiraku.util.ScriptLoader;

public class ScriptRunner extends WebChromeClient {
    private final WebView              mWebView;
    /**
     * Notified once the queue runs empty; nothing in this class waits on it.
     */
    private final Object               mLock = new Object();
    private final LinkedList<TargetData> mExecuteQueue;
    /**
     * The entry whose alert is awaited; set by startExecute and cleared when its result arrives.
     */
    private TargetData mExecuteTarget;

    @SuppressLint("SetJavaScriptEnabled")
    public ScriptRunner(WebView webView) {
        mWebView = webView;
        mExecuteQueue = new LinkedList<>();

        // JavaScript must be on for the javascript: URLs, and registering this client routes
        // alert() calls to onJsAlert.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(this);
    }

    /**
     * Only queues the script; nothing runs until startExecute is called.
     */
    public void addTarget(ScriptListener listener, String name, String... args) {
        synchronized (mExecuteQueue) {
            mExecuteQueue.add(new TargetData(listener, name, args));
        }
    }

    @Override
    public boolean onJsAlert(WebView webView, String s, String message, JsResult jsResult) {
        // Confirming dismisses the dialog, and an empty message is reported as null.
        jsResult.confirm();
        mExecuteTarget.onScriptResult("".equals(message) ? null : message);
        mExecuteTarget = null;
        // Chains to the next queued script, so a single startExecute call drains the whole queue.
        startExecute();
        return true;
    }

    public void startExecute() {
        TargetData target;
        synchronized (mExecuteQueue) {
            target = mExecuteQueue.pollFirst();
        }

        if (target == null) {
            synchronized (mLock) {
                mLock.notifyAll();
            }
            return;
        }

        mExecuteTarget = target;
        execute(mExecuteTarget);
    }

    private void execute(TargetData target) {
        String str = ScriptLoader.load(mWebView.getContext(), target.mName);

        // A script that cannot be loaded reports null at once and moves on without touching the
        // WebView.
        if (str == null) {
            mExecuteTarget.onScriptResult(null);
            startExecute();
            return;
        }

        StringBuilder executeString = new StringBuilder();
        executeString.append("javascript:");
        executeString.append("var result = '';");
        executeString.append("try {");
        // The loaded text is inlined as an expression, so it must evaluate to an object; its
        // execute method, if present, receives the arguments as an array of strings.
        executeString.append("  var obj = ").append(str);
        executeString.append("  ;");
        executeString.append("  if (obj.execute !== undefined) {");
        executeString.append("    result = obj.execute([");

        if (target.mArgs != null && target.mArgs.length > 0) {
            for (String arg : target.mArgs) {
                // JavaScriptの文字列リテラルとして安全になるようにエスケープする
                String escaped = arg == null ? null : arg.replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r");
                executeString.append("'").append(escaped).append("',");
            }
            // Removes the trailing comma, e.g. arguments a and b give 'a','b', and then 'a','b'.
            executeString.deleteCharAt(executeString.length() - 1);
        }

        executeString.append("    ]);");
        executeString.append("  }");
        // An error thrown by the script is swallowed and result stays empty, so it is reported as
        // null, the same as an empty result.
        executeString.append("} catch(e) {");
        executeString.append("}");
        // A null result is sent as '' and becomes null again in onJsAlert.
        executeString.append("alert(result === null ? '' : result);");

        String js = executeString.toString();

        mWebView.loadUrl(js);
        Log.d("ScriptRunner", "loaded");
    }

    public interface ScriptListener {
        void onScriptResult(String name, String[] args, String result);
    }

    public static class TargetData {
        public final ScriptListener mListener;
        public final String mName;
        public final String[] mArgs;
        public TargetData(ScriptListener listener, String name, String[] args) {
            mListener = listener;
            mName = name;
            mArgs = args;
        }

        public void onScriptResult(String result) {
            mListener.onScriptResult(mName, mArgs, result);
        }
    }
}
