/*
 * Stores broadcast registrations per package in the database and sends them as implicit
 * broadcasts. Each registration holds an action, an optional URI extra and an optional license
 * trigger. addBroadcast upserts a row keyed by package and action. It sends at once if the row is
 * new or broadcastAlways is set, provided AppUtil.getVersionCode does not return -1 for the
 * package. triggerLicense and doBroadcast(String) resend stored rows by trigger name or by
 * package. Each send stamps LastBroadcast, stores it and notifies a content URI for that package.
 */
package jp.co.telvitia.hiraku.update.apk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import jp.co.telvitia.SubetewoHiraku.Utility;
import jp.co.telvitia.SubetewoHiraku.database.AppBroadcastModel;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.time.TimeManager;
import jp.co.telvitia.SubetewoHiraku.util.AppUtil;
import jp.co.telvitia.tool.database.DatabaseManager;

public class AppBroadcaster {
    private final Context mContext;

    public AppBroadcaster(Context context) {
        mContext = context;
    }

    /**
     * The upsert runs inside a transaction, and the broadcast happens only after the commit. Any
     * exception rolls back and is rethrown.
     */
    private void addBroadcast(String packageName, String action, String key, Uri uri, String triggerName, boolean broadcastAlways) {
        DatabaseManager dbm = new MyDatabaseManager(mContext);
        dbm.begin();
        try {
            AppBroadcastModel model = new AppBroadcastModel();
            model.mPackageName = packageName;
            model.mAction = action;
            model.mExtraUriKey = key;
            // A null uri is stored as null, so doBroadcast leaves out the extra.
            model.mExtraUriValue = uri == null ? null : uri.toString();
            model.mTriggerName = triggerName;
            AppBroadcastModel beforeModel = dbm.selectOne(model, "PackageName = ? AND Action = ?", packageName, action);
            if (beforeModel == null) {
                new MyDatabaseManager(mContext).insert(model);
            } else {
                // Only these three columns are overwritten, so an existing row keeps its
                // LastBroadcast value.
                dbm.update(model, new String[] {"ExtraUriKey", "ExtraUriValue", "TriggerName"}, "PackageName = ? AND Action = ?", packageName, action);
            }
            dbm.commit();

            // Example: an existing row with broadcastAlways false is updated but not sent.
            if ((beforeModel == null || broadcastAlways) && AppUtil.getVersionCode(mContext, packageName) != -1) {
                doBroadcast(model);
            }
        } catch (Exception e) {
            dbm.rollback();
            throw e;
        }
    }

    /**
     * FLAG_INCLUDE_STOPPED_PACKAGES lets receivers in stopped apps get the intent. The URI extra
     * is added only when both key and value are non-empty. EXTRA_LAST_UPDATE carries the stamp in
     * milliseconds, and the stamp is also written back to the passed model.
     */
    private void doBroadcast(AppBroadcastModel model) {
        model.mLastBroadcast = TimeManager.initInstance(mContext).getDate();
        Intent intent = new Intent(model.mAction);
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        if (!Utility.isNullLenZero(model.mExtraUriKey) && !Utility.isNullLenZero(model.mExtraUriValue)) {
            intent.putExtra(model.mExtraUriKey, Uri.parse(model.mExtraUriValue));
        }
        intent.putExtra("EXTRA_LAST_UPDATE", model.mLastBroadcast.getTime());
        Log.i("AppBroadcaster", "sendBroadcast " + intent);
        mContext.sendBroadcast(intent);
        DatabaseManager dbm = new MyDatabaseManager(mContext);
        dbm.update(model, "LastBroadcast", "PackageName = ? AND Action = ?", model.mPackageName, model.mAction);

        // Observers registered on this per-package URI are told to reload.
        mContext.getContentResolver().notifyChange(Uri.parse("content://jp.co.telvitia.subetewohiraku.appbroadcastprovider/" + model.mPackageName), null);
    }

    public void addBroadcastWithLicense(String packageName, String action, Uri uri, String key, boolean broadcastAlways) {
        // The first argument is the full action, and its text before ".action" is used as the
        // package. For "com.example.app.action.UPDATE" the package is "com.example.app". The
        // second argument becomes the extra key. Without ".action", indexOf gives -1 and substring
        // throws.
        addBroadcast(packageName.substring(0, packageName.indexOf(".action")), packageName, action, uri, "license_" + key, broadcastAlways);
    }

    /**
     * Resends every row whose trigger is "license_" + key, without checking whether the package is
     * installed.
     */
    public void triggerLicense(String key) {
        DatabaseManager dbm = new MyDatabaseManager(mContext);
        for (AppBroadcastModel model : dbm.select(new AppBroadcastModel(), "TriggerName = ?", "license_" + key)) {
            doBroadcast(model);
        }
    }

    public void addBroadcast(String packageName, String action, Uri uri, boolean broadcastAlways) {
        // Uses the same argument mapping as addBroadcastWithLicense but stores no trigger.
        addBroadcast(packageName.substring(0, packageName.indexOf(".action")), packageName, action, uri, null, broadcastAlways);
    }

    /**
     * Resends all stored rows for the package.
     */
    public void doBroadcast(String packageName) {
        DatabaseManager dbm = new MyDatabaseManager(mContext);
        for (AppBroadcastModel model : dbm.select(new AppBroadcastModel(), "PackageName = ?", packageName)) {
            doBroadcast(model);
        }
    }
}
