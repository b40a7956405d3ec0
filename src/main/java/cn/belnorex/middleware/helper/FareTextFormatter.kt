/*
 * Turns raw fee and fare strings into display text. The public methods parse their inputs through
 * NumberParser and pick a currency or market label from string resources. Each part is then built
 * by the private formatFareValue or formatMoneyValue helpers, which return an empty string for
 * zero so that the range methods can drop a missing bound. Market detection goes through
 * AssetUtils in the order HK, US, then A-share, and any other market gets an empty label. Nothing
 * is stored between calls.
 */
package cn.belnorex.middleware.helper

import android.content.Context
import android.text.TextUtils
import app.resources.ResourceIds3
import app.util.DecimalUtils
import app.util.NumberParser
import app.util.NumberUtils
import java.math.BigDecimal
import java.util.Locale

object FareTextFormatter {

    /**
     * 格式化费率范围文本
     *
     * @param context 上下文
     * @param moneyType 货币类型
     * @param minFare 费率最小值（字符串形式）
     * @param maxFare 费率最大值（字符串形式）
     * @return 格式化后的费率范围文本
     */
    fun formatFareRange(
        context: Context,
        moneyType: String?,
        minFare: String?,
        maxFare: String?
    ): String {
        // Matches "CNY" case-insensitively and shows it as "CNH". Every other currency is kept as
        // given, and a null type becomes an empty string.
        val moneyTypeSafe = if ("CNY".equals(moneyType, ignoreCase = true)) "CNH" else moneyType.orEmpty()
        // Null or unparsable bounds fall back to 0, which formatMoneyValue turns into an empty
        // part, so they are simply left out.
        val minFareValue = NumberParser.parseFloatOrDefault(minFare, 0f)
        val maxFareValue = NumberParser.parseFloatOrDefault(maxFare, 0f)
        val fareMinText = formatMoneyValue(context.getString(ResourceIds3.minFareHead), moneyTypeSafe, minFareValue)
        val fareMaxText = formatMoneyValue(context.getString(ResourceIds3.maxFareHead), moneyTypeSafe, maxFareValue)

        // Joins only the non-empty parts. With min "5", max "0" and moneyType "cny", the result is
        // the min head followed by "CNH 5.00" with no max part. When both bounds are set, the two
        // parts are joined by ", ".
        return when {
            TextUtils.isEmpty(fareMinText) && TextUtils.isEmpty(fareMaxText) -> ""
            TextUtils.isEmpty(fareMinText) -> fareMaxText
            TextUtils.isEmpty(fareMaxText) -> fareMinText
            else -> String.format(Locale.getDefault(), "%s, %s", fareMinText, fareMaxText)
        }
    }

    /**
     * 格式化费率范围文本（按市场代码处理单位）
     *
     * @param context 上下文
     * @param marketCode 市场代码
     * @param minFare 费率最小值（字符串形式）
     * @param maxFare 费率最大值（字符串形式）
     * @return 格式化后的费率范围文本
     */
    fun formatFareRangeByMarket(
        context: Context,
        marketCode: String,
        minFare: String?,
        maxFare: String?
    ): String {
        // The unit is looked up once and shared by both bounds. An unknown market gives an empty
        // unit, which leaves a trailing space after the number.
        val unitText = getFeeUnitLabel(context, marketCode)
        val minFareValue = NumberParser.parseFloatOrDefault(minFare, 0f)
        val maxFareValue = NumberParser.parseFloatOrDefault(maxFare, 0f)
        val fareMinText = formatFareValue(context.getString(ResourceIds3.minFareHead), minFareValue, unitText)
        val fareMaxText = formatFareValue(context.getString(ResourceIds3.maxFareHead), maxFareValue, unitText)

        // Uses the same empty-part rule as formatFareRange, but puts the market unit after the
        // number instead of a currency before it.
        return when {
            fareMinText.isEmpty() && fareMaxText.isEmpty() -> ""
            fareMinText.isEmpty() -> fareMaxText
            fareMaxText.isEmpty() -> fareMinText
            else -> String.format(Locale.getDefault(), "%s, %s", fareMinText, fareMaxText)
        }
    }

    /**
     * 格式化费率数值（名称 数值 单位）
     *
     * @param head 费率名称
     * @param value 费率数值
     * @param unit 单位/货币类型
     * @return 格式化后的费率文本，数值为 0 时返回空串
     */
    private fun formatFareValue(head: String, value: Float, unit: String): String {
        // The comparison with 0f is exact, so only a zero value is dropped and negative values
        // still produce text.
        return if (value.compareTo(0f) == 0) {
            ""
        } else {
            // DecimalUtils takes a string, so the float goes back through Float.toString (1.5f
            // becomes "1.5") before it is formatted with 2 as the second argument. The result
            // reads head, value and unit, separated by single spaces.
            val fareValue = DecimalUtils.formatUnsignedGroupedString(value.toString(), 2, "")
            String.format(Locale.getDefault(), "%s %s %s", head, fareValue, unit)
        }
    }

    /**
     * 格式化金额数值（名称 货币类型 金额）
     *
     * @param head 费率名称
     * @param moneyType 货币类型
     * @param value 费用数值
     * @return 格式化后的金额文本，数值为 0 时返回空串
     */
    private fun formatMoneyValue(head: String, moneyType: String, value: Float): String {
        return if (value.compareTo(0f) == 0) {
            ""
        } else {
            // %.2f rounds to two decimals in the default locale, so the decimal separator can be a
            // comma on some devices. The output reads head, currency and amount.
            String.format(Locale.getDefault(), "%s %s %.2f", head, moneyType, value)
        }
    }

    /**
     * 格式化交易费用文本（统一的费用格式化逻辑）
     * 根据 feeType 转换为对应的费用展示文本
     *
     * @param context 上下文
     * @param marketCode 市场代码
     * @param feeCount 费用数值
     * @param feeType 费用类型 ("0"-百分比, "1"/"2"-数值加市场单位)
     * @param isFromBasicInfoPage 是否用于基础信息页面（影响 A 股市场显示）
     * @return 格式化后的费用文本，如 "0.5%" 或 "--"
     */
    fun formatFeeText(
        context: Context,
        marketCode: String?,
        feeCount: String?,
        feeType: String?,
        isFromBasicInfoPage: Boolean = false
    ): String {
        // The -1 default lies below zero, so input that NumberParser cannot parse gets "--" below,
        // while "0" passes the check.
        val value = NumberParser.parseFloatOrDefault(feeCount, -1f)
        // 费用小于 0 或无法比较时，直接返回 "--"
        if (!(value >= 0f)) {
            return "--"
        }

        return when (feeType) {
            "0" -> {
                // 百分比类型
                if (feeCount != null) {
                    // Type "0" holds a fraction. For example, "0.25" times 100 gives 25.0f, whose
                    // Float.toString "25.0" goes through BigDecimal.toPlainString so that exponent
                    // forms such as "1.0E-5" are written out. The result is "25.0%", where %%
                    // prints the percent sign.
                    String.format(
                        Locale.getDefault(),
                        "%s%%",
                        BigDecimal((feeCount.toFloat() * 100).toString()).toPlainString()
                    )
                } else {
                    "--"
                }
            }
            "1" -> {
                // Type "1" repeats feeCount exactly as received rather than the parsed value,
                // followed directly by the market fee label with no space. A null market code is
                // treated as empty and so gets no label.
                String.format(
                    Locale.getDefault(),
                    "%s%s",
                    feeCount,
                    getFeeLabel(context, marketCode ?: "", isFromBasicInfoPage)
                )
            }
            "2" -> {
                // Type "2" is built like type "1" but appends the market unit label instead of the
                // fee label.
                String.format(
                    Locale.getDefault(),
                    "%s%s",
                    feeCount,
                    getFeeUnitLabel(context, marketCode ?: "")
                )
            }
            else -> "--"
        }
    }

    /**
     * 获取费率单位标签
     *
     * @param context 上下文
     * @param marketCode 市场代码
     * @return 费率单位文本，未知市场返回空串
     */
    private fun getFeeUnitLabel(context: Context, marketCode: String): String {
        // The checks run in order and the first matching market wins; a code matching none gives
        // an empty label.
        return when {
            AssetUtils.isHKMarket(marketCode) -> context.getString(ResourceIds3.feeUnitHk)
            AssetUtils.isUSMarket(marketCode) -> context.getString(ResourceIds3.feeUnitUs)
            AssetUtils.isAShareMarket(marketCode) -> context.getString(ResourceIds3.feeUnitAShare)
            else -> ""
        }
    }

    /**
     * 获取费用标签
     *
     * @param context 上下文
     * @param marketCode 市场代码
     * @param isFromBasicInfoPage 是否用于基础信息页面（影响 A 股市场显示）
     * @return 费用标签文本
     */
    private fun getFeeLabel(context: Context, marketCode: String, isFromBasicInfoPage: Boolean): String {
        return when {
            AssetUtils.isHKMarket(marketCode) -> context.getString(ResourceIds3.feeLabelHk)
            AssetUtils.isUSMarket(marketCode) -> context.getString(ResourceIds3.feeLabelUs)
            // Only the A-share text depends on isFromBasicInfoPage; the HK and US labels are the
            // same on every page.
            AssetUtils.isAShareMarket(marketCode) -> if (isFromBasicInfoPage) {
                context.getString(ResourceIds3.feeLabelAShareBasicInfo)
            } else {
                context.getString(ResourceIds3.feeLabelAShare)
            }
            else -> ""
        }
    }

    /**
     * 根据市场代码返回平台费用值及描述。
     *
     * @param context 上下文
     * @param marketCode 市场代码
     * @param platformFee 平台费用
     * @param minFarePlatform 美股市场最小平台费用
     * @return 对应的费用描述
     */
    fun formatPlatformFee(
        context: Context,
        marketCode: String,
        platformFee: String,
        minFarePlatform: String
    ): String {
        // US fees are formatted with 3 passed to DecimalUtils and all other markets with 2. This
        // happens before the market is checked for support.
        val platformFareValue =
            DecimalUtils.formatUnsignedGroupedString(
                platformFee,
                if (AssetUtils.isUSMarket(marketCode)) 3 else 2,
                ""
            )
        // An unknown market returns an empty string even when platformFee is set.
        return when {
            AssetUtils.isHKMarket(marketCode) -> String.format(
                Locale.getDefault(), "%s %s",
                platformFareValue,
                context.getString(ResourceIds3.feeUnitHk)
            )
            AssetUtils.isUSMarket(marketCode) -> {
                val fareMin = NumberParser.parseFloatOrDefault(minFarePlatform, 0f)
                // A null, unparsable or zero minimum leaves only the fee and the US label.
                // Otherwise the text continues with a comma, the min head, the minimum amount and
                // the US unit.
                if (NumberUtils.isZero(fareMin)) {
                    String.format(
                        Locale.getDefault(),
                        "%s %s",
                        platformFareValue,
                        context.getString(ResourceIds3.feeLabelUs)
                    )
                } else {
                    val fareMinText = formatFareValue(
                        context.getString(ResourceIds3.minFareHead),
                        fareMin,
                        getFeeUnitLabel(context, marketCode)
                    )
                    String.format(
                        Locale.getDefault(),
                        "%s %s, %s",
                        platformFareValue,
                        context.getString(ResourceIds3.feeLabelUs),
                        fareMinText
                    )
                }
            }
            AssetUtils.isAShareMarket(marketCode) ->
                String.format(
                    Locale.getDefault(),
                    "%s %s",
                    platformFareValue,
                    context.getString(ResourceIds3.feeUnitAShare)
                )
            else -> ""
        }
    }
}
