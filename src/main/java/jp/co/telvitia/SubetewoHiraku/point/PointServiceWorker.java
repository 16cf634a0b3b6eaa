/*
 * Exposes point queries and grants to other components through HirakuService message requests.
 * execute chooses the handler by action number, and every reply is a Message whose what equals the
 * action. A success reply carries a Bundle as obj, and an error reply carries its code in arg1: 1
 * for an unknown action, 2 for bad parameters. The handlers delegate to PointManager for the total
 * and to PointUpdater for eligibility and grants.
 */
package jp.co.telvitia.SubetewoHiraku.point;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import jp.co.telvitia.hiraku.service.HirakuService;

/**
 * ポイント付与用のサービス機能です。
 */
public class PointServiceWorker implements HirakuService.Worker {
    private static final String TAG = "PointService";

    private final Context mContext;

    public PointServiceWorker(Context context) {
        mContext = context;
    }

    @Override
    public void onStartCommand(Intent intent) {
        HirakuService.Worker.super.onStartCommand(intent);
    }

    @Override
    public void onDestroy() {
        HirakuService.Worker.super.onDestroy();
    }

    /**
     * When data is null for action 2 or 3, control falls through the remaining cases into default,
     * so the reply is error code 1 with the requested action as what.
     */
    @Override
    public Message execute(int action, Bundle data) {
        // 1: 合計ポイント取得, 2: ポイント付与可否, 3: ポイント付与
        switch (action) {
            case 1:
                return getTotalPoint();

            case 2:
                if (data != null) {
                    return isPointEnabled(data);
                }
                // no break

            case 3:
                if (data != null) {
                    return addPoint(data);
                }
                // no break

            default:
                Log.d(TAG, "INVALID_ACTION " + action);
                return replyError(action, 1);
        }
    }

    /**
     * Builds an error reply with the request number as what, the error code as arg1, 0 as arg2,
     * and no target or obj.
     */
    private Message replyError(int request, int errorCode) {
        return Message.obtain(null, request, errorCode, 0, null);
    }

    /**
     * The reply bundle holds the summed points under "POINT", which is 0 when no total row exists.
     */
    private Message getTotalPoint() {
        Log.d(TAG, "getTotalPoint start");
        PointManager pointManager = new PointManager(mContext);
        int totalPoint = pointManager.getTotalPoint();

        Bundle data = new Bundle();
        data.putInt("POINT", totalPoint);

        Log.d(TAG, "getTotalPoint finished");
        return Message.obtain(null, 1, data);
    }

    /**
     * Expects "LIST" to hold enum constant names. A missing array, an empty one, or any name that
     * valueOf rejects fails the whole request with error 2. Otherwise the reply's "LIST" holds one
     * bundle per code, in request order, each with "CODE" and "ENABLED".
     */
    private Message isPointEnabled(Bundle data) {
        Log.d(TAG, "isPointEnabled start");

        PointConstants$Code[] codeList = null;
        try {
            String[] stringList = data.getStringArray("LIST");
            if (stringList != null) {
                codeList = new PointConstants$Code[stringList.length];
                for (int i = 0; i < codeList.length; i++) {
                    codeList[i] = PointConstants$Code.valueOf(stringList[i]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            codeList = null;
        }

        Message msg;
        if (codeList == null || codeList.length == 0) {
            Log.e(TAG, "isPointEnabled INVALID_PARAMETER");
            msg = replyError(2, 2);
        }
        else {
            Bundle[] dataList = new Bundle[codeList.length];
            PointUpdater pointUpdater = new PointUpdater(mContext);
            for (int i = 0; i < codeList.length; i++) {
                Bundle bundle = new Bundle();
                bundle.putString("CODE", codeList[i].name());
                // One PointUpdater answers every code, and each check probes with a single point.
                bundle.putBoolean("ENABLED", pointUpdater.isPointEnabled(codeList[i]));
                dataList[i] = bundle;
            }

            Bundle bundle = new Bundle();
            bundle.putParcelableArray("LIST", dataList);

            msg = Message.obtain(null, 2, bundle);
        }

        Log.d(TAG, "isPointEnabled finished");
        return msg;
    }

    private Message addPoint(Bundle data) {
        Log.d(TAG, "addPoint start");

        PointConstants$Code code = null;
        int point = 0;
        try {
            String codeString = data.getString("CODE");
            // Read as Object so that a missing value shows up as null before the cast; a
            // non-Integer value makes the cast throw, and the catch turns that into error 2.
            Object pointObject = data.get("POINT");
            if (codeString != null && pointObject != null) {
                code = PointConstants$Code.valueOf(codeString);
                point = (int) pointObject;
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = null;
        }

        Message msg;
        if (code == null) {
            Log.e(TAG, "addPoint INVALID_PARAMETER");
            msg = replyError(3, 2);
        }
        else {
            // ENABLED reports whether any point was granted, not how many; a grant capped to 0 by
            // the daily limit replies false.
            boolean enabled = new PointUpdater(mContext).addPoint(code, point) > 0;

            Bundle bundle = new Bundle();
            bundle.putString("CODE", code.name());
            bundle.putBoolean("ENABLED", enabled);

            msg = Message.obtain(null, 3, bundle);
        }

        Log.d(TAG, "addPoint finished");
        return msg;
    }
}
