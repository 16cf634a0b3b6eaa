/*
 * Shows a toast on the UI thread with larger text. The text comes from a resource id or a string,
 * and its size comes from a dimension resource. setTextSize walks the toast's view tree
 * recursively and applies that size to every TextView in it.
 */
package jp.co.telvitia.tool.common;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import jp.co.telvitia.hiraku.R;

public class Toaster {
    /**
     * Recurses into each ViewGroup child, so nested TextViews are resized too.
     */
    private static void setTextSize(View v, float textSize) {
        if (v instanceof TextView) {
            ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        } else if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                setTextSize(vg.getChildAt(i), textSize);
            }
        }
    }

    public static void show(final Activity activity, final int textId, final int duration) {
        activity.runOnUiThread(() -> {
            Toast toast = Toast.makeText(activity, textId, duration);
            // getDimension returns pixels, which is why the size is set with COMPLEX_UNIT_PX.
            setTextSize(toast.getView(), activity.getResources().getDimension(R.dimen.text_l_text_size));
            toast.show();
        });
    }

    public static void show(final Activity activity, final String message, final int duration) {
        activity.runOnUiThread(() -> {
            Toast toast = Toast.makeText(activity, message, duration);
            setTextSize(toast.getView(), activity.getResources().getDimension(R.dimen.text_l_text_size));
            toast.show();
        });
    }
}
