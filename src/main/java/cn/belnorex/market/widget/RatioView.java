/*
 * Draws a bar split into left, middle and right segments, colored from XML attributes or setters
 * and sized in proportion to three values. The constructor runs init, which inflates the bar
 * layout into this frame, finds the three segments and applies any colors or drawables given in
 * XML. setRatios then turns each value into its share of the total and uses it as a layout weight.
 * Its casts hold only if the segments sit inside a LinearLayout.
 */
package cn.belnorex.market.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.math.BigDecimal;

import app.res2.ColorRes2;
import app.res2.LayoutIds2;
import marketres.StyleableRes2;
import app.res2.ViewIds;

import math.DecimalUtils;

/**
 * 多彩的进度图
 */
public class RatioView extends FrameLayout {
    public Context context;


    /**
     * Segment views, assigned in init; every setter below assumes they were found in the inflated
     * layout.
     */
    public View leftView,middleView,rightView;


    public RatioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        this.context = context;
        View ratioView = LayoutInflater.from(context).inflate(LayoutIds2.market_layout_ratio, this);

        leftView = ratioView.findViewById(ViewIds.v_left);
        middleView = ratioView.findViewById(ViewIds.v_middle);
        rightView = ratioView.findViewById(ViewIds.v_right);

        // With no attributes, the segments keep the look defined by the inflated layout.
        if(attrs == null){
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes2.RatioView);

        //左面颜色的设置
        Drawable leftDrawable = typedArray.getDrawable(StyleableRes2.RatioView_left_drawable);
        // A drawable attribute takes priority; only without it is the color attribute read,
        // falling back to the default color resource.
        if(leftDrawable == null){
            int leftColor = typedArray.getColor(StyleableRes2.RatioView_left_drawable_color, ContextCompat.getColor(context, ColorRes2.ratio_left_default));
            leftView.setBackgroundColor(leftColor);
        }else {
            //控件 drawable 的设置
            leftView.setBackground(leftDrawable);
        }
        //中面颜色的设置
        Drawable middleDrawable = typedArray.getDrawable(StyleableRes2.RatioView_middle_drawable);
        if(middleDrawable == null){
            int middleColor = typedArray.getColor(StyleableRes2.RatioView_middle_drawable_color, ContextCompat.getColor(context, ColorRes2.ratio_middle_default));
            // A white middle color leaves the middle segment as the layout defined it, so white
            // acts as no middle segment. Any other color, or a drawable, shows it.
            if(middleColor != Color.WHITE){
                middleView.setBackgroundColor(middleColor);
                middleView.setVisibility(VISIBLE);
            }
        }else {
            middleView.setBackground(middleDrawable);
            middleView.setVisibility(VISIBLE);
        }
        //右面颜色的设置
        Drawable rightDrawable = typedArray.getDrawable(StyleableRes2.RatioView_right_drawable);
        if(rightDrawable == null){
            int rightColor = typedArray.getColor(StyleableRes2.RatioView_right_drawable_color, ContextCompat.getColor(context, ColorRes2.ratio_right_default));
            rightView.setBackgroundColor(rightColor);
        }else {
            rightView.setBackground(rightDrawable);
        }
        // Recycled only after all three segments have read their attributes.
        typedArray.recycle();
    }


    /**
     * Each value is divided by the sum of all three at scale 2 and set as that segment's weight,
     * with width 0 so that weight alone decides width. For example, 1, 1 and 2 sum to 4 and give
     * weights 0.25, 0.25 and 0.5. Any exception is swallowed, which leaves segments not yet
     * updated at their old size.
     */
    public void setRatios(double leftRatio,double middleRatio,double rightRatio) {
        try {
            //和
            BigDecimal totalRatio = DecimalUtils.sumStrings(String.valueOf(leftRatio),String.valueOf(rightRatio),String.valueOf(middleRatio));

            BigDecimal leftWeight = DecimalUtils.divideWithScale(leftRatio,totalRatio.doubleValue(),2);
            BigDecimal middleWeight = DecimalUtils.divideWithScale(middleRatio, totalRatio.doubleValue(),2);
            BigDecimal rightWeight = DecimalUtils.divideWithScale(rightRatio,totalRatio.doubleValue(),2);
            //对左面的设置
            LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) leftView.getLayoutParams();
            leftParams.weight = leftWeight.floatValue();
            leftParams.width = 0;
            leftView.setLayoutParams(leftParams);
            //对中面的设置
            LinearLayout.LayoutParams middleParams = (LinearLayout.LayoutParams) middleView.getLayoutParams();
            middleParams.weight = middleWeight.floatValue();
            middleParams.width = 0;
            middleView.setLayoutParams(middleParams);
            // Setting ratios always shows the middle segment, even one left hidden by a white
            // color.
            middleView.setVisibility(VISIBLE);
            //对右面的设置
            LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) rightView.getLayoutParams();
            rightParams.weight = rightWeight.floatValue();
            rightParams.width = 0;
            rightView.setLayoutParams(rightParams);
        }catch (Exception e){
            //这里出异常了就不做一个进度走势图了
        }
    }

    //对左面颜色的设置
    public void setLeftColor(int color) {
        leftView.setBackgroundColor(color);
    }

    //对中间的进度 颜色的设置
    public void setMiddleColor(int color){
        // Also shows the segment, undoing the white-color case in init.
        middleView.setVisibility(VISIBLE);
        middleView.setBackgroundColor(color);
    }

    public void setMiddleViewVisibility(int visible){
        middleView.setVisibility(visible);
    }

    //处理右面颜色的设置
    public void setRightColor(int color) {
        rightView.setBackgroundColor(color);
    }
}
