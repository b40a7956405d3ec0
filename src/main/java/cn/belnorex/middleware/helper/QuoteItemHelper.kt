/*
 * Turns K-line and intraday (times) entities into lists of InfoItem rows for a quote info panel,
 * and turns intraday entities into date labels for a chart axis. The build functions choose which
 * rows appear, and in what order, from the orientation. Prices are formatted through GraphHelper
 * and counts through NumberFormatUtils, and each row is colored by comparing a value with a
 * reference through StockColorHelper. Some row texts are formatted once at build time and captured
 * by the item's lambda. Others, such as volume and amount, are formatted each time the lambda runs
 * with the Context it receives.
 */
package cn.belnorex.middleware.helper

import android.content.Context
import android.text.TextUtils
import chart.AxisLabel
import cn.belnorex.graph.entity.KLineEntity
import cn.belnorex.graph.entity.TimesEntity
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.skin.content.res.SkinCompatResources
import app.ui.item.InfoItem
import kotlin.jvm.internal.Ref
import resources.Colors
import resources.Strings
import app.util.DateUtils

object QuoteItemHelper {

	/**
	 * 格式化交易量
	 */
	fun getVolumeString(
		marketCode: String, entity: KLineEntity, isEnglish: Boolean, context: Context
	): String {
		// A-share markets get the volumeUnitAShare unit and all others get volumeUnit. The unit is
		// appended after the number that formatLongChinese produces from the volume converted to
		// Long.
		val fIsA =
			AssetUtils.isAShareMarket(marketCode)
		val unit = if (fIsA) {
			context.getString(Strings.volumeUnitAShare)
		} else {
			context.getString(Strings.volumeUnit)
		}
		return NumberFormatUtils.formatLongChinese(
			context, entity.volume.toLong(), isEnglish
		) + unit
	}

	/**
	 * 格式化报价数量
	 */
	fun getQuotedCountString(
		entity: KLineEntity, isEnglish: Boolean, unitRes: Int, context: Context
	): String {
		// unitRes is resolved with the same Context and appended as the unit. buildQuotedItems
		// supplies it from GraphHelper.getMarketStatusTextRes.
		return NumberFormatUtils.formatLongChinese(
			context, entity.quotedCount.toLong(), isEnglish
		) + context.getString(unitRes)
	}

	/**
	 * 格式化报价金额
	 */
	fun getQuotedAmountString(
		entity: KLineEntity, isEnglish: Boolean, context: Context
	): String {
		// No unit is appended here, unlike the count and volume strings.
		return NumberFormatUtils.formatLongChinese(
			context, entity.quotedAmount.toLong(), isEnglish
		)
	}

	/**
	 * K线信息项，横竖屏显示内容不同
	 */
	fun buildKLineItems(
		context: Context,
		isEnglish: Boolean,
		kLineEntity: KLineEntity?,
		isPortrait: Boolean,
		stockType: String,
		marketCode: String,
		spanSize: Int
	): List<InfoItem> {
		// itemType becomes 1 only for a 14-character date, which switches the landscape date row
		// title to dateTime. Every other length leaves it 0.
		var itemType = 0
		if (kLineEntity == null) return emptyList()
		val outItems: MutableList<InfoItem> =
			ArrayList()
		val dateBuilder = StringBuilder(kLineEntity.date)
		// The holder starts with the raw date, so a date that is neither 8 nor 14 characters long
		// is shown unchanged in the landscape date row.
		val formatDate = Ref.ObjectRef<String>()
		formatDate.element = kLineEntity.date
		// 按日期长度选择显示格式
		if (dateBuilder.length == 8) {
			// Eight characters are read as yyyyMMdd and shown as yyyy/MM/dd. orEmpty turns a null
			// result into an empty string.
			formatDate.element = DateUtils.reformatDate(
				formatDate.element, "yyyyMMdd", "yyyy/MM/dd", ""
			).orEmpty()
			itemType = 0
		} else if (dateBuilder.length == 14) {
			// Fourteen characters are read as yyyyMMddHHmmss and shown as MM/dd HH:mm, which drops
			// the year and the seconds.
			formatDate.element = DateUtils.reformatDate(
				formatDate.element, "yyyyMMddHHmmss", "MM/dd HH:mm", ""
			).orEmpty()
			itemType = 1
		}
		val formatClose = GraphHelper.formatPrice(
			stockType, marketCode, kLineEntity.close, false
		)
		val formatHighest = GraphHelper.formatPrice(
			stockType, marketCode, kLineEntity.highest, false
		)
		val formatChangeRatio = NumberFormatUtils.formatChangeRatioSigned(
			kLineEntity.changeRatio.toFloat()
		)
		val formatOpen = GraphHelper.formatPrice(
			stockType, marketCode, kLineEntity.open, false
		)
		val formatLowest = GraphHelper.formatPrice(
			stockType, marketCode, kLineEntity.lowest, false
		)
		val formatChangeValue = GraphHelper.formatPrice(
			stockType, marketCode, kLineEntity.changeValue, true
		)
		// The reference is the close minus the change. For example, a close of 10.5 with a change
		// of 0.5 gives 10.0, so an open of 10.2 compares positive and a low of 9.8 compares
		// negative.
		val comparePrice = kLineEntity.close - kLineEntity.changeValue
		val colorOpen = getColorOfCompare(
			context, kLineEntity.open, comparePrice
		)
		val colorIncrease = getColorOfCompare(
			context, kLineEntity.close, comparePrice
		)
		val colorHigher = getColorOfCompare(
			context, kLineEntity.highest, comparePrice
		)
		val colorLower = getColorOfCompare(
			context, kLineEntity.lowest, comparePrice
		)
		// The change is compared with zero, and both the change ratio row and the change value row
		// take this color.
		val colorChange = getColorOfCompare(
			context, kLineEntity.changeValue, 0.0
		)
		val colorVolume = getColorOfCompare(
			context, 0.0, 0.0
		)

		// Comparing 0.0 with 0.0 always yields 0, so the date and volume rows get the neutral
		// color from the skin-aware helper.
		val colorVolumeWithSkin = getColorOfCompareWithSkin(context, 0.0, 0.0)
		// Portrait returns six rows in the order open, high, ratio, close, low, change, with no
		// date or volume. Landscape returns eight rows, starting with the date and ending with
		// volume.
		if (isPortrait) {
			outItems.add(
				InfoItem(
					Strings.openPrice,
					colorOpen, spanSize
				) { c -> formatOpen }
			)
			outItems.add(
				InfoItem(
					Strings.highestPrice,
					colorHigher, spanSize
				) { c -> formatHighest }
			)
			outItems.add(
				InfoItem(
					Strings.changeRatio,
					colorChange, spanSize
				) { c -> formatChangeRatio }
			)
			outItems.add(
				InfoItem(
					Strings.closePrice,
					colorIncrease, spanSize
				) { c -> formatClose }
			)
			outItems.add(
				InfoItem(
					Strings.lowestPrice,
					colorLower, spanSize
				) { c -> formatLowest }
			)
			outItems.add(InfoItem(Strings.changeValue, colorChange, spanSize) { c ->
				formatChangeValue
			})
			return outItems
		}
		outItems.add(
			InfoItem(
				if (itemType != 0) Strings.dateTime else Strings.date,
				colorVolumeWithSkin, spanSize
			) { c -> formatDate.element!! }
		)
		outItems.add(
			InfoItem(
				Strings.closePrice,
				colorIncrease, spanSize
			) { c -> formatClose })
		outItems.add(
			InfoItem(
				Strings.openPrice,
				colorOpen, spanSize
			) { c -> formatOpen })
		outItems.add(
			InfoItem(
				Strings.highestPrice,
				colorHigher, spanSize
			) { c -> formatHighest })
		outItems.add(
			InfoItem(
				Strings.lowestPrice,
				colorLower, spanSize
			) { c -> formatLowest })
		outItems.add(
			InfoItem(
				Strings.changeRatio,
				colorChange, spanSize
			) { c -> formatChangeRatio })
		outItems.add(
			InfoItem(Strings.changeValue, colorChange, spanSize) { c ->
				formatChangeValue
			})
		// The volume text is built when the lambda runs, with the Context passed to the lambda
		// rather than the one given to this method.
		outItems.add(
			InfoItem(
				Strings.volume,
				colorVolumeWithSkin, spanSize
			) { c ->
				getVolumeString(
					marketCode, kLineEntity, isEnglish, c
				)
			})
		return outItems
	}

	fun buildQuotedItems(
		context: Context,
		isEnglish: Boolean,
		kLineEntity: KLineEntity?,
		isPortrait: Boolean,
		stockType: String,
		marketCode: String
	): List<InfoItem> {
		val outItems: MutableList<InfoItem> =
			ArrayList()
		if (kLineEntity != null) {
			// A compare value of 0 gives the neutral change color, which both quoted rows use.
			val colorVolume = getColorOfCompare(context, 0)
			// The returned value is passed to getQuotedCountString as unitRes, so it must be a
			// string resource id.
			val isMarketOpening = GraphHelper.getMarketStatusTextRes(
				isEnglish, stockType, marketCode
			)
			if (isPortrait) {
				outItems.add(
					InfoItem(
						Strings.quotedCount,
						colorVolume
					) { c ->
						getQuotedCountString(
							kLineEntity, isEnglish, isMarketOpening, c
						)
					})
				outItems.add(InfoItem(
					Strings.quotedAmount,
					colorVolume
				) { c ->
					getQuotedAmountString(
						kLineEntity, isEnglish, c
					)
				})
			} else {
				// Landscape keeps only the count row. It is titled quotedCountPrefix, with the
				// quotedCount text as titleExtra.
				outItems.add(InfoItem(
					Strings.quotedCountPrefix,
					colorVolume, titleExtra = context.getString(Strings.quotedCount)
				) { c ->
					getQuotedCountString(
						kLineEntity, isEnglish, isMarketOpening, c
					)
				})
			}
		}
		return outItems
	}

	/**
	 * 格式化交易额
	 */
	fun getAmountString(
		entity: TimesEntity, isEnglish: Boolean, context: Context
	): String {
		// Unlike volume, the amount goes to formatUnitsDecimal without being converted to Long
		// first.
		return NumberFormatUtils.formatUnitsDecimal(
			context, entity.amount, isEnglish, true
		)
	}

	/**
	 * 格式化交易量
	 */
	fun getVolumeString(
		marketCode: String,
		entity: TimesEntity,
		isEnglish: Boolean,
		context: Context
	): String {
		// Same unit rule as the K-line volume overload: the unit depends on whether the market is
		// A-share.
		val fIsA =
			AssetUtils.isAShareMarket(marketCode)
		val unit = if (fIsA) {
			context.getString(Strings.volumeUnitAShare)
		} else {
			context.getString(Strings.volumeUnit)
		}
		return NumberFormatUtils.formatLongChinese(
			context, entity.volume.toLong(), isEnglish
		) + unit
	}

	/**
	 * 分时
	 */
	fun buildTimesItems(
		context: Context,
		isEnglish: Boolean,
		timesEntity: TimesEntity?,
		isPortrait: Boolean,
		stockType: String,
		marketCode: String,
		spanSize: Int
	): List<InfoItem> {
		val outItems: MutableList<InfoItem> =
			ArrayList()
		if (timesEntity == null) return emptyList()
		// This skin color is used for the amount and volume rows; the average price row takes
		// colorChange instead.
		val colorAveragePrice = SkinCompatResources.getColor(
			context, Colors.volumeAmount
		)
		// The last price, ratio, average and change rows all share this color, taken from the
		// change compared with zero. A change of -0.3 therefore colors all four with the
		// negative-comparison color.
		val colorChange = getColorOfCompareWithSkin(
			context, timesEntity.changeValue.toDouble(), 0.0
		)
		if (isPortrait) {
			outItems.add(
				InfoItem(
					Strings.lastPrice, colorChange, spanSize
				) { c -> portraitLastPriceText(stockType, marketCode, timesEntity, c) })
			outItems.add(
				InfoItem(
					Strings.changeRatio, colorChange, spanSize
				) { c -> portraitChangeRatioText(timesEntity, c) })
			outItems.add(
				InfoItem(
					Strings.amount,
					colorAveragePrice, spanSize
				) { c ->
					getAmountString(
						timesEntity, isEnglish, c
					)
				})
			val average = timesEntity.averagePrice
			// A negative average is shown as "--"; zero and positive averages are formatted as
			// prices.
			val averagePriceStr =
				if (average < 0) "--" else GraphHelper.formatPrice(
					stockType, marketCode, average.toDouble(), false
				)
			outItems.add(
				InfoItem(
					Strings.averagePrice, colorChange, spanSize
				) { c -> averagePriceStr })
			outItems.add(
				InfoItem(
					Strings.changeValue, colorChange, spanSize
				) { c -> changeValueText(stockType, marketCode, timesEntity, c) })
			// Portrait leaves out the volume row for stock types in group B, giving five rows
			// instead of six. Landscape always includes volume.
			if (!AssetUtils.isTypeGroupB(
					AssetUtils.parseStockType(stockType))) {
				outItems.add(
					InfoItem(
						Strings.volume,
						colorAveragePrice, spanSize
					) { c ->
						getVolumeString(
							marketCode, timesEntity, isEnglish, c
						)
					})
			}
			return outItems
		}
		// Landscape order is last price, average, ratio, change, amount, volume.
		outItems.add(
			InfoItem(
				Strings.lastPrice, colorChange, spanSize
			) { c -> landscapeLastPriceText(stockType, marketCode, timesEntity, c) })
		val average = timesEntity.averagePrice
		val averagePriceStr =
			if (average < 0) "--" else GraphHelper.formatPrice(
				stockType, marketCode, average.toDouble(), false
			)
		outItems.add(
			InfoItem(
				Strings.averagePrice,
				colorChange, spanSize
			) { c -> averagePriceStr })
		outItems.add(InfoItem(Strings.changeRatio, colorChange, spanSize) { c ->
			landscapeChangeRatioText(
				timesEntity, c
			)
		})
		outItems.add(InfoItem(Strings.changeValue, colorChange, spanSize) { c ->
			changeValueText(
				stockType, marketCode, timesEntity, c
			)
		})
		outItems.add(
			InfoItem(
				Strings.amount,
				colorAveragePrice, spanSize
			) { c ->
				getAmountString(
					timesEntity, isEnglish, c
				)
			})
		outItems.add(
			InfoItem(
				Strings.volume,
				colorAveragePrice, spanSize
			) { c ->
				getVolumeString(
					marketCode, timesEntity, isEnglish, c
				)
			})
		return outItems
	}

	/**
	 * 格式化日期数据
	 */
	fun buildDateItems(
		timesItems: List<TimesEntity?>?
	): ArrayList<AxisLabel> {
		// A null list, and any null entries in it, add no labels.
		val outItems = ArrayList<AxisLabel>()
		if (timesItems != null) {
			var lastDate: String? = ""
			for (tItem in timesItems) {
				if (tItem != null) {
					var currentDate: String?
					try {
						val date: String = tItem.date
						// The date is parsed as a numeric timestamp. A non-numeric value throws,
						// and that item is skipped without updating lastDate.
						currentDate = DateUtils.formatTimestamp(date.toLong(), "MM/dd", "")
						// Only consecutive duplicates are dropped: days A, A, B, A produce the
						// labels A, B, A.
						if (TextUtils.equals(lastDate, currentDate)) continue
					} catch (ignored: Exception) {
						continue
					}
					try {
						outItems.add(AxisLabel(currentDate!!, 0))
					} catch (ignored: Exception) {
					}
					lastDate = currentDate
				}
			}
		}
		return outItems
	}

	fun getColorOfCompare(
		context: Context,
		valueLeft: Double,
		valueRight: Double
	): Int {
		// Double.compare returns a negative, zero or positive result, and that result picks the
		// color. For example, 10.2 against 10.0 is positive.
		return getColorOfCompare(
			context, java.lang.Double.compare(valueLeft, valueRight)
		)
	}

	fun getColorOfCompare(context: Context, compare: Int): Int {
		return StockColorHelper.getChangeColorInt(context, compare)
	}

	fun getColorOfCompareWithSkin(
		context: Context,
		valueLeft: Double,
		valueRight: Double
	): Int {
		// This is the same comparison as getColorOfCompare, but the color comes from
		// getChangeTextColorInt instead of getChangeColorInt.
		return StockColorHelper.getChangeTextColorInt(
			context, java.lang.Double.compare(valueLeft, valueRight)
		)
	}

	fun landscapeLastPriceText(
		stockType: String,
		marketCode: String,
		entity: TimesEntity,
		c: Context
	): String {
		// Formats the last price the same way portraitLastPriceText does.
		return GraphHelper.formatPrice(stockType, marketCode, entity.lastPrice.toDouble(), false)
	}

	fun landscapeChangeRatioText(
		entity: TimesEntity,
		c: Context
	): String {
		return NumberFormatUtils.formatChangeRatioSigned(entity.changeRatio)
	}

	fun changeValueText(
		stockType: String,
		marketCode: String,
		entity: TimesEntity,
		c: Context
	): String {
		// Passes true as the last formatPrice argument, just as buildKLineItems does for its
		// change value.
		return GraphHelper.formatPrice(stockType, marketCode, entity.changeValue.toDouble(), true)
	}

	fun portraitLastPriceText(
		stockType: String,
		marketCode: String,
		entity: TimesEntity,
		c: Context
	): String {
		// Has the same body as landscapeLastPriceText.
		return GraphHelper.formatPrice(stockType, marketCode, entity.lastPrice.toDouble(), false)
	}

	fun portraitChangeRatioText(
		entity: TimesEntity,
		c: Context
	): String {
		// Has the same body as landscapeChangeRatioText.
		return NumberFormatUtils.formatChangeRatioSigned(entity.changeRatio)
	}
}
