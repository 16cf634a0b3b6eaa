/*
 * Supplies a month grid of day cells, built by DateManager, to a list view, along with the month's
 * title, character image and message. Each cell shows its day number, a weekday colour and a stamp
 * chosen from the day's score and the stamp style stored under key_check_list_stamp.
 * showNextMonth, showPrevMonth and selectMonth move DateManager, take its new day list, notify
 * observers and rebuild the character. reload only rereads the stamp style. Cells from adjacent
 * months are grey, blank and never stamped.
 */
package jp.co.telvitia.hiraku.checklist;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.co.telvitia.SubetewoHiraku.time.TimeManager;
import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.checklist.character.ACharacter;

public class CalendarAdapter extends BaseAdapter {
    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    /**
     * Replaced with DateManager's list after each month change; positions index this whole grid,
     * including days of adjacent months.
     */
    private List<DataDate> mDateList;
    private final DateManager mDateManager;
    /**
     * Stamp style: 1 selects the maru and hanamaru images, and any other value selects the scaled
     * tablin image.
     */
    private int mStamp;
    /**
     * Rebuilt after each month change; the getters below return 0 or an empty string while it is
     * null.
     */
    private ACharacter mCharacter;

    public static class ViewHolder {
        TextView dateText;
        ImageView stampImage;
    }

    public CalendarAdapter(Context context, int initialYear, int initialMonth) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mDateManager = new DateManager(context, initialYear, initialMonth);
        mDateList = mDateManager.getDays();

        loadSetting();

        createCharacter();
    }

    private void createCharacter() {
        Date currentDate = TimeManager.getInstance().getDate();
        // Only the shown month passes today's day number, e.g. the 14th passes 14; other months
        // use the overload without a day.
        if (mDateManager.isCurrentMonth(currentDate)) {
            // Locale.US keeps the digits ASCII so parseInt can read them.
            SimpleDateFormat sdf = new SimpleDateFormat("d", Locale.US);
            int currentDay = Integer.parseInt(sdf.format(currentDate));
            mCharacter = ACharacter.newInstance(mDateList, currentDay);
        } else {
            mCharacter = ACharacter.newInstance(mDateList);
        }
    }

    private void loadSetting() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        // A missing key reads as 0, which means the tablin style.
        mStamp = prefs.getInt("key_check_list_stamp", 0);
    }

    @Override
    public int getCount() {
        return mDateList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public int getMonth() {
        // Calendar.MONTH is zero-based, so January returns 0.
        return mDateManager.mCalendar.get(Calendar.MONTH);
    }

    public int getMonthImageResId() {
        if (mCharacter == null) {
            return 0;
        }
        return mCharacter.getCharacterImageResId();
    }

    public String getMonthMessage() {
        if (mCharacter == null) {
            return "";
        }
        return mCharacter.getMessage();
    }

    public String getTitle() {
        // MM pads the month to two digits.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年 MM月", Locale.JAPAN);
        return sdf.format(mDateManager.mCalendar.getTime());
    }

    public int getYear() {
        return mDateManager.mCalendar.get(Calendar.YEAR);
    }

    public void showNextMonth() {
        mDateManager.nextMonth();
        mDateList = mDateManager.getDays();
        // Observers run during this call, before createCharacter, so any that read the month image
        // or message while being notified still see the previous month's character.
        notifyDataSetChanged();

        createCharacter();
    }

    public void showPrevMonth() {
        mDateManager.prevMonth();
        mDateList = mDateManager.getDays();
        notifyDataSetChanged();

        createCharacter();
    }

    public void selectMonth(int year, int month) {
        mDateManager.selectMonth(year, month);
        mDateList = mDateManager.getDays();
        notifyDataSetChanged();

        createCharacter();
    }

    public void reload() {
        loadSetting();
        // Day scores stay as built at the last month change; only the stamp style is refreshed.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Inflates a cell only when none is recycled, and caches its two child views in a
        // ViewHolder tag for reuse.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_calendar_cell, parent, false);

            holder = new ViewHolder();
            holder.dateText = convertView.findViewById(R.id.dateTextView);
            holder.stampImage = convertView.findViewById(R.id.stampImageView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DataDate dataDate = mDateList.get(position);
        Date date = dataDate.mDate;

        SimpleDateFormat sdf = new SimpleDateFormat("d", Locale.JAPAN);
        holder.dateText.setText(sdf.format(date));

        // Adjacent-month cells still get a colour below, but their text is cleared so only the
        // shown month's numbers appear.
        if (mDateManager.isCurrentMonth(date)) {
            convertView.setBackgroundColor(Color.WHITE);
        } else {
            // 月以外のセルは背景色を灰色に
            convertView.setBackgroundColor(Color.LTGRAY);
            holder.dateText.setText("");
        }

        int dayOfWeek = mDateManager.getDayOfWeek(date);
        int dateTextColor;
        // Sunday is red, Saturday blue and every other weekday black.
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                dateTextColor = mContext.getResources().getColor(R.color.calendar_red);
                break;
            case Calendar.SATURDAY:
                dateTextColor = mContext.getResources().getColor(R.color.calendar_blue);
                break;
            default:
                dateTextColor = mContext.getResources().getColor(R.color.calendar_black);
                break;
        }
        holder.dateText.setTextColor(dateTextColor);

        if (mDateManager.isCurrentMonth(date)) {
            // The scale is reset to 1 because a recycled cell may still carry a tablin scale from
            // an earlier style.
            if (mStamp == 1) {
                holder.stampImage.setScaleX(1);
                holder.stampImage.setScaleY(1);

                if (dataDate.mScore == 1) {
                    holder.stampImage.setImageResource(R.drawable.stamp_maru);
                    holder.stampImage.setVisibility(View.VISIBLE);
                } else if (dataDate.mScore == 2) {
                    holder.stampImage.setImageResource(R.drawable.stamp_hanamaru);
                    holder.stampImage.setVisibility(View.VISIBLE);
                } else {
                    holder.stampImage.setVisibility(View.GONE);
                }
            } else {
                // With the tablin style the image stays the same and its size shows the score: 0.4
                // for 1 and 0.8 for 2.
                holder.stampImage.setImageResource(R.drawable.stamp_tablin);

                if (dataDate.mScore == 1) {
                    holder.stampImage.setScaleX(0.4f);
                    holder.stampImage.setScaleY(0.4f);
                    holder.stampImage.setVisibility(View.VISIBLE);
                } else if (dataDate.mScore == 2) {
                    holder.stampImage.setScaleX(0.8f);
                    holder.stampImage.setScaleY(0.8f);
                    holder.stampImage.setVisibility(View.VISIBLE);
                } else {
                    holder.stampImage.setVisibility(View.GONE);
                }
            }
        } else {
            holder.stampImage.setVisibility(View.GONE);
        }

        return convertView;
    }
}
