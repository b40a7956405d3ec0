/*
 * Binds crypto detail info rows of title and value, formatting each value according to its key.
 * convert does the full bind. A placeholder title blanks the row, and a missing value or unset
 * crypto shows "--"; otherwise it hands off to convertPayloads. convertPayloads is also the
 * partial-bind path used when CryptoInfoDiffCallBack reports a changed value, so it resets the
 * value color and rewrites only the value text. crypto must be set before binding for any
 * formatted value to appear.
 */
package cn.belnorex.va.detail.adapter

import android.widget.TextView
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.skin.content.res.SkinCompatResources
import cn.belnorex.va.detail.data.Crypto
import cn.belnorex.va.detail.data.CryptoHandicap
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import cryptores.Colors
import cryptores.LayoutIds
import cryptores.ViewIds

class CryptoInfoAdapter : BaseQuickAdapter<CryptoHandicap, BaseViewHolder>(LayoutIds.crypto_info_view) {

    private val payloads = mutableListOf<Any>()

    /**
     * Only checked for null here. While it is null, convert shows "--" and convertPayloads leaves
     * the text unchanged.
     */
    var crypto: Crypto? = null

    override fun convert(holder: BaseViewHolder, item: CryptoHandicap) {
        Logs.debug("CryptoInfoAdapter 全部更新 ${item.title}   value  ${item.value}")

        // A title of "empty" and an empty title are handled alike: both clear the title and value
        // texts, leaving a blank cell.
        if (item.title=="empty"){
            holder.setText(ViewIds.infoDesTv, "").setText(ViewIds.infoTitleTv, "")

        }else{
            holder.setText(ViewIds.infoTitleTv, item.title)
                .setTextColor(
                    ViewIds.infoTitleTv,
                    SkinCompatResources.resolveColor(holder.itemView.context, Colors.text_secondary)
                )

            if (item.title==""){
                holder.setText(ViewIds.infoDesTv, "").setText(ViewIds.infoTitleTv, "")
            }else{

                if (item.value.isNullOrEmpty() || crypto == null) {
                    holder.setText(ViewIds.infoDesTv, "--")
                        .setTextColor(
                            ViewIds.infoDesTv,
                            SkinCompatResources.resolveColor(holder.itemView.context, Colors.tertiary)
                        )
                } else {
                    convertPayloads(holder, item, payloads)
                }
            }


        }

    }

    override fun convertPayloads(holder: BaseViewHolder, item: CryptoHandicap, payloads: MutableList<Any>) {
        Logs.debug("CryptoInfoAdapter 更新 ${item.title}   value  ${item.value}")
        val infoDesTv = holder.getView<TextView>(ViewIds.infoDesTv)
        // The color is reset first because rows are recycled, and the partial-bind path does not
        // pass through convert.
        infoDesTv.setTextColor(
            SkinCompatResources.resolveColor(
                holder.itemView.context,
                Colors.tertiary
            )
        )
        // Keys "603" and "604" are formatted as prices. Keys "607" and "608" are formatted as unit
        // amounts, with LocaleUtils.isEnglish() passed in. An empty key shows "--", and any other
        // key keeps the text the row already had.
        when (item.key) {

            "603" -> {

                crypto?.let {
                    val value = item.value
                    infoDesTv.text =
                        NumberFormatUtils.priceStringOrEmpty(value, null)
                }


            }
            "604" -> {

                crypto?.let {
                    val value = item.value
                    infoDesTv.text =
                        NumberFormatUtils.priceStringOrEmpty(value, null)
                }


            }

            "607" -> {

                crypto?.let {
                    val value = item.value
                    infoDesTv.text =
                        NumberFormatUtils.formatUnitsString(
                            infoDesTv.context,
                            value,
                            LocaleUtils.isEnglish()
                        )
                }

            }

            "608" -> {

                crypto?.let {
                    val value = item.value
                    infoDesTv.text =
                        NumberFormatUtils.formatUnitsText(
                            infoDesTv.context,
                            value,
                            LocaleUtils.isEnglish(),
                            false
                        )
                }

            }

            "" -> {
                infoDesTv.text = "--"
            }
        }
    }
}
