/*
 * Turns a server timestamp response into a clock offset and stores it in the shared TimeManager.
 * The constructor sets up a GET request to the timestamp path. execute parses the response body
 * with Gson into ResponseData. It then passes the difference between the server time and a local
 * clock reading to setTimeGap.
 */
package jp.co.telvitia.SubetewoHiraku.time;

import android.content.Context;

import com.google.gson.Gson;

import jp.co.telvitia.SubetewoHiraku.online.AHttpConnect;

public class GetTimestampApi extends AHttpConnect {

    public GetTimestampApi(Context context) {
        super(context, "/getTimestamp.php", Method.GET, false);
    }

    @Override
    public void execute() {

        // Any exception, including a null or malformed body that leaves data null, is printed and
        // leaves the stored gap unchanged.
        try {
            long st = System.currentTimeMillis();
            ResponseData data = new Gson().fromJson(getResponseText(),
                ResponseData.class);
            long et = System.currentTimeMillis();

            // The server value is multiplied by 1000. For example, with a server value of 100 and
            // local readings of 99990 and 100010, mid is 100000 and the stored gap is 0.
            long timestamp = data.timestamp * 1000;
            // The midpoint of the readings taken before and after parsing stands for the local
            // time of the response.
            long mid = (st + et) / 2;

            TimeManager.getInstance().setTimeGap(mContext, timestamp - mid);

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public static class ResponseData {
        /**
         * Gson fills this from the JSON field named timestamp; if the field is absent it stays 0.
         */
        long timestamp;

        private ResponseData() {
        }
    }
}
