/*
 * Sends the device's total and local point history to "/syncPoint.php" as a JSON POST and turns
 * the reply into summary rows, server history entries and reward data. The constructor builds a
 * SynchronizePointData, passes it to a native method, then serializes it with Gson. execute reads
 * the response text and parses it, after which getResult, getPoints and getReward return what was
 * parsed. The nested Response classes mirror the reply's JSON keys for Gson.
 */
package jp.co.telvitia.SubetewoHiraku.point;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import jp.co.telvitia.SubetewoHiraku.Utility;
import jp.co.telvitia.SubetewoHiraku.database.PointModel;
import jp.co.telvitia.SubetewoHiraku.database.PointSummaryModel;
import jp.co.telvitia.SubetewoHiraku.database.RewardCouponModel;
import jp.co.telvitia.SubetewoHiraku.online.AHttpConnect;
import jp.co.telvitia.SubetewoHiraku.time.TimeManager;

public class SynchronizePointApi extends AHttpConnect {
    private List<PointModel> mPoints;
    private List<PointSummaryModel> mResult;
    private PointRewardData mReward;

    public SynchronizePointApi(Context context, int totalPoint, List<PointModel> points) {
        super(context, "/syncPoint.php", Method.POST);

        // Copies the history into an array in the list's iteration order; an empty list sends an
        // empty array.
        SynchronizePointData.History[] history = new SynchronizePointData.History[points.size()];
        int i = 0;
        for (PointModel model : points) {
            history[i] = new SynchronizePointData.History(model);
            i++;
        }

        // The device number is the serial number prefixed with "A". The upload time is the
        // TimeManager time divided by 1000, the same scaling that History applies to each entry's
        // time.
        SynchronizePointData data = new SynchronizePointData("A" + Utility.getSerialNumber(context),
                                                             totalPoint,
                                                             history,
                                                             TimeManager.initInstance(context).getTime() / 1000);
        // Runs before toJson, so anything the native method sets on data is part of the serialized
        // body.
        calculateChecksumNative(data);

        setJsonParam(new Gson().toJson(data));
    }

    private native void calculateChecksumNative(SynchronizePointData data);

    @Override
    public void execute() throws IOException {
        // Parsing never throws; a failure leaves getResult null instead.
        String responseBody = getResponseText();
        parseResponse(responseBody);
    }

    public List<PointModel> getPoints() {
        return mPoints;
    }

    /**
     * A null or malformed reply throws inside the try and is caught, leaving mResult null,
     * although points parsed before the failure may remain in mPoints. Reply times are in seconds
     * and are multiplied by 1000 for Date, so 1 becomes 1000 ms.
     */
    private void parseResponse(String responseBody) {
        try {
            Response response = new Gson().fromJson(responseBody, Response.class);
            mResult = new LinkedList<>();
            if (response.data != null) {
                for (ResponseData responseData : response.data) {
                    PointSummaryModel data = new PointSummaryModel();
                    data.mType = responseData.type;
                    data.mPoint = responseData.point;
                    data.mLabel = responseData.label;
                    data.mSort = responseData.sort;
                    mResult.add(data);
                }
            }

            mPoints = new LinkedList<>();
            if (response.points != null) {
                for (ResponsePoint point : response.points) {
                    PointModel pointModel = new PointModel();
                    pointModel.mTime = new Date(point.time * 1000);
                    pointModel.mPoint = point.point;
                    pointModel.mType = point.type;
                    // Server entries get an empty app version because the reply carries none.
                    pointModel.mAppVersion = "";
                    pointModel.mDetail = point.detail;
                    mPoints.add(pointModel);
                }
            }

            // mReward is set only when the reply has a coupon array, so getReward stays null
            // otherwise, even when totals are present.
            if (response.rewardCoupons != null) {
                List<RewardCouponModel> coupons = new LinkedList<>();
                for (ResponseCoupon coupon : response.rewardCoupons) {
                    RewardCouponModel couponModel = new RewardCouponModel();
                    couponModel.mCode = coupon.code;
                    couponModel.mType = coupon.type;
                    couponModel.mExpirationDate = new Date(coupon.expirationDate * 1000);
                    couponModel.mPaid = coupon.paid;
                    coupons.add(couponModel);
                }

                mReward = new PointRewardData(response.totalPoint, response.rewardPoint, coupons);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mResult = null;
        }
    }

    /**
     * Null before execute or after a failed parse; an empty list means the reply had no summaries.
     */
    public List<PointSummaryModel> getResult() {
        return mResult;
    }

    /**
     * Null unless the reply contained rewardCoupons.
     */
    public PointRewardData getReward() {
        return mReward;
    }

    @Override
    public int getTimeOutMs() {
        // Five minutes: 5 × 60 × 1000 = 300000 ms.
        return 5 * 60 * 1000;
    }

    static {
        // Runs once when the class loads, before any instance can call calculateChecksumNative.
        Utility.loadLibrary();
    }

    /**
     * Field names match the reply's JSON keys because Gson maps fields by name; a private
     * constructor is enough, since Gson creates instances reflectively.
     */
    public static class Response {
        int totalPoint;
        ResponseData[] data;
        ResponsePoint[] points;
        int rewardPoint;
        ResponseCoupon[] rewardCoupons;

        private Response() {}

        @Override
        public String toString() {
            return "Response{" +
                    "totalPoint=" + totalPoint +
                    ", data=" + Arrays.toString(data) +
                    ", points=" + Arrays.toString(points) +
                    ", rewardPoint=" + rewardPoint +
                    ", rewardCoupons=" + Arrays.toString(rewardCoupons) +
                    '}';
        }
    }

    public static class ResponseData {
        String type;
        int point;
        String label;
        int sort;

        private ResponseData() {}

        @Override
        public String toString() {
            return "ResponseData{" +
                    "type=" + type +
                    ", point=" + point +
                    ", label=" + label +
                    ", sort=" + sort +
                    '}';
        }
    }

    public static class ResponsePoint {
        long time;
        int point;
        String type;
        String detail;

        private ResponsePoint() {}

        @Override
        public String toString() {
            return "ResponsePoint{" +
                    "time=" + time +
                    ", point=" + point +
                    ", type=" + type +
                    ", detail=" + detail +
                    '}';
        }
    }

    public static class ResponseCoupon {
        /**
         * sort is read from the reply but is not copied into RewardCouponModel.
         */
        int sort;
        String type;
        String code;
        long expirationDate;
        boolean paid;

        private ResponseCoupon() {}

        @Override
        public String toString() {
            return "ResponseCoupon{" +
                    "sort=" + sort +
                    ", type=" + type +
                    ", code=" + code +
                    ", expirationDate=" + expirationDate +
                    ", paid=" + paid +
                    '}';
        }
    }
}
