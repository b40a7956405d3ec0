/*
 * Describes the column headers of the order tables as data, with one build function per order
 * kind. Each NameTitleGroup pairs a name cell with a list of value columns, all aligned with
 * Gravity.END and each given a fixed width. The summary variant is instead a HeaderTitles with
 * four titles and no widths. Every call builds new objects from string resource ids and constants,
 * so nothing is shared between calls.
 */
package app.trade.order

import app.asset.model.HeaderTitles
import app.asset.model.NameTitleGroup
import app.asset.model.NameTitleGroup.TitleCell
import app.resources2.StringIds

/**
 * 订单表头布局工厂
 */
object OrderLayoutFactory {
    /**
     * 限价单表头布局
     */
    fun buildLimitLayout(): NameTitleGroup {
        // Widths total 100 + 73 + 73 + 75 + 75 = 396; the name cell sets only its width, leaving
        // gravity at its default.
        return NameTitleGroup(
            TitleCell(StringIds.orderNameColumnTitle, width = 100),
            listOf(
                TitleCell(StringIds.primaryColumnTitle, android.view.Gravity.END, 73),
                TitleCell(StringIds.secondaryColumnTitle, android.view.Gravity.END, 73),
                TitleCell(StringIds.tertiaryColumnTitle, android.view.Gravity.END, 75),
                TitleCell(StringIds.lastColumnTitle, android.view.Gravity.END, 75)
            )
        )
    }

    /**
     * 市价单表头布局
     */
    fun buildMarketLayout(): NameTitleGroup {
        // Same as the limit layout plus an extra 73-wide column between the secondary and tertiary
        // ones, for a total of 469.
        return NameTitleGroup(
            TitleCell(StringIds.orderNameColumnTitle, width = 100),
            listOf(
                TitleCell(StringIds.primaryColumnTitle, android.view.Gravity.END, 73),
                TitleCell(StringIds.secondaryColumnTitle, android.view.Gravity.END, 73),
                TitleCell(StringIds.marketExtraColumnTitle, android.view.Gravity.END, 73),
                TitleCell(StringIds.tertiaryColumnTitle, android.view.Gravity.END, 75),
                TitleCell(StringIds.lastColumnTitle, android.view.Gravity.END, 75)
            )
        )
    }

    /**
     * 条件单表头布局
     */
    fun buildConditionLayout(): NameTitleGroup {
        // A wider 154 name cell and three columns of 84, 84 and 79 give a total of 401, with
        // condition-specific name, primary and secondary titles.
        return NameTitleGroup(
            TitleCell(StringIds.conditionNameColumnTitle, width = 154),
            listOf(
                TitleCell(StringIds.conditionPrimaryColumnTitle, android.view.Gravity.END, 84),
                TitleCell(StringIds.conditionSecondaryColumnTitle, android.view.Gravity.END, 84),
                TitleCell(StringIds.lastColumnTitle, android.view.Gravity.END, 79)
            )
        )
    }

    /**
     * 止损单表头布局
     */
    fun buildStopLayout(): NameTitleGroup {
        // Uses the same widths as the condition layout, 401 in all, but with its own name and
        // secondary titles and the shared primary title.
        return NameTitleGroup(
            TitleCell(StringIds.stopNameColumnTitle, width = 154),
            listOf(
                TitleCell(StringIds.primaryColumnTitle, android.view.Gravity.END, 84),
                TitleCell(StringIds.stopSecondaryColumnTitle, android.view.Gravity.END, 84),
                TitleCell(StringIds.lastColumnTitle, android.view.Gravity.END, 79)
            )
        )
    }

    /**
     * 摘要表头布局
     */
    fun buildSummaryLayout(): HeaderTitles {
        // The name title gets no gravity argument, while the three value titles are aligned with
        // Gravity.END.
        return HeaderTitles(
            HeaderTitles.TitleItem(StringIds.orderNameColumnTitle),
            HeaderTitles.TitleItem(StringIds.primaryColumnTitle, android.view.Gravity.END),
            HeaderTitles.TitleItem(StringIds.secondaryColumnTitle, android.view.Gravity.END),
            HeaderTitles.TitleItem(StringIds.tertiaryColumnTitle, android.view.Gravity.END)
        )
    }
}
