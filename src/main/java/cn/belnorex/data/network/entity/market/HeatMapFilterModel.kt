/*
 * Holds the mutable heat map filter of page size, sort field and date type, which default to 30,
 * 38 and "0".
 */
package cn.belnorex.data.network.entity.market

import cn.belnorex.data.network.zeropocket.component.NoProguardInterface

class HeatMapFilterModel(
    /**
     * 每页数量
     * */
    var pageSize: Int = 30,

    /**
     * 请求板块排序类型
     */
    var sortField: Int = 38,

    /**
     * tab切换维度
     * */
    var dateType: String = "0",
) : NoProguardInterface {

    /**
     * 是否是默认过滤器
     */
    fun isDefault() = sortField == 38 && dateType == "0" && pageSize == 30

    /**
     * Restores the same values isDefault checks, so isDefault() is true right after reset().
     */
    fun reset() {
        pageSize = 30
        sortField = 38
        dateType = "0"
    }
}
