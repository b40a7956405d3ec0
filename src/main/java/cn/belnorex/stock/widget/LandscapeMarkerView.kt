/*
 * Shows details for one chart point in a rounded panel filled with the theme colour. bindMarker
 * takes a TimesEntity or KLineEntity, writes its formatted time to tvTime, and rebuilds the rows
 * of the shared items list through QuoteItemHelper. It then lets setOrderInfo fill or hide the
 * order panel. The bound point's ExtraData is kept in extraData so that a later tap on the order
 * panel can open the order detail page. Taps on the view or on clickableLayout are debounced
 * through the shared Settings2 fields, hide the marker and then notify onClickMarkerView.
 */
package cn.belnorex.stock.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.ResourceIds3
import app.trade.UrlBuilder
import app.ui.item.InfoItem
import chart.SecurityInfo
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.utils.DateUtils
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.data.network.zeropocket.response.trade.TradeBSPointInfoResp
import cn.belnorex.graph.constant.BSPointType
import cn.belnorex.graph.entity.KLineEntity
import cn.belnorex.graph.entity.TimesEntity
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.QuoteItemHelper
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.widget.graph.extra.PopupBinder
import cn.belnorex.skin.content.res.SkinCompatResources
import cn.belnorex.stock.databinding.StockLayoutLandscapeMarkerViewBinding
import cn.belnorex.utils.android.ScreenUtils
import com.drakeet.multitype.MultiTypeAdapter
import app.util.DateUtils as AppDateUtils

class LandscapeMarkerView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Set by each bindMarker call and read only to pass securityType and marketCode to
     * QuoteItemHelper, with empty strings used when no info is bound.
     */
    private var markerInfo: SecurityInfo? = null
    var onClickMarkerView: View.OnClickListener? = null
    /**
     * Runs only on taps on the root view, after onClickMarkerView, and not on clickableLayout or
     * order panel taps.
     */
    private var markerClickAction: (() -> Unit)? = null
    /**
     * The adapter is built over this list, so bindMarker must clear and refill it in place and
     * then notify the adapter rather than assign a new list.
     */
    private val items = mutableListOf<InfoItem>()
    private var adapter: MultiTypeAdapter? = null
    /**
     * Overwritten on every TimesEntity or KLineEntity bind; it stays null when the point has no
     * bsPoint or its extra is another type, so an order panel tap then opens nothing.
     */
    private var extraData: TradeBSPointInfoResp.ExtraData? = null
    val binding =
        StockLayoutLandscapeMarkerViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Corners are rounded by 2 dp converted to pixels; the colour is read once here, so a
        // later theme change does not recolour an existing marker.
        background = GradientDrawable().apply {
            cornerRadius = ScreenUtils.dpToPx(2f).toFloat()
            setColor(SkinColorHelper.getThemeColor(context))
        }

        // Repeated clicks on the same view within the shared interval are ignored
        setOnClickListener {
            // Settings2 holds one hash and one time for all views, so a tap on a different view
            // always passes. The window is measured from the last accepted tap, because the time
            // is only updated when the tap goes through. For example, with an interval of 500,
            // taps at 0, 300 and 600 ms on the same view run at 0 and 600.
            if (hashCode() != Settings2.lastClickViewHash) {
                Settings2.lastClickViewHash = hashCode()
                Settings2.lastClickTime = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                    return@setOnClickListener
                }
                Settings2.lastClickTime = System.currentTimeMillis()
            }
            // The marker is hidden before the listeners run, so a listener that rebinds it can
            // make it visible again through bindMarker.
            visibility = View.GONE
            onClickMarkerView?.onClick(this)
            markerClickAction?.invoke()
        }

        // This uses the same debounce with the inner layout's own hash, so alternating between
        // this layout and the root view is never throttled.
        binding.clickableLayout.setOnClickListener {
            if (binding.clickableLayout.hashCode() != Settings2.lastClickViewHash) {
                Settings2.lastClickViewHash = binding.clickableLayout.hashCode()
                Settings2.lastClickTime = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                    return@setOnClickListener
                }
                Settings2.lastClickTime = System.currentTimeMillis()
            }
            visibility = View.GONE
            onClickMarkerView?.onClick(binding.clickableLayout)
        }

        // This tap is not debounced and leaves the marker visible; it always notifies
        // onClickMarkerView and opens the page only when extraData is set.
        binding.layoutOrderInfoView.setOnClickListener {
            onClickMarkerView?.onClick(binding.layoutOrderInfoView)
            extraData?.run {
                // The order detail path comes from UrlBuilder and is made absolute by
                // ApiUrlBuilder before it is opened with the localized title.
                val url = ApiUrlBuilder.buildTertiaryUrl(UrlBuilder.buySellOrderUrl(this))
                Navigator.openWebPage(context, url, context.getString(ResourceIds3.order_detail_title))
            }
        }

        adapter = MultiTypeAdapter(items).apply {
            register(PopupBinder())
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // With animations off, the full refresh on every bind redraws the rows at once instead
            // of animating each change.
            itemAnimator = null
            adapter = this@LandscapeMarkerView.adapter
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setOrderInfo(data: Any?) {

        // Only these two entity types carry a bsPoint; any other input hides the order panel
        // below.
        val bsPoint = when (data) {
            is TimesEntity -> data.bsPoint
            is KLineEntity -> data.bsPoint
            else -> null
        }

        // The safe cast turns a missing point or an extra of another type into null, which takes
        // the GONE branch at the end.
        val orderExtra = bsPoint?.extra as? TradeBSPointInfoResp.ExtraData

        binding.layoutOrderInfoView.run {
            orderExtra?.let {
                visibility = View.VISIBLE

                binding.run {
                    when (it.bsPointType) {
                        BSPointType.BUY -> {
                            // The second row is reused by the T case, so BUY and SELL must hide it
                            // again after a previous T point showed it.
                            imgBSPointFlag2.visibility = View.GONE
                            tvDealDetail2.visibility = View.GONE
                            imgBSPointFlag1.setImageDrawable(
                                SkinCompatResources.resolveDrawable(
                                    this@LandscapeMarkerView.context,
                                    StockColorHelper.getBsPointIcon(BSPointType.BUY)
                                )
                            )
                            // Each row shows price and amount joined by @, so avgBuyPrice 12.5
                            // with buyAmount 100 reads "12.5@100".
                            tvDealDetail1.text = "${it.avgBuyPrice}@${it.buyAmount}"
                        }
                        BSPointType.SELL -> {
                            imgBSPointFlag2.visibility = View.GONE
                            tvDealDetail2.visibility = View.GONE
                            tvDealDetail1.text = "${it.avgSellPrice}@${it.sellAmount}"
                            imgBSPointFlag1.setImageDrawable(
                                SkinCompatResources.resolveDrawable(
                                    this@LandscapeMarkerView.context,
                                    StockColorHelper.getBsPointIcon(BSPointType.SELL)
                                )
                            )
                        }
                        BSPointType.T -> {
                            // A T point shows both rows: buy data with the buy icon in row one and
                            // sell data with the sell icon in row two.
                            imgBSPointFlag2.visibility = View.VISIBLE
                            tvDealDetail2.visibility = View.VISIBLE
                            tvDealDetail1.text = "${it.avgBuyPrice}@${it.buyAmount}"
                            tvDealDetail2.text = "${it.avgSellPrice}@${it.sellAmount}"
                            imgBSPointFlag1.setImageDrawable(
                                SkinCompatResources.resolveDrawable(
                                    this@LandscapeMarkerView.context,
                                    StockColorHelper.getBsPointIcon(BSPointType.BUY)
                                )
                            )
                            imgBSPointFlag2.setImageDrawable(
                                SkinCompatResources.resolveDrawable(
                                    this@LandscapeMarkerView.context,
                                    StockColorHelper.getBsPointIcon(BSPointType.SELL)
                                )
                            )
                        }
                    }
                }
            } ?: run { visibility = View.GONE }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindMarker(info: SecurityInfo?, data: Any?) {
        markerInfo = info
        // A null point hides the marker and changes nothing else; any other unmatched type leaves
        // it visible with the contents of the previous bind.
        isVisible = data != null

        when (data) {
            is TimesEntity -> {
                // A date that parses as a Long is formatted as MM/dd HH:mm; a non-numeric date
                // falls back to the entity's time string as it is.
                val date = data.date.toLongOrNull()?.let {
                    DateUtils.normalizeDateString(it, "MM/dd HH:mm")
                } ?: data.time
                binding.tvTime.text = date
                // This is stored before setOrderInfo so that the order panel and its click handler
                // use the same point.
                extraData = data.bsPoint?.extra as? TradeBSPointInfoResp.ExtraData

                setOrderInfo(data)

                // The old rows are dropped first so that rows from a previous point never mix with
                // the new ones.
                items.clear()

                items.addAll(
                    QuoteItemHelper.buildTimesItems(
                        context = context,
                        isEnglish = LocaleUtils.isEnglish(),
                        timesEntity = data,
                        isPortrait = false,
                        stockType = markerInfo?.securityType ?: "",
                        marketCode = markerInfo?.marketCode ?: "",
                        spanSize = 4
                    )
                )
                adapter?.notifyDataSetChanged()
            }
            is KLineEntity -> {
                extraData = data.bsPoint?.extra as? TradeBSPointInfoResp.ExtraData

                var date = data.date
                val builder = StringBuilder(date)

                // Only the length selects the format: 8 characters are read as yyyyMMdd and shown
                // as yyyy/MM/dd, 14 characters are read as yyyyMMddHHmmss and shown as MM/dd
                // HH:mm, and any other length is shown unchanged.
                if (builder.length == 8) {
                    date = AppDateUtils.reformatDate(date, "yyyyMMdd", "yyyy/MM/dd", "").orEmpty()
                } else if (builder.length == 14) {
                    date = AppDateUtils.reformatDate(date, "yyyyMMddHHmmss", "MM/dd HH:mm", "").orEmpty()
                }

                binding.tvTime.text = date

                setOrderInfo(data)

                items.clear()

                items.addAll(
                    QuoteItemHelper.buildKLineItems(
                        context = context,
                        isEnglish = LocaleUtils.isEnglish(),
                        kLineEntity = data,
                        isPortrait = false,
                        stockType = markerInfo?.securityType ?: "",
                        marketCode = markerInfo?.marketCode ?: "",
                        spanSize = 3
                    )
                )

                adapter?.notifyDataSetChanged()
            }
            else -> Unit
        }
    }

    companion object

    /** Runs [action] when the marker is tapped. */
    fun setOnClickMarkerView(action: () -> Unit) {
        // A second call replaces the earlier action rather than adding to it.
        markerClickAction = action
    }
}
