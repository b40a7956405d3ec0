/*
 * Supplies the consecutive integers from minValue to maxValue inclusive to a wheel, mapping
 * position i to minValue + i.
 */
package cn.belnorex.ui.core.wheel;

import app.observer.WheelAdapter;

/**
 * 数字滚轮的Adapter
 */
public class NumberWheelAdapter extends WheelAdapter<Integer> {

    public int minValue;
    public int maxValue;

    public NumberWheelAdapter() {
        this(0, 9);
    }

    public NumberWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemCount() {
        // The count is inclusive, so the default range 0–9 gives 10 items.
        return maxValue - minValue + 1;
    }

    @Override
    public Integer getItem(int index) {
        if (index >= 0 && index < getItemCount()) {
            return minValue + index;
        }
        // A position outside the range gives 0 rather than throwing.
        return 0;
    }

    public int getMaxValue() {
        return maxValue;
    }

    /**
     * 返回特定值对应的下标
     *
     * @param value
     * @return
     */
    @Override
    public int indexOf(Integer value) {
        if (value == null) return -1;
        // Inverse of getItem with no range check; for example, with minValue 1900 the value 2024
        // maps to 124.
        return value - minValue;
    }

    /**
     * 设置取值范围
     *
     * @param minValue
     * @param maxValue
     */
    public void setRange(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        // Both bounds are stored before notifyChanged runs.
        notifyChanged();
    }

}
