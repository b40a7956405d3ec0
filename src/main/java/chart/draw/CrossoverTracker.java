package chart.draw;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Records a point each time the value moves from below the benchmark to at or above it. A value
 * equal to the benchmark counts as above. The first update never records, because wasBelow starts
 * false.
 */
public class CrossoverTracker {
    public boolean wasBelow = false;

    // 存储找到的“交叉点” [序号, 价格]
    public List<Pair<Integer, Double>> crossPoints = new ArrayList<>();

    /**
     * 更新函数，传入当前序号(index)和价格(price)
     * @param index 当前数据的序号
     * @param realTimeValue 当前的实时值
     * @param benchmark 基准线
     * @param price 当前的价格
     */
    public void updateAt(int index, double realTimeValue, double benchmark, double price) {
        if (realTimeValue < benchmark) {
            // 状态1：值低于基准 -> “准备”好，设置 wasBelow = true
            this.wasBelow = true;
        } else {
            // 状态2：值不低于基准
            // 检查之前是否低于基准 (this.wasBelow == true)
            if (this.wasBelow) {
                // 发现一个交叉点 (从下方穿越到上方)
                // 记录这个交叉点
                this.crossPoints.add(Pair.create(index, price));
            }
            // 如果 this.wasBelow == false (之前已经在上方)，则什么都不做

            // 状态3：无论之前是什么，只要当前不低于基准，状态就必须重置
            this.wasBelow = false;
        }
    }

    /**
     * 获取所有找到的交叉点
     * @return 交叉点列表 (List<Pair<Integer, Double>>)，每个对是 [序号, 价格]
     */
    public List<Pair<Integer, Double>> getCrossPoints() {
        // This returns the live list. reset() swaps in a new list, so earlier references keep the
        // old points.
        return this.crossPoints;
    }

    public void reset() {
        this.wasBelow = false;
        this.crossPoints = new ArrayList<>();
    }

    /**
     * The benchmark is recorded as the price.
     */
    public void update(int index, double value, double big) {
        updateAt(index, value, big, big);
    }
}
