// Stand-in for the MPAndroidChart fork (com.github.mikephil.charting), which no registry serves:
// slices of a circle, with an optional hole and centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends Chart<PieData> {
    private final RectF mCircleBox = new RectF();
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Made in init(), which Chart's constructor calls before this class's field initializers run.
    private Paint mHolePaint;
    private Paint mCenterTextPaint;
    private boolean mDrawHole = true;
    private boolean mUsePercentValues = false;
    private boolean mDrawEntryLabels = true;
    private boolean mDrawCenterText = true;
    private boolean mRotateEnabled = true;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private float mRotationAngle = 270f;
    private float mMinAngleForSlices = 0f;
    private CharSequence mCenterText = "";

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint.setColor(Color.WHITE);
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterTextPaint.setColor(Color.BLACK);
    }

    /**
     * Here this only redraws, whereas MPAndroidChart's pie chart first recomputes min/max, slice
     * angles, legend and offsets.
     */
    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected void calculateOffsets() {
    }

    @Override
    protected void calcMinMax() {
    }

    /**
     * Only the slices, the hole and one line of centre text are drawn here. Entry labels, values,
     * the transparent circle, percent values and the minimum slice angle are stored but never
     * used, unlike MPAndroidChart's pie renderer.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSet() == null) return;
        float size = Math.min(getWidth(), getHeight()) - 2 * (mExtraLeftOffset + mExtraRightOffset) / 2f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2f;
        mCircleBox.set(cx - r, cy - r, cx + r, cy + r);
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount() && sum > 0f; i++) {
            float sweep = set.getEntryForIndex(i).getY() / sum * 360f;
            mSlicePaint.setColor(set.getColor(i));
            canvas.drawArc(mCircleBox, angle, sweep, true, mSlicePaint);
            angle += sweep;
        }
        if (mDrawHole) canvas.drawCircle(cx, cy, r * mHoleRadiusPercent / 100f, mHolePaint);
        if (mDrawCenterText && mCenterText != null) canvas.drawText(mCenterText.toString(), cx, cy, mCenterTextPaint);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHolePaint.setColor(color);
    }

    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    /**
     * This and setTransparentCircleAlpha ignore their argument, while MPAndroidChart applies both
     * to the transparent circle around the hole.
     */
    public void setTransparentCircleColor(int color) {
    }

    public void setTransparentCircleAlpha(int alpha) {
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /**
     * This and setEntryLabelTextSize ignore their argument, while MPAndroidChart styles the slice
     * labels with them.
     */
    public void setEntryLabelColor(int color) {
    }

    public void setEntryLabelTextSize(float size) {
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterTextColor(int color) {
        mCenterTextPaint.setColor(color);
    }

    public void setCenterTextSize(float sizeDp) {
        mCenterTextPaint.setTextSize(com.github.mikephil.charting.utils.Utils.convertDpToPixel(sizeDp));
    }

    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    /**
     * The angle is kept as given, whereas MPAndroidChart also keeps a copy normalised into 0 to
     * 360.
     */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setMinAngleForSlices(float minAngle) {
        mMinAngleForSlices = minAngle;
    }
}
