/*
 * Counts elapsed seconds on a java.util.Timer and reports each tick as formatted text. It counts
 * up when no limit is set, or down from a limit given in seconds. start resets the count, fires
 * the first tick after 1.5 s and then one every second, and stop cancels the timer. Callbacks run
 * on the timer's background thread, not on the caller's thread.
 */
package jp.co.telvitia.SubetewoHiraku.message;

import androidx.annotation.NonNull;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class TimeCounter {
    /**
     * タイムカウンターイベント
     */
    public interface TimeCounterListener {
        /**
         * 1 秒ごとに呼び出す
         *
         * @param time 表示用に整形した時間
         */
        void onCountTime(@NonNull String time);

        /**
         * 終了して呼ばれる
         */
        void onFinish();
    }

    private final TimeCounterListener mCallback;
    private Timer mTimer;
    private int mCount;
    /**
     * タイムカウントリミッター
     * -1 は無制限
     */
    private int mLimit = -1;

    /**
     * constructor
     *
     * @param callback 計測イベントリスナー
     */
    public TimeCounter(TimeCounterListener callback) {
        mCallback = callback;
    }

    /**
     * The limit is in seconds; with it, each tick reports the time remaining instead of the time
     * elapsed.
     */
    public TimeCounter(TimeCounterListener callback, int seconds) {
        mCallback = callback;
        mLimit = seconds;
    }

    /**
     * カウント
     */
    public class CountTimerTask extends TimerTask {
        /**
         * カウント時間の表記を秒まで整形
         *
         * @param hour   時間
         * @param minute 分
         * @param second 秒
         * @return 表記
         */
        public String formatTime(int hour, int minute, int second) {
            // Under an hour the form is m:ss, so 65 s gives "1:05"; otherwise it is h:mm:ss, so
            // 3725 s gives "1:02:05".
            if (hour == 0) {
                return String.format(Locale.ENGLISH, "%d:%02d", minute, second);
            }
            return String.format(Locale.ENGLISH, "%d:%02d:%02d", hour, minute, second);
        }

        /**
         * カウントダウン時間を文字列で表記
         *
         * @return 文字列
         */
        public String getCountDownTime() {
            int number = mLimit - mCount;
            // Once the limit is reached or passed, the text stays "0:00".
            if (number <= 0) {
                return formatTime(0, 0, 0);
            }

            int hour = number / 60 / 60;
            int min = number / 60 % 60;
            int sec = number % 60;

            return formatTime(hour, min, sec);
        }

        /**
         * カウントアップ時間を文字列で表記
         *
         * @return 文字列
         */
        public String getCountUpTime() {
            int hour = mCount / 60 / 60;
            int min = mCount / 60 % 60;
            int sec = mCount % 60;

            return formatTime(hour, min, sec);
        }

        @Override
        public void run() {
            // The count rises before formatting, so with a limit of 90 the first tick shows
            // "1:29".
            ++mCount;
            if (mLimit == -1) {
                mCallback.onCountTime(getCountUpTime());
            } else {
                mCallback.onCountTime(getCountDownTime());
            }

            // onFinish fires on the tick where the count reaches the limit, and again on every
            // later tick until stop is called.
            if (mLimit != -1 && mLimit <= mCount) {
                mCallback.onFinish();
            }
        }
    }

    /**
     * カウント開始
     */
    public void start() {
        mTimer = new Timer();
        // Resetting the count here lets the counter restart cleanly after stop.
        mCount = 0;

        // 1500 ミリ秒後に 1 秒置きで、動作
        mTimer.schedule(new CountTimerTask(), 1500, 1000);
    }

    /**
     * カウント停止
     */
    public void stop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
