/*
 * Turns a fund order response into display models: a summary record, detail value cells and a step
 * timeline. The order type picks the layout for both the details and the timeline: "1" and "2"
 * each have their own builder, and any other type gives an empty list. The status decides whether
 * real amounts are shown and how far the timeline counts as done. Every method is stateless and
 * reads only the data passed in.
 */
package app.trade.order

import cn.belnorex.data.network.entity.trade.FundOrderResponse.FundOrderData
import app.asset.model.StepItem
import app.asset.model.TradeRecord
import app.asset.model.ValueCell
import app.util.DecimalUtils

/**
 * 将 [FundOrderData] 映射为 order 容器与时间线所需的展示模型。
 */
object FundOrderMapper {

    /**
     * 映射顶部摘要展示模型。
     * 空值统一降级为空串。
     */
    fun toSummary(data: FundOrderData): TradeRecord {
        // Amounts are grouped to 2 decimals and quantity to 4, with "--" given to the formatter as
        // its fallback. The trailing ?: "" covers a null result, and a null normalized currency
        // becomes empty.
        return TradeRecord(
            title = data.name.orEmpty(),
            currency = OrderFormatter.normalizeCurrency(data.currency).orEmpty(),
            tradeAmount = DecimalUtils.formatStringGrouped(data.tradeAmount, 2, "--") ?: "",
            amount = DecimalUtils.formatStringGrouped(data.amount, 2, "--") ?: "",
            quantity = DecimalUtils.formatStringGrouped(data.quantity, 4, "--") ?: "",
            status = data.status.orEmpty(),
            type = data.type.orEmpty(),
            byType = data.byType.orEmpty()
        )
    }

    /**
     * 生成详情区明细卡片数据。
     * 按订单类型 "1" / "2" 生成不同的行；状态不是 "3" / "6" 时金额类字段显示占位符。
     */
    fun buildDetailRows(data: FundOrderData): List<ValueCell> {
        // These are vals with no initializer, so both branches below must assign each one; a new
        // field has to be set in both.
        val currency: String
        val tradeAmount: String
        val charge: String
        val quantity: String
        val unitPrice: String
        // Only statuses "3" and "6" show real figures. For example, status "2" shows "--" for all
        // four amounts and a blank currency.
        if (data.status == "3" || data.status == "6") {
            currency = OrderFormatter.normalizeCurrency(data.currency).orEmpty()
            tradeAmount = DecimalUtils.formatStringGrouped(
                data.tradeAmount,
                2,
                "--"
            ) ?: ""
            charge = DecimalUtils.formatStringGrouped(
                data.charge,
                2,
                "--"
            ) ?: ""
            quantity = DecimalUtils.formatStringGrouped(
                data.quantity,
                4,
                "--"
            ) ?: ""
            unitPrice = DecimalUtils.formatStringGrouped(
                data.unitPrice,
                2,
                "--"
            ) ?: ""
        } else {
            // Currency is left empty rather than set to the "--" placeholder.
            currency = ""
            tradeAmount = "--"
            charge = "--"
            quantity = "--"
            unitPrice = "--"
        }

        // Named arguments keep each value on the right parameter even though the two builders take
        // them in different orders. Only type "2" also passes byType.
        return when (data.type) {
            "1" -> ValueCell.createSummaryCells(
                currency = currency,
                amount = tradeAmount,
                fee = charge,
                quantity = quantity,
                netValue = unitPrice
            )
            "2" -> ValueCell.createSummaryCellsByType(
                byType = data.byType.orEmpty(),
                currency = currency,
                quantity = quantity,
                fee = charge,
                netValue = unitPrice,
                amount = tradeAmount
            )
            else -> emptyList()
        }
    }

    /** 统一入口：根据订单类型分发时间线构建逻辑。 */
    fun buildTimeline(data: FundOrderData): List<StepItem> {
        // Uses the same type codes as buildDetailRows, so both views agree on which orders get
        // content.
        return when (data.type) {
            "1" -> buildBuyTimeline(data)
            "2" -> buildSellTimeline(data)
            else -> emptyList()
        }
    }

    /**
     * 状态为 "1"、"2"、"3"、"6" 时返回 true。
     */
    fun isKnownStatus(status: String?): Boolean {
        // Statuses "4" and "5" are missing here even though both timeline builders handle them. A
        // null status returns false.
        return status in listOf(
            "1",
            "2",
            "3",
            "6"
        )
    }

    /**
     * Maps status to the index of the last completed step: "1"→0; "2", "4" and "5"→1; "3" and
     * "6"→2. An unlisted or null status gives no timeline.
     */
    private fun buildBuyTimeline(data: FundOrderData): List<StepItem> {
        return when (data.status) {
            "1" -> buildTimelineSteps(data, 0)
            "2" -> buildTimelineSteps(data, 1)
            "3" -> buildTimelineSteps(data, 2)
            "4" -> buildTimelineSteps(data, 1)
            "5" -> buildTimelineSteps(data, 1)
            "6" -> buildTimelineSteps(data, 2)
            else -> emptyList()
        }
    }

    /**
     * Same table as the type "1" builder, except "6" maps to 3, which marks one more step done.
     * With only three steps, index 3 marks all three done, and the last one's connector too.
     */
    private fun buildSellTimeline(data: FundOrderData): List<StepItem> {
        return when (data.status) {
            "1" -> buildTimelineSteps(data, 0)
            "2" -> buildTimelineSteps(data, 1)
            "3" -> buildTimelineSteps(data, 2)
            "4" -> buildTimelineSteps(data, 1)
            "5" -> buildTimelineSteps(data, 1)
            "6" -> buildTimelineSteps(data, 3)
            else -> emptyList()
        }
    }

    /**
     * Example with three steps and stepIndex 1: step 0 is done with its connector done, step 1 is
     * done but its connector is not, and step 2 is neither. A null steps list gives an empty list.
     * A null entry gives a blank title, a null date and no description.
     */
    private fun buildTimelineSteps(data: FundOrderData, stepIndex: Int): List<StepItem> {
        val steps = data.steps ?: return emptyList()
        val result = mutableListOf<StepItem>()
        steps.forEachIndexed { index, it ->
            val isDone = index <= stepIndex
            val isProgressDone = index + 1 <= stepIndex
            result.add(
                StepItem(
                    statusTitle = it?.title ?: "",
                    stepDate = it?.date,
                    stepDescription = it?.description?.toList() ?: emptyList(),
                    currentStepDone = isDone,
                    nextStepDone = isProgressDone
                )
            )
        }
        // Flagged after the loop so only the final item of the new list is marked; an empty list
        // is left unchanged.
        result.lastOrNull()?.isLastItem = true
        return result
    }
}
