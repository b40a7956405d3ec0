/*
 * Groups a filter's id and name with its argument filter items.
 */
package cn.belnorex.middleware.model

class HeatMapFilterContentModel(
        val filterId: Int,
        val filterName: String,
        val dataList: List<ArgumentFilterItemModel>
)
