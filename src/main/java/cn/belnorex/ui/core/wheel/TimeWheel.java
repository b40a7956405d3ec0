/*
 * Places six WheelView pickers (year, month, day, hour, minute, second) side by side in a
 * horizontal row and keeps the day wheel's range in step with the chosen year and month. Each
 * wheel holds a zero-based position, which the code turns into a value by adding minYear for
 * years, 1 for months and days, and nothing for the time fields. Construction builds the wheels,
 * pushes the text size and applies the display type. The other appearance setters store a field
 * and then push it to every wheel. Listeners on the year and month wheels recompute the day range
 * and clamp the day position when it falls past the new end.
 */
package cn.belnorex.ui.core.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;

import cn.belnorex.ui.core.LabelIds;
import cn.belnorex.ui.core.LayoutIds;
import cn.belnorex.ui.core.wheel.base.WheelView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 时间滚轮
 */
public class TimeWheel extends LinearLayout {

    /**
     * Selects which wheels setType leaves visible; the rest are set to GONE but keep their
     * positions.
     */
    public enum Type {//显示类型
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH
    }

    //大小月month
    public final List<String> thirtyOneDayMonths = Arrays.asList("1", "3", "5", "7", "8", "10", "12");
    /**
     * Month numbers are held as strings, so updateDayRange looks them up with
     * String.valueOf(month); a month in neither list falls through to the February rule.
     */
    public final List<String> thirtyDayMonths = Arrays.asList("4", "6", "9", "11");

    /**
     * Read only while initViews builds the wheels, so changing it after construction does not
     * affect the existing wheels.
     */
    public int gravity = Gravity.CENTER;
    public Type type = Type.ALL;

    /**
     * A year's position is the year minus minYear, so with the default 1900 the year 2024 sits at
     * 124; setYearRange rewrites both bounds.
     */
    public int minYear = 1900;// min year
    public int maxYear = 2100;// max year

    public float textSize = 18;
    public float lineSpacingMultiplier = 1.6f;

    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView dayWheel;
    public WheelView hourWheel;
    public WheelView minuteWheel;
    public WheelView secondWheel;

    /**
     * Kept as fields because their ranges change later: yearAdapter in setYearRange and dayAdapter
     * in updateDayRange.
     */
    public NumberWheelAdapter yearAdapter;
    public NumberWheelAdapter dayAdapter;

    /**
     * These are color resource ids, not color values, and they reach the wheels only through the
     * apply methods.
     */
    @ColorRes
    public int dividerColor;
    @ColorRes
    public int textCenterColor;
    @ColorRes
    public int textOutColor;

    public TimeWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    /**
     * initViews must run first because applyTextSize and setType dereference the wheel fields;
     * line spacing and colors are not applied here.
     */
    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        initViews(context, attrs, defStyleAttr);
        applyTextSize();
        setType(type);
    }

    public final void initViews(Context context, AttributeSet attrs, int defStyleAttr) {

        // Calendar.MONTH is zero-based (January is 0), so monthNow serves directly as the month
        // wheel position and gets 1 added before it is passed to updateDayRange.
        Calendar calendar = Calendar.getInstance();
        int yearNow = calendar.get(Calendar.YEAR);
        int monthNow = calendar.get(Calendar.MONTH);
        int dayNow = calendar.get(Calendar.DAY_OF_MONTH);
        int hourNow = calendar.get(Calendar.HOUR_OF_DAY);
        int minuteNow = calendar.get(Calendar.MINUTE);
        int secondNow = calendar.get(Calendar.SECOND);

        // 年
        yearWheel = (WheelView) LayoutInflater
                .from(context)
                .inflate(LayoutIds.wheelView, null);
        yearAdapter = new NumberWheelAdapter(minYear, maxYear);
        yearWheel.setAdapter(yearAdapter);// 设置"年"的显示数据
        yearWheel.setLabel(context.getString(LabelIds.year));// 添加文字
        yearWheel.setCurrentItem(yearNow - minYear);// 初始化时显示的数据
        yearWheel.setGravity(gravity);

        // Zero width with weight 1 gives each visible wheel an equal share of the row.
        addView(yearWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        // 月
        monthWheel = (WheelView) LayoutInflater
                .from(context)
                .inflate(LayoutIds.wheelView, null);
        monthWheel.setAdapter(new NumberWheelAdapter(1, 12));
        monthWheel.setLabel(context.getString(LabelIds.month));
        monthWheel.setCurrentItem(monthNow);
        monthWheel.setGravity(gravity);

        addView(monthWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        // 日
        dayWheel = (WheelView) LayoutInflater
                .from(context)
                .inflate(LayoutIds.wheelView, null);
        dayAdapter = new NumberWheelAdapter();
        // The day range is set before the adapter is attached and before the day position is
        // chosen, so the 31st (position 30) exists when the current month has 31 days.
        updateDayRange(yearNow, monthNow + 1);
        dayWheel.setAdapter(dayAdapter);
        dayWheel.setLabel(context.getString(LabelIds.day));
        dayWheel.setCurrentItem(dayNow - 1);
        dayWheel.setGravity(gravity);

        addView(dayWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        // 时
        hourWheel = (WheelView) LayoutInflater
                .from(context)
                .inflate(LayoutIds.wheelView, null);
        hourWheel.setAdapter(new NumberWheelAdapter(0, 23));
        hourWheel.setLabel(context.getString(LabelIds.hour));
        hourWheel.setCurrentItem(hourNow);
        hourWheel.setGravity(gravity);

        addView(hourWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        // 分
        minuteWheel = (WheelView) LayoutInflater
                .from(context)
                .inflate(LayoutIds.wheelView, null);
        minuteWheel.setAdapter(new NumberWheelAdapter(0, 59));
        minuteWheel.setLabel(context.getString(LabelIds.minute));
        minuteWheel.setCurrentItem(minuteNow);
        minuteWheel.setGravity(gravity);

        addView(minuteWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        // 秒
        secondWheel = (WheelView) LayoutInflater
                .from(context)
                .inflate(LayoutIds.wheelView, null);
        secondWheel.setAdapter(new NumberWheelAdapter(0, 59));
        secondWheel.setLabel(context.getString(LabelIds.second));
        secondWheel.setCurrentItem(secondNow);
        secondWheel.setGravity(gravity);

        addView(secondWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        // The position becomes a year by adding minYear, and the month is the month wheel's
        // position plus 1. Days start at 1, so the last valid position is getMaxValue() - 1.
        // Moving from a leap year to a common year with February selected gives a maximum of 28,
        // so a day position of 28 (the 29th) is clamped to 27.
        yearWheel.setOnItemSelectedListener(position -> {
            int year = position + minYear;
            updateDayRange(year, monthWheel.getCurrentItem() + 1);
            int maxIndex = dayAdapter.getMaxValue() - 1;
            int currentDay = dayWheel.getCurrentItem();
            if (currentDay > maxIndex)
                dayWheel.setCurrentItem(maxIndex);
        });
        // This applies the same clamping as the year listener, with the year read from the year
        // wheel. Going from 31 March to April gives a maximum of 30, so position 30 becomes 29.
        monthWheel.setOnItemSelectedListener(position -> {
            int year = yearWheel.getCurrentItem() + minYear;
            int month = position + 1;
            updateDayRange(year, month);
            int maxIndex = dayAdapter.getMaxValue() - 1;
            int currentDay = dayWheel.getCurrentItem();
            if (currentDay > maxIndex)
                dayWheel.setCurrentItem(maxIndex);
        });
    }

    /**
     * 设置"年"、"月"、"日"、"时"、"分"、"秒"的单位标签
     *
     * @param year
     * @param month
     * @param day
     * @param hour
     * @param minute
     * @param second
     */
    public void setLabels(String year, String month, String day, String hour, String minute, String second) {
        // A null argument leaves that wheel's current label unchanged, so callers can replace only
        // some of the labels.
        if (year != null)
            yearWheel.setLabel(year);
        if (month != null)
            monthWheel.setLabel(month);
        if (day != null)
            dayWheel.setLabel(day);
        if (hour != null)
            hourWheel.setLabel(hour);
        if (minute != null)
            minuteWheel.setLabel(minute);
        if (second != null)
            secondWheel.setLabel(second);
    }

    /**
     * 应用条目间距倍数
     */
    public final void applyLineSpacing() {
        dayWheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        monthWheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        yearWheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        hourWheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        minuteWheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        secondWheel.setLineSpacingMultiplier(lineSpacingMultiplier);
    }

    /**
     * 返回选中的时间字符串：
     * 年-月-日 时:分:秒
     *
     * @return
     */
    public String getTime() {
        // Values are written without zero padding, for example 2024-3-5 9:7:0, and every wheel is
        // read, including any that setType has hidden.
        StringBuffer sb = new StringBuffer();
        sb.append((yearWheel.getCurrentItem() + minYear)).append("-")
                .append((monthWheel.getCurrentItem() + 1)).append("-")
                .append((dayWheel.getCurrentItem() + 1)).append(" ")
                .append(hourWheel.getCurrentItem()).append(":")
                .append(minuteWheel.getCurrentItem()).append(":")
                .append(secondWheel.getCurrentItem());
        return sb.toString();
    }

    /**
     * 设置时间
     *
     * @param year
     * @param month
     * @param day
     * @param hour
     * @param minute
     * @param second
     */
    public void setDate(int year, int month, int day, int hour, int minute, int second) {
        // Month and day are one-based inputs, while hour, minute and second map straight to
        // positions; none of the arguments is bounds-checked here.
        yearWheel.setCurrentItem(year - minYear);
        monthWheel.setCurrentItem(month - 1);
        // The day range is recomputed before the day position is set, so 29 February can be
        // reached when the year is a leap year.
        updateDayRange(year, month);
        dayWheel.setCurrentItem(day - 1);
        hourWheel.setCurrentItem(hour);
        minuteWheel.setCurrentItem(minute);
        secondWheel.setCurrentItem(second);
    }

    /**
     * Set the divider color.
     */
    public final void applyDividerColor() {
        dayWheel.setDividerColor(dividerColor);
        monthWheel.setDividerColor(dividerColor);
        yearWheel.setDividerColor(dividerColor);
        hourWheel.setDividerColor(dividerColor);
        minuteWheel.setDividerColor(dividerColor);
        secondWheel.setDividerColor(dividerColor);
    }

    /**
     * Set the color of item in the middle.
     */
    public final void applyTextCenterColor() {
        dayWheel.setTextCenterColor(textCenterColor);
        monthWheel.setTextCenterColor(textCenterColor);
        yearWheel.setTextCenterColor(textCenterColor);
        hourWheel.setTextCenterColor(textCenterColor);
        minuteWheel.setTextCenterColor(textCenterColor);
        secondWheel.setTextCenterColor(textCenterColor);
    }

    /**
     * Set the color of other item.
     */
    public final void applyTextOutColor() {
        dayWheel.setTextOutColor(textOutColor);
        monthWheel.setTextOutColor(textOutColor);
        yearWheel.setTextOutColor(textOutColor);
        hourWheel.setTextOutColor(textOutColor);
        minuteWheel.setTextOutColor(textOutColor);
        secondWheel.setTextOutColor(textOutColor);
    }

    /**
     * Set text size.
     */
    public final void applyTextSize() {
        dayWheel.setTextSize(textSize);
        monthWheel.setTextSize(textSize);
        yearWheel.setTextSize(textSize);
        hourWheel.setTextSize(textSize);
        minuteWheel.setTextSize(textSize);
        secondWheel.setTextSize(textSize);
    }

    /**
     * 设置可选范围
     *
     * @param min 最小年
     * @param max 最大年
     */
    public void setYearRange(int min, int max) {
        // If either bound is zero or min is greater than max, the range is left untouched.
        if (min == 0 || max == 0 || min > max) return;

        // The current year is read with the old minYear before the bounds change and is then
        // clamped. For example, a current year of 2024 with a new range of 2030–2050 becomes 2030,
        // which is position 0.
        int currentYear = yearWheel.getCurrentItem() + minYear;
        if (currentYear < min) {
            currentYear = min;
        } else if (currentYear > max) {
            currentYear = max;
        }
        minYear = min;
        maxYear = max;
        // The adapter gets the new range before the position is set, so the index is computed
        // against the new minYear.
        yearAdapter.setRange(minYear, maxYear);
        yearWheel.setCurrentItem(currentYear - minYear);
    }

    /**
     * 判断大小月及是否闰年
     *
     * @param year
     * @param month
     */
    public final void updateDayRange(int year, int month) {

        // 31-day months get the range 1–31 and 30-day months get 1–30; any other month uses
        // February's length.
        if (thirtyOneDayMonths.contains(String.valueOf(month))) {
            dayAdapter.setRange(1, 31);
        } else if (thirtyDayMonths.contains(String.valueOf(month))) {
            dayAdapter.setRange(1, 30);
        } else {
            // This is the Gregorian leap rule (divisible by 4 but not by 100, or divisible by
            // 400), so 2024 and 2000 give 29 days while 1900 gives 28.
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                dayAdapter.setRange(1, 29);
            } else {
                dayAdapter.setRange(1, 28);
            }
        }

    }

    /**
     * The value is applied straight to each wheel and stored in no field, so nothing re-applies it
     * later.
     */
    public void setCyclic(boolean cyclic) {
        yearWheel.setCyclic(cyclic);
        monthWheel.setCyclic(cyclic);
        dayWheel.setCyclic(cyclic);
        hourWheel.setCyclic(cyclic);
        minuteWheel.setCyclic(cyclic);
        secondWheel.setCyclic(cyclic);
    }

    /**
     * 设置条目间距倍数
     *
     * @param lineSpacingMultiplier 默认1.6
     */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        applyLineSpacing();
    }

    /**
     * 设置显示类型
     *
     * @param type
     */
    public void setType(Type type) {
        // All wheels are made visible first, then the ones not used by this type are set to GONE.
        this.type = type;
        yearWheel.setVisibility(VISIBLE);
        monthWheel.setVisibility(VISIBLE);
        dayWheel.setVisibility(VISIBLE);
        hourWheel.setVisibility(VISIBLE);
        minuteWheel.setVisibility(VISIBLE);
        secondWheel.setVisibility(VISIBLE);
        // MONTH_DAY_HOUR_MIN hides the year and second wheels, and HOURS_MINS leaves only the hour
        // and minute wheels visible.
        switch (type) {
            case ALL:
                break;
            case YEAR_MONTH_DAY:
                hourWheel.setVisibility(GONE);
                minuteWheel.setVisibility(GONE);
                secondWheel.setVisibility(GONE);
                break;
            case HOURS_MINS:
                yearWheel.setVisibility(GONE);
                monthWheel.setVisibility(GONE);
                dayWheel.setVisibility(GONE);
                secondWheel.setVisibility(GONE);
                break;
            case MONTH_DAY_HOUR_MIN:
                yearWheel.setVisibility(GONE);
                secondWheel.setVisibility(GONE);
                break;
            case YEAR_MONTH:
                dayWheel.setVisibility(GONE);
                hourWheel.setVisibility(GONE);
                minuteWheel.setVisibility(GONE);
                secondWheel.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    /***
     * 设置滚轮分割线颜色
     *
     * @param dividerColor
     */
    public void setWheelDividerColor(@ColorRes int dividerColor) {
        // Each appearance setter stores the value first because its apply method reads the field,
        // not the argument.
        this.dividerColor = dividerColor;
        applyDividerColor();
    }

    /***
     * 设置滚轮被选中条目字体颜色
     *
     * @param textCenterColor
     */
    public void setWheelTextColorCenter(@ColorRes int textCenterColor) {
        this.textCenterColor = textCenterColor;
        applyTextCenterColor();
    }

    /***
     * 设置滚轮非选中条目字体颜色
     *
     * @param textOutColor
     */
    public void setWheelTextColorOut(@ColorRes int textOutColor) {
        this.textOutColor = textOutColor;
        applyTextOutColor();
    }

    /***
     * 设置滚轮字体大小
     *
     * @param textSize
     */
    public void setWheelTextSize(float textSize) {
        this.textSize = textSize;
        applyTextSize();
    }

}
