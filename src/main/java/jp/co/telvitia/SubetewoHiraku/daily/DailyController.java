/*
 * Shows the current day on a set of views and drives a DailyReader for spoken playback. reload
 * reads the date from TimeManager and fills the day, month and weekday views. It passes the day
 * through changeDay, so mDay, the title and the vertical text stay in step. autoPlayReading
 * schedules a delayed autoPlay, pause cancels it and stops the reader, and playReading plays at
 * once. mDay is set only by changeDay, so reload should run before either play method.
 */
package jp.co.telvitia.SubetewoHiraku.daily;

import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Calendar;

import jp.co.telvitia.SubetewoHiraku.time.TimeManager;
import jp.co.telvitia.tool.common.ObservableTask;

/*
 * デイリーコントローラ
 */
public class DailyController {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since that field runs from 1 for Sunday to 7 for
     * Saturday.
     */
    private static final String[] WEEK_NAME = new String[]{
            "(日)", "(月)", "(火)", "(水)", "(木)", "(金)", "(土)",
    };

    private final TextView mDayTitleTextView;
    private final DailyReader mDailyReader;
    private final TextView mMonthTextView;
    private final TextView mDayTextView;
    private final TextView mWeekTextView;
    private final DailyCalendar mDailyCalendar = new DailyCalendar();
    private final VerticalTextView mVerticalTextView;
    private final Button mPlayButton;
    private int mDay;
    private ObservableTask.RunningTask<Object> mAutoPlayTask;
    private Object mAutoPlayToken;

    public DailyController(TextView dayTitleTextView, TextView monthTextView, TextView dayTextView, TextView weekTextView, VerticalTextView verticalTextView, Button playButton) {
        mDayTitleTextView = dayTitleTextView;
        mMonthTextView = monthTextView;
        mDayTextView = dayTextView;
        mWeekTextView = weekTextView;
        mVerticalTextView = verticalTextView;
        mPlayButton = playButton;
        // The reader loads its content list once in its constructor, so content added later is not
        // seen by this controller.
        mDailyReader = new DailyReader(dayTitleTextView.getContext().getApplicationContext());
    }

    /*
     * 日付変更
     */
    private void changeDay(int day) {
        mDay = day;
        mDayTitleTextView.setText(String.valueOf(day));
        mDayTextView.setText(String.valueOf(day));
        // The vertical view parses these messages and resets its ruby list, and invalidate asks
        // for a redraw with the new text.
        mVerticalTextView.setMessageList(mDailyCalendar.getInspirational(day));
        mVerticalTextView.invalidate();
    }

    /*
     * 自動再生
     */
    public void autoPlayReading() {
        // 2秒待機してから朗読を自動再生する
        final Object token = new Object();
        // Each call stores a fresh token, and the posted block compares against it by identity. An
        // older post, or one after pause cleared the token, returns without playing.
        mAutoPlayToken = token;
        mAutoPlayTask = ObservableTask.execute((checker) -> {
            Thread.sleep(2000);
            checker.interruptIfCancelled();
            // Playback starts on the main thread, and only if pause() has not run since.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (token != mAutoPlayToken) {
                    return;
                }
                mAutoPlayToken = null;
                mAutoPlayTask = null;
                // mDay is read when the post runs, so a reload during the 2000 ms wait changes
                // which day is played.
                mDailyReader.autoPlay(mDay);
            });
        });
        mAutoPlayTask.dispose();
    }

    /*
     * 中断
     */
    public void pause() {
        if (null != mAutoPlayTask) {
            mAutoPlayTask.cancel();
            mAutoPlayTask = null;
        }
        mAutoPlayToken = null;
        mDailyReader.stop();
    }

    /*
     * 朗読再生
     */
    public void playReading() {
        mDailyReader.play(mDay);
    }

    /*
     * 再描画
     */
    public void reload() {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(TimeManager.getInstance().getDate());

        // Calendar.MONTH is zero-based, so January gives 0 and is shown as 1.
        final int month = calendar.get(Calendar.MONTH) + 1;

        // 日付変更
        changeDay(calendar.get(Calendar.DAY_OF_MONTH));

        // 日付タイトルに下線
        mDayTitleTextView.setPaintFlags(mDayTitleTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // 月
        mMonthTextView.setText(String.valueOf(month));

        // 曜日
        mWeekTextView.setText(WEEK_NAME[calendar.get(Calendar.DAY_OF_WEEK) - 1]);

        // ボタンの表示状態
        mPlayButton.setVisibility(mDailyReader.isEnabled() ? View.VISIBLE : View.GONE);
    }
}
