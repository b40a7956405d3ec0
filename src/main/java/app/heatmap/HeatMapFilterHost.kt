package app.heatmap

import cn.belnorex.data.network.entity.market.HeatMapFilterModel

/**
 * 热力图过滤器主页
 */
interface HeatMapFilterHost {


    /**
     * 获取过滤器模型
     *
     * @return [HeatMapFilterModel?]
     */
    fun getFilterModel(): HeatMapFilterModel?

    /**
     * 重置过滤器
     */
    fun resetFilter()

    /**
     * 获取选定的索引
     *
     * @return [Int]
     */
    fun getSelectedIndex(): Int
}
