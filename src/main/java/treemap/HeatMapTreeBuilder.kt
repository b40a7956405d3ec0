package treemap

import cn.belnorex.data.network.entity.market.HeatMapResponse

/**
 * Makes the heat map of a list of industries: each industry is a tile weighted by its total,
 * labelled with its name and coloured by its change.
 */
object HeatMapTreeBuilder {
    fun buildTree(data: HeatMapResponse.Data): HeatMapTreeModel =
        HeatMapTreeModel(data.list.orEmpty().map {
            HeatMapClickItem(
                it.induTotal?.toDoubleOrNull() ?: 0.0,
                it.induName.orEmpty(),
                it.induChgPct?.toDoubleOrNull() ?: 0.0,
                it
            )
        })
}
