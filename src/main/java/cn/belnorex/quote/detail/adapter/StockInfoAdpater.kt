/*
 * Binds each row of a stock's quote detail list: a title, a value whose formatting depends on the
 * row's key, and an optional tag. convert does the full bind. It blanks placeholder rows and shows
 * '--' when no stock is set or the value is missing, and otherwise passes the row to
 * convertPayloads. convertPayloads also handles partial updates and rebuilds the value from the
 * item alone. Both methods read currentStock, which must be assigned before binding for real
 * values to appear, and some price rows are colored by their change against its preclose.
 */
package cn.belnorex.quote.detail.adapter

import android.widget.TextView
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.quote.data.Stock
import cn.belnorex.quote.detail.data.StockHandicap
import cn.belnorex.skin.content.res.SkinCompatResources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import quoteresources.ColorIds
import app.resources4.LayoutIds
import quoteresources.StringIds
import resources.ViewIds
import app.stock.setChangeColorValue

class StockInfoAdpater : BaseQuickAdapter<StockHandicap, BaseViewHolder>(LayoutIds.item_stock_info) {
    /**
     * convert passes this list to convertPayloads as the payload list. convertPayloads never reads
     * its payloads parameter, so the contents of this list do not change the output.
     */
    val payloads = mutableListOf<Any>()
    /**
     * The stock whose rows are shown. Its preclose is the base for coloring keys 3 to 5. While it
     * is null, convert shows '--', and every convertPayloads branch except the empty key leaves
     * the value text untouched.
     */
    var currentStock: Stock? = null
    /**
     * Full bind for one row. Placeholder rows return early with all three texts blanked, so a
     * recycled view keeps no text from an earlier row.
     */
    override fun convert(holder: BaseViewHolder, item: StockHandicap) {
        Logs.debug("StockHandicapAdapter 全部更新 ${item.title}   value  ${item.value}")
        // A title of 'empty' marks a spacer row. All three texts are blanked and the title color
        // is not touched.
        if (item.title == "empty") {
            holder.setText(ViewIds.tv_value, "")
            holder.setText(ViewIds.tv_title, "")
            holder.setText(ViewIds.tv_tag, "")
            return
        }
        holder.setText(ViewIds.tv_title, item.title)
        holder.setTextColor(
            ViewIds.tv_title, SkinCompatResources.getColor(
                holder.itemView.context,
                ColorIds.app_skin_text_color_d
            )
        )
        // A blank title is cleared too, but only after the title color above has already been
        // applied.
        if (item.title == "") {
            holder.setText(ViewIds.tv_value, "")
            holder.setText(ViewIds.tv_title, "")
            holder.setText(ViewIds.tv_tag, "")
            return
        }
        // Keyed formatting runs only when a stock is set and the value is non-empty. For example,
        // a null value shows '--' in color c with no tag whatever its key, so even key 39 loses
        // its TTM tag.
        if (currentStock != null && !item.value.isNullOrEmpty()) {
            convertPayloads(holder, item, payloads)
        } else {
            holder.setText(ViewIds.tv_value, "--")
            holder.setTextColor(
                ViewIds.tv_value, SkinCompatResources.getColor(
                    holder.itemView.context,
                    ColorIds.app_skin_text_color_c
                )
            )
            holder.setText(ViewIds.tv_tag, "")
        }
    }

    /**
     * Formats the value by item.key, starting from color c and an empty tag, so each branch only
     * sets what differs. It is reached from convert and also for partial updates, where convert's
     * null-value guard does not apply. That is why the raw-text branches map null, empty or the
     * text 'null' to '--' themselves.
     */
    override fun convertPayloads(
        holder: BaseViewHolder,
        item: StockHandicap,
        payloads: MutableList<Any>
    ) {
        Logs.debug("StockHandicapAdapter 更新 ${item.title}   value  ${item.value}")
        val descView = holder.getView<TextView>(ViewIds.tv_value)
        // 默认设置c号
        descView.setTextColor(
            SkinCompatResources.getColor(
                holder.itemView.context,
                ColorIds.app_skin_text_color_c
            )
        )
        // Like the color reset above, clearing the tag stops a recycled row from keeping an
        // earlier row's change color or TTM tag. Key 39 adds its tag back afterwards.
        holder.setText(ViewIds.tv_tag, "")
        // Each key picks one formatter. A key with no branch here gets no value text written, so a
        // new row type needs its own case.
        when (item.key) {
            "" -> {
                // The empty key clears the value even when no stock is set.
                descView.text = ""
            }

            "3" -> {
                // Keys 3, 4 and 5 share this logic: format as a price, then color by value minus
                // preclose, where either side that fails to parse counts as 0.0. For example,
                // value '10.5' with preclose '10.0' passes 0.5, and with a null preclose it passes
                // 10.5.
                val stock = currentStock
                if (stock != null) {
                    val priceString =
                        NumberFormatUtils.priceStringOrEmpty(item.value, null)
                    descView.text = priceString
                    // When the formatted text reads '--', the color is set for a change of 0.0
                    // instead of a difference computed from an unusable value.
                    if (descView.text == "--") {
                        stock.setChangeColorValue(descView, 0.0)
                    } else {
                        stock.setChangeColorValue(
                            descView,
                            (item.value?.toDoubleOrNull() ?: 0.0) - (stock.preclose
                                ?.toDoubleOrNull() ?: 0.0)
                        )
                    }
                }
            }

            "4" -> {
                val stock = currentStock
                if (stock != null) {
                    val priceString =
                        NumberFormatUtils.priceStringOrEmpty(item.value, null)
                    descView.text = priceString
                    if (descView.text == "--") {
                        stock.setChangeColorValue(descView, 0.0)
                    } else {
                        stock.setChangeColorValue(
                            descView,
                            (item.value?.toDoubleOrNull() ?: 0.0) - (stock.preclose?.toDoubleOrNull() ?: 0.0)
                        )
                    }
                }
            }

            "5" -> {
                val stock = currentStock
                if (stock != null) {
                    val priceString =
                        NumberFormatUtils.priceStringOrEmpty(item.value, null)
                    descView.text = priceString
                    if (descView.text == "--") {
                        stock.setChangeColorValue(descView, 0.0)
                    } else {
                        stock.setChangeColorValue(
                            descView,
                            (item.value?.toDoubleOrNull() ?: 0.0) - (stock.preclose?.toDoubleOrNull() ?: 0.0)
                        )
                    }
                }
            }

            "6" -> {
                // Key 6 is formatted as a price like keys 3 to 5 but stays in color c, because
                // setChangeColorValue is not called.
                if (currentStock != null) {
                    val priceString =
                        NumberFormatUtils.priceStringOrEmpty(item.value, null)
                    descView.text = priceString
                }
            }

            "7" -> {
                if (currentStock != null) {
                    // Amounts are localized using the English-locale flag. The same call serves
                    // keys 8, 12, 38, 41, 101, 102, 126, 149 and 167.
                    descView.text =
                        NumberFormatUtils.formatLocalized(descView.context, item.value, LocaleUtils.isEnglish())
                }
            }

            "8" -> {
                if (currentStock != null) {
                    descView.text =
                        NumberFormatUtils.formatLocalized(descView.context, item.value, LocaleUtils.isEnglish())
                }
            }

            "11" -> {
                if (currentStock != null) {
                    // Percent rows pass true as the second argument. Keys 37, 48, 108, 127, 144
                    // and 151 use the same call.
                    val percent = NumberFormatUtils.formatPercentFromStringScaled(item.value, true)
                    descView.text = percent

                }
            }



            "12" -> {
                if (currentStock != null) {
                    descView.text =
                        NumberFormatUtils.formatLocalized(descView.context, item.value, LocaleUtils.isEnglish())
                }
            }

            "13" -> {
                if (currentStock != null) {
                    // Raw-text rows print the value unchanged and show '--' for null, empty or the
                    // literal text 'null'. Keys 14, 44, 105, 109, 110, 125, 129 to 131, 137, 138,
                    // 142, 143 and 152 follow the same rule.
                    descView.text = if (item.value.isNullOrEmpty() || item.value=="null") "--" else {
                        item.value
                    }
                }
            }

            "14" -> {
                if (currentStock != null) {
                    descView.text = if (item.value.isNullOrEmpty() || item.value=="null") "--" else {
                        item.value
                    }
                }
            }

            "37" -> {
                if (currentStock != null) {
                    descView.text = NumberFormatUtils.formatPercentFromStringScaled(
                        item.value, true
                    )
                }
            }

            "38" -> {
                if (currentStock != null) {
                    descView.text =
                        NumberFormatUtils.formatLocalized(descView.context, item.value, LocaleUtils.isEnglish())
                }
            }

            "39" -> {
                // The TTM tag is set after the reset above and before the stock check, so it shows
                // even when no stock is set.
                holder.setText(ViewIds.tv_tag, "TTM")
                if (currentStock != null) {
                    // orEmpty turns a null value into an empty string before it is formatted to 2
                    // decimal places.
                    descView.text = NumberFormatUtils.formatFloatString(item.value.orEmpty(), 2, false)
                }
            }

            "41" -> {
                if (currentStock != null) {
                    descView.text =
                        NumberFormatUtils.formatLocalized(
                            descView.context,
                            item.value,
                            LocaleUtils.isEnglish()
                        )
                }
            }

            "43" -> {
                if (currentStock != null) {
                    // Key 43 colors with a fixed 1.0 rather than a computed change, and only when
                    // a real value exists. Otherwise the text is '--' in color c.
                    if (!item.value.isNullOrEmpty() && item.value != "null") {
                        currentStock?.let { it.setChangeColorValue(descView, 1.0) }
                    }
                    descView.text = if (item.value.isNullOrEmpty() || item.value=="null") {
                        "--"
                    }
                    else {
                        item.value
                    }
                }
            }

            "44" -> {
                if (currentStock != null) {
                    descView.text =
                        if (item.value.isNullOrEmpty() || item.value == "null") "--" else {
                            item.value
                        }
                }
            }

            "45" -> {
                if (currentStock != null) {
                    if (!item.value.isNullOrEmpty() && item.value != "null") {
                        // A fixed -1.0, mirroring key 43's fixed positive value under the same
                        // presence check.
                        currentStock?.let { it.setChangeColorValue(descView, -1.0) }
                    }
                    descView.text = if (item.value.isNullOrEmpty() || item.value=="null") {
                        "--"
                    }
                    else {
                        item.value
                    }
                }
            }

            "48" -> {
                if (currentStock != null) {
                    descView.text = NumberFormatUtils.formatPercentFromStringScaled(
                        item.value, true
                    )
                }
            }

            "71" -> {
                if (currentStock != null) {
                    // Price text with no change coloring. Keys 72, 124, 128, 134 to 136, 145 and
                    // 146 do the same.
                    descView.text =
                        NumberFormatUtils.priceStringOrEmpty(item.value, null)
                }
            }

            "72" -> {
                if (currentStock != null) {
                    descView.text =
                        NumberFormatUtils.priceStringOrEmpty(item.value, null)
                }
            }

            "101" -> {
                if (currentStock != null) {
                    descView.text =
                        NumberFormatUtils.formatLocalized(descView.context, item.value, LocaleUtils.isEnglish())
                }
            }

            "102" -> {
                if (currentStock != null) {
                    descView.text =
                        NumberFormatUtils.formatLocalized(descView.context, item.value, LocaleUtils.isEnglish())
                }
            }

            "105" -> {
                if (currentStock != null) {
                    descView.text =
                        if (item.value.isNullOrEmpty() || item.value == "null") "--" else {
                            item.value
                        }
                }
            }

            "108" -> {
                if (currentStock != null) {
                    descView.text = NumberFormatUtils.formatPercentFromStringScaled(
                        item.value, true
                    )
                }
            }

            "109" -> {
                if (currentStock != null) {
                    descView.text =
                        if (item.value.isNullOrEmpty() || item.value == "null") "--" else {
                            item.value
                        }
                }
            }

            "110" -> {
                if (currentStock != null) {
                    descView.text =
                        if (item.value.isNullOrEmpty() || item.value == "null") "--" else {
                            item.value
                        }
                }
            }

            "124" -> {
                if (currentStock != null) {
                    descView.text =
                        NumberFormatUtils.priceStringOrEmpty(item.value, null)
                }
            }

            "125" -> {
                if (currentStock != null) {
                    descView.text =
                        if (item.value.isNullOrEmpty() || item.value == "null") "--" else {
                            item.value
                        }
                }
            }

            "126" -> {
                if (currentStock != null) {
                    descView.text =
                        NumberFormatUtils.formatLocalized(descView.context, item.value, LocaleUtils.isEnglish())
                }
            }

            "127" -> {
                if (currentStock != null) {
                    descView.text = NumberFormatUtils.formatPercentFromStringScaled(
                        item.value, true
                    )
                }
            }

            "128" -> {
                if (currentStock != null) {
                    descView.text =
                        NumberFormatUtils.priceStringOrEmpty(item.value, null)
                }
            }

            "129" -> {
                if (currentStock != null) {
                    descView.text =
                        if (item.value.isNullOrEmpty() || item.value == "null") "--" else {
                            item.value
                        }
                }
            }

            "130" -> {
                if (currentStock != null) {
                    descView.text =
                        if (item.value.isNullOrEmpty() || item.value == "null") "--" else {
                            item.value
                        }
                }
            }

            "131" -> {
                if (currentStock != null) {
                    descView.text =
                        if (item.value.isNullOrEmpty() || item.value == "null") "--" else {
                            item.value
                        }
                }
            }

            "134" -> {
                if (currentStock != null) {
                    descView.text =
                        NumberFormatUtils.priceStringOrEmpty(item.value, null)
                }
            }

            "135" -> {
                if (currentStock != null) {
                    descView.text =
                        NumberFormatUtils.priceStringOrEmpty(item.value, null)
                }
            }

            "136" -> {
                if (currentStock != null) {
                    descView.text =
                        NumberFormatUtils.priceStringOrEmpty(item.value, null)
                }
            }

            "137" -> {
                if (currentStock != null) {
                    descView.text =
                        if (item.value.isNullOrEmpty() || item.value == "null") "--" else {
                            item.value
                        }
                }
            }

            "138" -> {
                if (currentStock != null) {
                    descView.text =
                        if (item.value.isNullOrEmpty() || item.value == "null") "--" else {
                            item.value
                        }
                }
            }

            "142" -> {
                if (currentStock != null) {
                    descView.text =
                        if (item.value.isNullOrEmpty() || item.value == "null") "--" else {
                            item.value
                        }
                }
            }

            "143" -> {
                if (currentStock != null) {
                    descView.text =
                        if (item.value.isNullOrEmpty() || item.value == "null") "--" else {
                            item.value
                        }
                }
            }

            "144" -> {
                if (currentStock != null) {
                    descView.text = NumberFormatUtils.formatPercentFromStringScaled(
                        item.value, true
                    )
                }
            }

            "145" -> {
                if (currentStock != null) {
                    descView.text =
                        NumberFormatUtils.priceStringOrEmpty(item.value, null)
                }
            }

            "146" -> {
                if (currentStock != null) {
                    descView.text =
                        NumberFormatUtils.priceStringOrEmpty(item.value, null)
                }
            }

            "149" -> {
                if (currentStock != null) {
                    descView.text =
                        NumberFormatUtils.formatLocalized(descView.context, item.value, LocaleUtils.isEnglish())
                }
            }

            "150" -> {
                if (currentStock != null) {
                    // Only the exact value '2' maps to the first string resource. Any other
                    // non-empty value, such as '1' or '0', maps to the second, and null, empty or
                    // 'null' shows '--'.
                    var status = if (item.value.isNullOrEmpty() || item.value == "null") {
                        "--"
                    } else if (item.value == "2") {
                        getStringValue(StringIds.stock_info_status_two)
                    } else {
                        getStringValue(StringIds.stock_info_status_other)
                    }

                    descView.text = status
                }
            }

            "151" -> {
                if (currentStock != null) {
                    descView.text = NumberFormatUtils.formatPercentFromStringScaled(
                        item.value, true
                    )
                }
            }

            "152" -> {
                if (currentStock != null) {
                    descView.text =
                        if (item.value.isNullOrEmpty() || item.value == "null") "--" else {
                            item.value
                        }
                }
            }

            "167" -> {
                if (currentStock != null) {
                    descView.text =
                        NumberFormatUtils.formatLocalized(descView.context, item.value, LocaleUtils.isEnglish())
                }
            }
        }
    }


}
