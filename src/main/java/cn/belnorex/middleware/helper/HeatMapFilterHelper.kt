/*
 * Builds the option groups for heat-map filter panels. Each function resolves a title and its
 * option labels from string resources through the given Context. It returns them as a
 * HeatMapFilterContentModel holding a group id and an ordered item list. Every item in a group
 * gets the same onCheckedChangeListener, so one (Int, Boolean) callback serves the whole group.
 * The object keeps no state, so the functions can be called in any order.
 */
package cn.belnorex.middleware.helper

import android.content.Context
import cn.belnorex.middleware.model.ArgumentFilterItemModel
import cn.belnorex.middleware.model.HeatMapFilterContentModel
import resources.Strings

object HeatMapFilterHelper {
    /**
     * Sort options get ids 0 through 5 in list order, so here an item's id equals its position; a
     * new option needs the next id and a matching string resource.
     */
    fun sortFilterContent(
        context: Context,
        onCheckedChangeListener: (Int, Boolean) -> Unit
    ): HeatMapFilterContentModel {
        val mainStr = context.getString(Strings.heatMapSortTitle)
        val items = ArrayList<ArgumentFilterItemModel>()
        var item = ArgumentFilterItemModel(
            0, context.getString(Strings.heatMapSortOption0),
            onCheckedChangeListener = onCheckedChangeListener
        )
        items.add(item)
        item = ArgumentFilterItemModel(1, context.getString(Strings.heatMapSortOption1), onCheckedChangeListener = onCheckedChangeListener)
        items.add(item)
        item = ArgumentFilterItemModel(2, context.getString(Strings.heatMapSortOption2), onCheckedChangeListener = onCheckedChangeListener)
        items.add(item)
        item = ArgumentFilterItemModel(3, context.getString(Strings.heatMapSortOption3), onCheckedChangeListener = onCheckedChangeListener)
        items.add(item)
        item = ArgumentFilterItemModel(4, context.getString(Strings.heatMapSortOption4), onCheckedChangeListener = onCheckedChangeListener)
        items.add(item)
        item = ArgumentFilterItemModel(5, context.getString(Strings.heatMapSortOption5), onCheckedChangeListener = onCheckedChangeListener)
        items.add(item)
        // The sort, turnover and limit groups use 102, 101 and 100, which keeps the three group
        // ids distinct.
        return HeatMapFilterContentModel(102, mainStr, items)
    }

    fun turnoverFilterContent(
        context: Context,
        onCheckedChangeListener: (Int, Boolean) -> Unit
    ): HeatMapFilterContentModel {
        val mainStr = context.getString(Strings.heatMapTurnoverTitle)
        val items = ArrayList<ArgumentFilterItemModel>()
        // Turnover option ids are not positions. They are 30, 50 and -1, and -1 is the id paired
        // with the heatMapTurnoverOptionAll label.
        var item = ArgumentFilterItemModel(30, context.getString(Strings.heatMapTurnoverOption30), onCheckedChangeListener = onCheckedChangeListener)
        items.add(item)
        item = ArgumentFilterItemModel(50, context.getString(Strings.heatMapTurnoverOption50), onCheckedChangeListener = onCheckedChangeListener)
        items.add(item)
        item = ArgumentFilterItemModel(-1, context.getString(Strings.heatMapTurnoverOptionAll), onCheckedChangeListener = onCheckedChangeListener)
        items.add(item)
        return HeatMapFilterContentModel(101, mainStr, items)
    }

    fun limitFilterContent(
        context: Context,
        onCheckedChangeListener: (Int, Boolean) -> Unit
    ): HeatMapFilterContentModel {
        val mainStr = context.getString(Strings.heatMapLimitTitle)
        val items = ArrayList<ArgumentFilterItemModel>()
        // Items keep insertion order, so id 38 comes before id 7 and the list is not sorted by id.
        var item = ArgumentFilterItemModel(38, context.getString(Strings.heatMapLimitOption38), onCheckedChangeListener = onCheckedChangeListener)
        items.add(item)
        item = ArgumentFilterItemModel(7, context.getString(Strings.heatMapLimitOption7), onCheckedChangeListener = onCheckedChangeListener)
        items.add(item)
        return HeatMapFilterContentModel(100, mainStr, items)
    }
}
