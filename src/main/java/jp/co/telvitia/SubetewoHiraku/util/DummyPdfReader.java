/*
 * Checks which activity the system resolves for viewing a PDF, and when it is not from the app's
 * own package prefix but such an activity is installed, briefly enables this activity class around
 * a fresh resolve; it then opens a PDF through an ACTION_VIEW intent. resetAndOpen runs
 * resetPdfReader first, shows a long toast naming the returned app when there is one, and starts
 * the viewer only after that.
 */
package jp.co.telvitia.SubetewoHiraku.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.tool.common.Toaster;

public class DummyPdfReader extends Activity {
	/**
	 * A null password URI adds no extra; otherwise the URI travels as a string extra under
	 * EXTRA_PASSWORD_URI.
	 */
	@SuppressLint("UnsafeImplicitIntentLaunch")
	public static void resetAndOpen(Activity activity, Uri uri, Uri passwordUri) {
		String reader = resetPdfReader(activity);
		if (reader != null) {
			Toaster.show(activity, activity.getString(R.string.message_default_pdf_reader, reader), Toast.LENGTH_LONG);
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, "application/pdf");
		if (passwordUri != null)
			intent.putExtra("EXTRA_PASSWORD_URI", passwordUri.toString());
		AppUtil.startActivity(activity, intent);
	}

	/**
	 * defaultのpdf開くappをリセットする
	 * @return 対象appがあった場合それの名前
	 */
	public static String resetPdfReader(Context context) {
		PackageManager packageManager = context.getPackageManager();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		// This content URI only carries the PDF type for resolving and querying; it is never
		// opened here.
		intent.setDataAndType(Uri.parse("content://dummy/pdf"), "application/pdf");
		ResolveInfo ri = packageManager.resolveActivity(intent, 0);

		Log.d("DummyPdfReader", "Resolved " + ri);
		if (ri == null)
			return null;

		// If the resolved default already comes from the app's own package prefix, nothing is
		// changed and null is returned.
		if (ri.activityInfo.packageName.startsWith("jp.co.telvitia"))
			return null;

		for (ResolveInfo res : packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
			if (res.activityInfo.packageName.startsWith("jp.co.telvitia")) {
				// The class is enabled, intent resolution runs again, and the class is disabled,
				// in that order; DONT_KILL_APP keeps the running process alive across both
				// changes.
				ComponentName component = new ComponentName(context, DummyPdfReader.class);
				packageManager.setComponentEnabledSetting(component,
						PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
						PackageManager.DONT_KILL_APP);
				packageManager.resolveActivity(intent, 0);
				packageManager.setComponentEnabledSetting(component,
						PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
						PackageManager.DONT_KILL_APP);
				// The label returned is that of the first matching activity from the app's own
				// package prefix, not that of the app resolved earlier.
				return res.activityInfo.loadLabel(packageManager).toString();
			}
		}
		return null;
	}
}
