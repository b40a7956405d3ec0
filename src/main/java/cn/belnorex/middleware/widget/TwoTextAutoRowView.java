/*
 * Lays out two text views from a layout given by attribute. It shows "first · second" on one line
 * when that fits the width inside the padding, and otherwise puts the texts on two rows. setTexts
 * stores the strings and requests layout; onMeasure writes them into the views, picks one or two
 * rows, and sets the measured size from the child heights plus vertical padding. Without the
 * layout attribute there are no text views, so setTexts does nothing and the parent class's
 * measurement stands.
 */
package cn.belnorex.middleware.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.resources.ResourceIds;
import app.resources.StyleableAttrs;

/**
 * 两行文字控件
 * 1.宽度足够时，两段文字合并到第一行显示
 * 2.宽度不足时，分两行显示
 */
public class TwoTextAutoRowView extends LinearLayout {

    // 状态
    public TextView firstTextView;
    public TextView secondTextView;

    public String firstText;
    public String secondText;

    /**
     * 构造函数
     */
    public TwoTextAutoRowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoTextAutoRowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateLayout(context, attrs);
    }

    /**
     * 测量规格
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The normal measure runs first, so the early return below still leaves a measured size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (!hasTextViews()) {
            return;
        }
        // Texts are written again on each measure because the one-row case replaces the first
        // view's text with the merged string.
        firstTextView.setText(this.firstText);
        secondTextView.setText(this.secondText);

        // The size is taken whatever the spec mode.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // 去掉边距，真正文字区域
        int widthRestriction = widthSize - getPaddingStart() - getPaddingEnd();

        // 有一些只提示一行文字的，可能没有第二行文字。
        if (TextUtils.isEmpty(this.secondText)) {
            secondTextView.setVisibility(GONE);
            setMeasuredDimensionForOnlyHintTop(widthSize);
            return;
        }
        // Measured as one line with the first view's paint. Example: a width of 400 with padding
        // 16 on each side leaves 368, so the merged text fits only if it measures at most 368.
        float textWidth = firstTextView.getPaint().measureText(getMergeHint());
        if (textWidth <= widthRestriction) {
            // 在控件宽度内允许同行显示，展示正常业务所需的整合提示
            firstTextView.setText(getMergeHint());
            secondTextView.setVisibility(GONE);
            setMeasuredDimensionForOnlyHintTop(widthSize);
            return;
        }

        // 测量超过宽度后，不允许在同行显示，换到两行显示。
        // 注意，这里设置v.visible，分两步获取到的高度组合成实际控件高度。
        secondTextView.setVisibility(VISIBLE);
        setMeasuredDimensionForTwoHints(widthSize);
    }

    /**
     * 合并两行提示语
     */
    private String getMergeHint() {
        return firstText + " · " + secondText;
    }

    /**
     * 只有第一个文字，设置测量维度
     */
    private void setMeasuredDimensionForOnlyHintTop(int widthSize) {
        if (!hasTextViews()) {
            return;
        }
        int unSpecMeasureSpec = MeasureSpec.makeMeasureSpec(
                0, MeasureSpec.UNSPECIFIED);

        // The first view gets exactly the padded width and any height it needs, while this view
        // reports the full spec width.
        int widthSpecFirst = MeasureSpec.makeMeasureSpec(
                Math.max(0, widthSize - getPaddingStart() - getPaddingEnd()), MeasureSpec.EXACTLY);

        firstTextView.measure(widthSpecFirst, unSpecMeasureSpec);

        int heightFirst = firstTextView.getMeasuredHeight();
        setMeasuredDimension(widthSize, heightFirst + getPaddingTop() + getPaddingBottom());
    }

    /**
     * 两个文字，设置测量维度
     */
    private void setMeasuredDimensionForTwoHints(int widthSize) {
        if (!hasTextViews()) {
            return;
        }
        int unSpecMeasureSpec = MeasureSpec.makeMeasureSpec(
                0, MeasureSpec.UNSPECIFIED);

        int widthSpecFirst = MeasureSpec.makeMeasureSpec(
                Math.max(0, widthSize - getPaddingStart() - getPaddingEnd()), MeasureSpec.EXACTLY);

        firstTextView.measure(widthSpecFirst, unSpecMeasureSpec);
        secondTextView.measure(widthSpecFirst, unSpecMeasureSpec);

        int heightFirst = firstTextView.getMeasuredHeight();
        int heightSecond = secondTextView.getMeasuredHeight();
        // Both rows are measured at the same exact width and stacked, so the height is their sum
        // plus vertical padding.
        setMeasuredDimension(widthSize, heightFirst + heightSecond + getPaddingTop() + getPaddingBottom());
    }

    /**
     * 两个文字都找齐
     */
    public final boolean hasTextViews() {
        return this.firstTextView != null && this.secondTextView != null;
    }

    /**
     * 填充布局
     */
    public void inflateLayout(Context context, @Nullable AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.TwoTextAutoRowView);
        int layout = array.getResourceId(StyleableAttrs.TwoTextAutoRowView_layout, 0);
        array.recycle();
        // Without a layout attribute nothing is inflated, and both view fields stay null.
        if (layout == 0) {
            return;
        }
        View.inflate(context, layout, this);
        // Both ids must exist in the inflated layout, or hasTextViews stays false and the view
        // never switches between one and two rows.
        this.firstTextView = findViewById(ResourceIds.firstText);
        this.secondTextView = findViewById(ResourceIds.secondText);
    }

    /**
     * 设置文字
     */
    public void setTexts(String firstText, String secondText) {
        // Texts given while the views are missing are dropped, not kept for later.
        if (!hasTextViews()) {
            return;
        }
        this.firstText = firstText;
        this.secondText = secondText;
        requestLayout();
    }

}
