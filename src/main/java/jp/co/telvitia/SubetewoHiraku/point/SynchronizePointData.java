/*
 * Request body for the point sync, serialized by Gson with these public field names as JSON keys.
 * The constructor does not set checksum; SynchronizePointApi passes the object to its native
 * method before serializing it.
 */
package jp.co.telvitia.SubetewoHiraku.point;

import jp.co.telvitia.SubetewoHiraku.database.PointModel;

public class SynchronizePointData {
    public String tabletNumber;
    public int totalPoint;
    public History[] data;
    public String checksum;
    public long uploadTime;

    public SynchronizePointData(String tabletNumber, int totalPoint, History[] data, long uploadTime) {
        this.tabletNumber = tabletNumber;
        this.totalPoint = totalPoint;
        this.data = data;
        this.uploadTime = uploadTime;
    }

    public static class History {
        public long time;
        public int point;
        public String type;
        public String appVersion;
        public String detail;

        public History(PointModel model) {
            // Converts the model's Date to whole seconds, so 1500 ms becomes 1; mTime must not be
            // null.
            this(model.mTime.getTime() / 1000,
                 model.mPoint,
                 model.mType,
                 model.mAppVersion,
                 model.mDetail);
        }

        public History(long time, int point, String type, String appVersion, String detail) {
            this.time = time;
            this.point = point;
            this.type = type;
            this.appVersion = appVersion;
            this.detail = detail;
        }
    }
}
