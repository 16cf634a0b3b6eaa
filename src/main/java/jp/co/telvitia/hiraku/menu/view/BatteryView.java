/*
 * Draws a horizontal battery gauge with a nub on the left, a coloured level bar, a percentage
 * label on the right and a charging label, all fed by battery-changed broadcasts. The receiver is
 * registered while the view is visible and dropped when it is hidden or detached. onLayout sizes
 * every rectangle and text position once per bounds change, the receiver updates level, status and
 * bar paint and then invalidates, and onDraw only paints from those shared fields.
 */
package jp.co.telvitia.hiraku.menu.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.View;

import jp.co.telvitia.hiraku.R;

public class BatteryView extends View {
    public BatteryView(Context context) {
        super(context);
        createPaintObjects();
            }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        createPaintObjects();
            }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createPaintObjects();
            }

    /**
     * Ties the receiver to visibility so updates arrive only while the gauge shows; the null
     * checks stop repeated calls from registering twice or unregistering nothing.
     */
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (visibility == View.VISIBLE) {
            if (mBatteryReceiver == null) {
                mBatteryReceiver = new BatteryReceiver();
                // Battery-changed is a sticky broadcast, so registering normally hands over the
                // current state at once instead of waiting for the next change.
                getContext().registerReceiver(mBatteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            }
        } else {
            if (mBatteryReceiver != null) {
                getContext().unregisterReceiver(mBatteryReceiver);
                mBatteryReceiver = null;
            }
        }
    }

    /**
     * A view can be detached without a visibility change, so the receiver is released here as
     * well; clearing the field lets a later VISIBLE call register again.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (mBatteryReceiver != null) {
            getContext().unregisterReceiver(mBatteryReceiver);
            mBatteryReceiver = null;
        }
    }

    /**
     * Sizes scale with height h, and the bar stops short of the widest label. With w 200 and h 40:
     * text size 20, the nub spans x 2 to 10 and y 10 to 30, and the outer box spans x 10 to 200 -
     * ww - 12.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (!changed) return;

        int w = right - left;
                int h = bottom - top;

        // Number
        float tsize = 0.5f * h;
        mLevelTextPaint.setTextSize(tsize);
        // Measuring the 100% label reserves room for the longest value, so the bar keeps its size
        // as the level changes.
        String tmax = getContext().getString(R.string.battery_level_percent, 100);
        float ww = mLevelTextPaint.measureText(tmax);
    
        // Convex
        mPictureConvexRect.set(2, 0.25f * h, 0.05f * w, 0.75f * h);
    
        // Outer
        mPictureOuterRect.set(mPictureConvexRect.right, 2, w - ww - 12, h - 2);
    
        // Inner
        float mppr = 0.1f * h;
        // Corner radius and inset share one value; with h 40 both are 4, so the inner rect is the
        // outer one shrunk by 4 on each side.
        mPictureOuterRectRound = mppr;
        mPictureInnerRect.set(mPictureOuterRect.left + mppr,
                mPictureOuterRect.top + mppr,
                mPictureOuterRect.right - mppr,
                mPictureOuterRect.bottom - mppr);
    
        // Level
        mPictureLevelRect.set(mPictureInnerRect);
        
        // Text
        Paint.FontMetrics metrics = mLevelTextPaint.getFontMetrics();

        mLevelTextBaseX = mPictureOuterRect.right + 10;
        // Ascent is negative and descent positive, so subtracting half their sum centres the
        // glyphs vertically on y = h / 2.
        mLevelTextBaseY = tsize - (metrics.ascent + metrics.descent) / 2;
        
        // CHARGING
        mStatusTextPaint.setTextSize(tsize);
        mStatusTextBorderPaint.setTextSize(tsize);

        metrics = mStatusTextPaint.getFontMetrics();
        ww = mStatusTextPaint.measureText(getContext().getText(R.string.battery_status_charging).toString());
        // Centres the charging label over the inner rect, reusing ww for that label's width.
        mStatusTextBaseX = mPictureInnerRect.left + mPictureInnerRect.width() / 2.0f - (ww / 2.0f);
        mStatusTextBaseY = tsize - (metrics.ascent + metrics.descent) / 2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Each shape is stroked, then filled: the 4px stroke straddles the edge, so the white fill
        // hides its inner half and leaves a thin black outline.
        canvas.drawRect(mPictureConvexRect, mBackgroundBorderPaint);
        canvas.drawRoundRect(mPictureOuterRect, mPictureOuterRectRound, mPictureOuterRectRound, mBackgroundBorderPaint);
        canvas.drawRect(mPictureConvexRect, mBackgroundPaint);
        canvas.drawRoundRect(mPictureOuterRect, mPictureOuterRectRound, mPictureOuterRectRound, mBackgroundPaint);
        canvas.drawRect(mPictureInnerRect, mEmptyPaint);
    
        // The bar grows leftward from the inner right edge; with inner width 100 and level 0.3,
        // left becomes right - 30, while top, bottom and right keep their onLayout values.
        mPictureLevelRect.left = mPictureInnerRect.right - (mPictureInnerRect.width() * mLevelFloat);
        canvas.drawRect(mPictureLevelRect, mLevelPaint);
    
        // Number
        canvas.drawText(getContext().getString(R.string.battery_level_percent, mLevelInt), mLevelTextBaseX, mLevelTextBaseY, mLevelTextPaint);
    
        // CHARGING?
        if (mStatus == BatteryManager.BATTERY_STATUS_CHARGING) {
            // The white outline goes down first and the black fill over it, keeping the label
            // readable on any bar colour.
            canvas.drawText(getContext().getString(R.string.battery_status_charging), mStatusTextBaseX, mStatusTextBaseY, mStatusTextBorderPaint);    
            canvas.drawText(getContext().getString(R.string.battery_status_charging), mStatusTextBaseX, mStatusTextBaseY, mStatusTextPaint);
        }
    }

    /**
     * Called from every constructor after the field initializers have run, so each final Paint
     * already exists here.
     */
    private void createPaintObjects() {
        // Back grond
        mBackgroundBorderPaint.setColor(Color.BLACK);
        mBackgroundBorderPaint.setStrokeWidth(4);
        mBackgroundBorderPaint.setStyle(Paint.Style.STROKE);
        mBackgroundBorderPaint.setAntiAlias(true);
    
        mBackgroundPaint.setColor(Color.WHITE);
        mBackgroundPaint.setAntiAlias(true);
    
        mEmptyPaint.setColor(Color.GRAY);
    
        // Level
        mLevelHighPaint.setColor(Color.rgb(0, 204, 0));
        mLevelMiddlePaint.setColor(Color.rgb(230, 230, 0));
        mLevelLowPaint.setColor(Color.rgb(230, 0, 0));
        // Until the first broadcast the bar uses the gray empty paint, matching the empty area.
        mLevelPaint = mEmptyPaint;

        // Number
        mLevelTextPaint.setColor(Color.BLACK);
        mLevelTextPaint.setAntiAlias(true);
    
        // CHARGING
        mStatusTextBorderPaint.setColor(Color.WHITE);
        mStatusTextBorderPaint.setStrokeWidth(5);
        mStatusTextBorderPaint.setStyle(Paint.Style.STROKE);
        mStatusTextBorderPaint.setAntiAlias(true);
    
        mStatusTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mStatusTextPaint.setColor(Color.BLACK);
        mStatusTextPaint.setAntiAlias(true);
        mStatusTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public class BatteryReceiver extends BroadcastReceiver {
        private BatteryReceiver() {
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                BatteryView.this.mStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

                // Casting before dividing keeps the fraction: level 45 over scale 100 gives 0.45,
                // then 45 as the whole percent.
                BatteryView.this.mLevelFloat = (float) intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) / intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                BatteryView.this.mLevelInt = (int) (BatteryView.this.mLevelFloat * 100);

                // Below 20 it is red, below 50 yellow, otherwise green; 45 picks yellow.
                BatteryView.this.mLevelPaint = (BatteryView.this.mLevelInt < 20)
                        ? BatteryView.this.mLevelLowPaint
                        : ((BatteryView.this.mLevelInt < 50) ? BatteryView.this.mLevelMiddlePaint : BatteryView.this.mLevelHighPaint);

                // Schedules onDraw to paint the new values.
                BatteryView.this.invalidate();
            }
        }
    }

    private float mLevelFloat;
    private final Paint mBackgroundBorderPaint = new Paint();
    private final Paint mBackgroundPaint = new Paint();
    private final Paint mEmptyPaint = new Paint();
    private final Paint mLevelHighPaint = new Paint();
    private final Paint mLevelMiddlePaint = new Paint();
    private final Paint mLevelLowPaint = new Paint();
    private final Paint mLevelTextPaint = new Paint();
    private final Paint mStatusTextBorderPaint = new Paint();
    private final Paint mStatusTextPaint = new Paint();
    private final RectF mPictureConvexRect = new RectF();
    private final RectF mPictureOuterRect = new RectF();
    private final RectF mPictureInnerRect = new RectF();
    private final RectF mPictureLevelRect = new RectF();

    private int mStatus;
    private int mLevelInt;
    private Paint mLevelPaint = new Paint();
    private float mLevelTextBaseX;
    private float mLevelTextBaseY;
    private float mStatusTextBaseX;
    private float mStatusTextBaseY;
    private float mPictureOuterRectRound;
    /**
     * Non-null exactly while registered; the visibility and detach handlers rely on this to avoid
     * registering twice.
     */
    private BatteryReceiver mBatteryReceiver;

}
