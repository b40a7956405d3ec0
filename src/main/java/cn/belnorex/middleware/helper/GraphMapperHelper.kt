/*
 * Builds the label, colour and value rows shown as details for one point of a K-line chart, a
 * quoted count/amount panel or a time-series chart, and extracts date labels from a time series.
 * Each row colour comes from ColorManager, using the sign of a comparison between a value and a
 * reference value. Prices go through ThemeHelper and counts go through NumberFormatter. Each
 * builder returns an empty list for a null entity, and isPortrait chooses both the row order and
 * the label set. Several row values are produced inside a lambda whose argument is used for
 * getString and number formatting.
 */
package cn.belnorex.middleware.helper

import android.content.Context
import android.text.TextUtils
import cn.belnorex.base.utils.DateUtils
import cn.belnorex.graph.entity.KLineEntity
import cn.belnorex.graph.entity.TimesEntity
import cn.belnorex.middleware.manager.ColorManager
import detail.GraphDetailItem
import res.StringResources
import text.DateFormatHelper

object GraphMapperHelper {

    /**
     * Maps the sign of valueLeft.compareTo(valueRight) to a colour. For example, 10.5 against 10.0
     * gives a positive result, and equal values give 0.
     */
    fun getTrendColor(context: Context, valueLeft: Double, valueRight: Double): Int {
        return getTrendColorByCompare(context, valueLeft.compareTo(valueRight))
    }

    fun getTrendColorByCompare(context: Context, compareRet: Int): Int {
        return ColorManager.getColorByCompare(context, compareRet)
    }

    /**
     * Same comparison as getTrendColor, but it selects the text-colour variant from ColorManager.
     */
    fun getTrendTextColor(context: Context, valueLeft: Double, valueRight: Double): Int {
        return ColorManager.getTextColorByCompare(context, valueLeft.compareTo(valueRight))
    }

    /**
     * k线图详情
     */
    fun getKlineGraphDetailList(
        context: Context,
        isEnglish: Boolean,
        kLineEntity: KLineEntity?,
        isPortrait: Boolean,
        stockType: String,
        marketCode: String,
        spanSize: Int = 0
    ): List<GraphDetailItem> {
        // A null entity yields no rows rather than an error.
        if (kLineEntity == null) return emptyList()
        val list = mutableListOf<GraphDetailItem>()
        val date = kLineEntity.date
        // The length of the date string sets its shape: 14 characters is yyyyMMddHHmmss and is
        // treated as a minute bar, while 8 characters is yyyyMMdd. Any other length is shown
        // unchanged.
        val isMinute = date.length == 14
        val dateFormatDay = "yyyy/MM/dd"
        val dateFormatMinute = "MM/dd HH:mm"
        val dateText = if (date.length == 8) {
            DateFormatHelper.convertFormat(date, "yyyyMMdd", dateFormatDay, "")
        } else if (date.length == 14) {
            DateFormatHelper.convertFormat(date, "yyyyMMddHHmmss", dateFormatMinute, "")
        } else {
            date
        }
        // These values are formatted once, outside the row lambdas, so the lambdas only return the
        // prepared strings.
        val closeText = ThemeHelper.formatValue(stockType, marketCode, kLineEntity.close, false)
        val highestText = ThemeHelper.formatValue(stockType, marketCode, kLineEntity.highest, false)
        val changeRatioText = NumberFormatter.formatPercent(kLineEntity.changeRatio.toFloat())
        val openText = ThemeHelper.formatValue(stockType, marketCode, kLineEntity.open, false)
        val lowestText = ThemeHelper.formatValue(stockType, marketCode, kLineEntity.lowest, false)
        val changeText = ThemeHelper.formatValue(stockType, marketCode, kLineEntity.changeValue,
            true
        )


        // Derives the previous close from the bar itself. With close 12.0 and changeValue 0.5,
        // preValue is 11.5, so an open of 11.8 compares positive and a low of 11.2 compares
        // negative.
        val preValue = kLineEntity.close - kLineEntity.changeValue
        val openTextColor = getTrendColor(context, kLineEntity.open, preValue)
        val closeTextColor = getTrendColor(context, kLineEntity.close, preValue)
        val highestTextColor = getTrendColor(context, kLineEntity.highest, preValue)
        val lowestTextColor = getTrendColor(context, kLineEntity.lowest, preValue)
        // The change row compares against zero instead of preValue, so its colour follows only the
        // sign of changeValue. The ratio row reuses this colour.
        val changeTextColor = getTrendColor(context, kLineEntity.changeValue, 0.0)
        // Comparing 0.0 with 0.0 always gives 0, so the date and volume rows get the colour for an
        // equal comparison. textColor is the same case taken from the text-colour variant.
        val dateTextColor = getTrendColor(context, 0.0, 0.0)
        val textColor = getTrendTextColor(context, 0.0, 0.0)

        // Portrait order is date, close, highest, ratio, volume, open, lowest, change. The date
        // and volume rows use dateTextColor here.
        if (isPortrait) {
            list.add(
                GraphDetailItem(
                    if (isMinute) StringResources.dateTimePortrait else StringResources.datePortrait,
                    dateTextColor,
                    spanSize
                ) {
                    dateText
                }
            )
            list.add(GraphDetailItem(StringResources.closePortrait, closeTextColor, spanSize) {
                closeText
            })
            list.add(GraphDetailItem(StringResources.highestPortrait, highestTextColor, spanSize) {
                highestText
            })
            list.add(
                GraphDetailItem(
                    StringResources.changeRatioPortrait,
                    changeTextColor,
                    spanSize
                ) { changeRatioText }
            )
            // The volume unit is looked up inside the lambda because it needs the lambda argument
            // for getString. Markets that isCnMarket accepts get volumeUnitCn.
            list.add(GraphDetailItem(StringResources.volumePortrait, dateTextColor, spanSize) {
                val volumeUnit = it.getString(
                    if (MarketHelper.isCnMarket(marketCode)) {
                        StringResources.volumeUnitCn
                    } else {
                        StringResources.volumeUnit
                    }
                )
                // volume is truncated by toLong before formatting, so any fractional part is
                // dropped.
                NumberFormatter.formatNumber(it, kLineEntity.volume.toLong(), isEnglish) +
                        volumeUnit
            })
            list.add(GraphDetailItem(StringResources.openPortrait, openTextColor, spanSize) {
                openText
            })
            list.add(GraphDetailItem(StringResources.lowestPortrait, lowestTextColor, spanSize) {
                lowestText
            })
            list.add(GraphDetailItem(StringResources.changeValuePortrait, changeTextColor, spanSize) {
                changeText
            })
        } else {
            list.add(
                GraphDetailItem(
                    if (isMinute) StringResources.dateTime else StringResources.time,
                    textColor,
                    spanSize
                ) { dateText }
            )
            list.add(GraphDetailItem(StringResources.close, closeTextColor, spanSize) {
                closeText
            })
            list.add(GraphDetailItem(StringResources.open, openTextColor, spanSize) {
                openText
            })
            list.add(GraphDetailItem(StringResources.highest, highestTextColor, spanSize) {
                highestText
            })
            list.add(GraphDetailItem(StringResources.lowest, lowestTextColor, spanSize) {
                lowestText
            })
            list.add(
                GraphDetailItem(
                    StringResources.changeRatio,
                    changeTextColor,
                    spanSize
                ) { changeRatioText }
            )
            list.add(GraphDetailItem(StringResources.changeValue, changeTextColor, spanSize) {
                changeText
            })
            list.add(GraphDetailItem(StringResources.volume, textColor, spanSize) {
                val volumeUnit = it.getString(
                    if (MarketHelper.isCnMarket(marketCode)) {
                        StringResources.volumeUnitCn
                    } else {
                        StringResources.volumeUnit
                    }
                )
                NumberFormatter.formatNumber(it, kLineEntity.volume.toLong(), isEnglish) +
                        volumeUnit
            })
        }

        return list
    }

    /**
     * 报价数量与报价金额详情
     */
    fun getStarQuotedList(
        context: Context,
        isEnglish: Boolean,
        kLineEntity: KLineEntity?,
        isPortrait: Boolean,
        stockType: String,
        marketCode: String
    ): List<GraphDetailItem> {
        // A null entity yields an empty list.
        if (kLineEntity == null) return mutableListOf()
        val list = mutableListOf<GraphDetailItem>()
        // A compare result of 0 is passed directly, so every row in this panel gets the colour for
        // an equal comparison.
        val textColor = getTrendColorByCompare(context, 0)
        // stockUnit is used as a string resource and appended to the quoted count. It depends on
        // language, stock type and market.
        val stockUnit = ThemeHelper.getStarUnitRes(isEnglish, stockType, marketCode)
        // Portrait shows the count and the amount as separate rows. The amount row has no unit
        // appended.
        if (isPortrait) {
            list.add(GraphDetailItem(StringResources.volumePortrait, textColor) {
                NumberFormatter.formatNumber(it, kLineEntity.quotedCount.toLong(), isEnglish) +
                        it.getString(stockUnit)
            })
            list.add(GraphDetailItem(StringResources.quotedAmount, textColor) {
                NumberFormatter.formatNumber(it, kLineEntity.quotedAmount.toLong(), isEnglish)
            })
        } else {
            // Landscape emits only the count row, with its label formed from quoted and
            // volumePortrait; there is no amount row.
            list.add(GraphDetailItem(StringResources.quoted + StringResources.volumePortrait, textColor) {
                NumberFormatter.formatNumber(it, kLineEntity.quotedCount.toLong(), isEnglish) +
                        it.getString(stockUnit)
            })
        }

        return list
    }

    /**
     * 走势图详情
     */
    fun getTimesGraphDetailList(
        context: Context,
        isEnglish: Boolean,
        timesEntity: TimesEntity?,
        isPortrait: Boolean,
        stockType: String,
        marketCode: String,
        spanSize: Int = 0
    ): List<GraphDetailItem> {
        // A null entity yields no rows.
        if (timesEntity == null) return emptyList()

        // Whether the stock type is a Hong Kong index switches the volume label, and in portrait
        // it also switches how volume is formatted.
        val isHkIndex = MarketHelper.isHkIndex(stockType)

        // The time and volume rows always get the text colour for an equal comparison.
        val dateTextColor = getTrendTextColor(context, 0.0, 0.0)
        // Price, average, ratio and change rows share one text colour, taken from the sign of
        // changeValue against zero.
        val textColor = getTrendTextColor(context, timesEntity.changeValue, 0.0)
        val list = mutableListOf<GraphDetailItem>()
        if (isPortrait) {
            list.add(GraphDetailItem(StringResources.time, dateTextColor, spanSize) {
                timesEntity.time
            })

            list.add(GraphDetailItem(StringResources.lastPrice, textColor, spanSize) {
                ThemeHelper.formatValue(stockType, marketCode, timesEntity.lastPrice, false)
            })

            list.add(GraphDetailItem(StringResources.changeRatio, textColor, spanSize) {
                NumberFormatter.formatPercent(timesEntity.changeRatio)
            })
            val volumeLabel = if (isHkIndex) {
                StringResources.hkIndexVolume
            } else {
                StringResources.volume
            }

            list.add(
                GraphDetailItem(volumeLabel, dateTextColor, spanSize) {
                    // In portrait, a Hong Kong index formats volume with formatVolume and no unit.
                    // Other stocks use a truncated whole number followed by a market-dependent
                    // unit.
                    if (isHkIndex) {
                        NumberFormatter.formatVolume(it, timesEntity.volume, isEnglish)
                    } else {
                        val volumeUnit = it.getString(
                            if (MarketHelper.isCnMarket(marketCode)) {
                                StringResources.volumeUnitCn
                            } else {
                                StringResources.volumeUnit
                            }
                        )
                        NumberFormatter.formatNumber(it, timesEntity.volume.toLong(), isEnglish) +
                                volumeUnit
                    }
                }
            )
            // A negative averagePrice is shown as "--" instead of a formatted price. The text is
            // computed before the row is added, and the lambda only returns it.
            val averagePrice = if (timesEntity.averagePrice < 0) {
                "--"
            } else {
                ThemeHelper.formatValue(stockType, marketCode, timesEntity.averagePrice, false)
            }

            list.add(GraphDetailItem(StringResources.averagePrice, textColor, spanSize) {
                averagePrice
            })

            list.add(GraphDetailItem(StringResources.changeValue, textColor, spanSize) {
                ThemeHelper.formatValue(stockType, marketCode, timesEntity.changeValue, true)
            })
        } else {
            list.add(GraphDetailItem(StringResources.time, dateTextColor, spanSize) {
                timesEntity.time
            })
            list.add(GraphDetailItem(StringResources.lastPrice, textColor, spanSize) {
                ThemeHelper.formatValue(stockType, marketCode, timesEntity.lastPrice, false)
            })
            // Same "--" rule for a negative averagePrice as in portrait.
            val averagePrice = if (timesEntity.averagePrice < 0) {
                "--"
            } else {
                ThemeHelper.formatValue(stockType, marketCode, timesEntity.averagePrice, false)
            }
            list.add(GraphDetailItem(StringResources.averagePrice, textColor, spanSize) {
                averagePrice
            })
            list.add(GraphDetailItem(StringResources.changeRatio, textColor, spanSize) {
                NumberFormatter.formatPercent(timesEntity.changeRatio)
            })
            list.add(GraphDetailItem(StringResources.changeValue, textColor, spanSize) {
                ThemeHelper.formatValue(stockType, marketCode, timesEntity.changeValue, true)
            })
            val volumeLabel = if (isHkIndex) {
                StringResources.hkIndexVolume
            } else {
                StringResources.volume
            }

            // Unlike portrait, landscape formats volume with formatVolume for every stock type.
            list.add(
                GraphDetailItem(volumeLabel, dateTextColor, spanSize) {
                    NumberFormatter.formatVolume(it, timesEntity.volume, isEnglish)
                }
            )
        }

        return list
    }

    /**
     * Turns a series into MM/dd labels and drops only consecutive repeats. Days formatting as A,
     * A, B, A give [A, B, A], so a day that recurs later appears again.
     */
    fun getDistinctDateLabels(list: List<TimesEntity?>?): ArrayList<String> {
        val dateLabels = arrayListOf<String>()
        // A null or empty input returns an empty list, not null.
        if (list.isNullOrEmpty()) return dateLabels
        var tempTimeText = ""
        list.forEach {
            // A null entry is skipped and does not reset the comparison with the previous label.
            if (it == null) return@forEach
            // date is parsed with toLong, so a non-numeric date throws. The outer catch then skips
            // that entry and leaves tempTimeText unchanged.
            try {
                val formatDate =
                    DateUtils.formatDate(it.date.toLong(), "MM/dd")
                // Compares against the last added label only, which is why non-adjacent repeats
                // survive.
                if (TextUtils.equals(tempTimeText, formatDate)) return@forEach
                tempTimeText = formatDate
                try {
                    dateLabels.add(tempTimeText)
                } catch (e: Exception) {
                }
            } catch (e: Exception) {
            }
        }
        // The labels keep the order in which they first appear after each change of day.
        return dateLabels
    }

}
