/*
 * Static entry points that build a new PointUpdater or SynchronizePointRunner on each call and
 * forward to it, so callers need only a Context.
 */
package jp.co.telvitia.SubetewoHiraku.point;

import android.content.Context;

/**
 * ポイント付与用のプラグインです。
 */
public class PointPlugin {

    /**
     * ポイントを付与します.
     * @param point ポイント数
     * @param detail 特記項目
     * @return 実際に加算されたポイント数
     */
    public static int addPoint(Context context, PointConstants$Code code, int point, String detail) {
        // Returns the points actually granted after the daily limit, which can be 0 even when
        // point is positive.
        return new PointUpdater(context).addPoint(code, point, detail);
    }

    /**
     * ポイントを付与します.
     * @param point ポイント数
     * @return 実際に加算されたポイント数
     */
    public static int addPoint(Context context, PointConstants$Code code, int point) {
        return new PointUpdater(context).addPoint(code, point);
    }

    /**
     * 指定したコードがポイントが付与される事が可能かどうか取得します.
     */
    public static boolean isPointEnabled(Context context, PointConstants$Code code) {
        return new PointUpdater(context).isPointEnabled(code);
    }

    /**
     * ポイントや引き換えるクーポンの情報を同期します.
     */
    public static void sync(Context context) {
        // Calls the runner's sync(), whereas grants made in PointManager use syncBackground().
        new SynchronizePointRunner(context).sync();
    }
}
