/*
 * Service worker that handles action 1 by reading history fields from a Bundle and passing them to
 * HistoryUpdater.publishHistory. Any other action, or action 1 with no params, is only logged.
 * execute returns null on every path.
 */
package jp.co.telvitia.SubetewoHiraku.history;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import jp.co.telvitia.hiraku.service.HirakuService;

public class HistoryServiceWorker implements HirakuService.Worker {
    private final HistoryUpdater mUpdater;

    public HistoryServiceWorker(Context context) {
        this(new HistoryUpdater(context));
    }

    public HistoryServiceWorker(HistoryUpdater updater) {
        mUpdater = updater;
    }

    @Override
    public void onDestroy() {
        HirakuService.Worker.super.onDestroy();
    }

    @Override
    public void onStartCommand(Intent intent) {
        HirakuService.Worker.super.onStartCommand(intent);
    }

    @Override
    public Message execute(int action, Bundle params) {
        switch (action) {
            case 1:
                // When params is null, control falls through to the default branch and logs the
                // error.
                if (params != null) {
                    publishHistory(params);
                    break;
                }
            default:
                Log.e("HistoryService", "Unknown action or no data " + action + " " + params);
        }
        return null;
    }

    private void publishHistory(Bundle bundle) {
        Uri uri = bundle.getParcelable("URI");
        String event = bundle.getString("EVENT");
        int position = bundle.getInt("POSITION", -1);
        int total = bundle.getInt("TOTAL", 0);
        String param = bundle.getString("PARAM");
        // URI, EVENT and POSITION are required, and a POSITION of -1 counts as missing. TOTAL
        // defaults to 0 and PARAM may be null.
        if (uri == null || event == null || position == -1) {
            Log.e("HistoryService", "Invalid params");
            return;
        }
        mUpdater.publishHistory(uri, event, position, total, param);
    }
}
