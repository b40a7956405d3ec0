/*
 * Shows a popup window of details for one chart point, filled from either a times entity or a
 * K-line entity. The constructor builds the panel, its 12-column info grid and the PopupWindow
 * once, and bindData then feeds each selection through date formatting, the buy/sell point
 * section, the quoted row and the grid items before showing, moving or dismissing the popup. The
 * Callback supplies the anchor view and point type and receives onAction on dismissal and clicks.
 * The items list is shared by the adapter and the span lookup, so it is only changed in place.
 */
package cn.belnorex.middleware.widget.graph.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.resources.R

import app.ui.item.InfoItem
import app.trade.UrlBuilder

import chart.BsPoint
import chart.SecurityInfo

import cn.belnorex.base.utils.LocaleUtils
import app.util.DateUtils
import cn.belnorex.data.network.zeropocket.response.trade.TradeBSPointInfoResp
import cn.belnorex.graph.constant.BSPointType
import cn.belnorex.graph.entity.KLineEntity
import cn.belnorex.graph.entity.TimesEntity
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.AssetUtils
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.QuoteItemHelper
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.widget.graph.extra.PopupBinder
import cn.belnorex.skin.content.res.SkinCompatResources
import cn.belnorex.utils.android.ScreenUtils

import com.drakeet.multitype.MultiTypeAdapter


class GraphMarkerView(val context: Context) {

    /**
     * Tags compared in bindData: the popup is re-shown or repositioned only when the tag changes
     * between a plain point and one carrying a buy/sell point.
     */
    companion object {
        private const val POPUP_DEFAULT = "PopupWindowDefault"
        private const val POPUP_BS = "PopupWindowBS"
    }

    /**
     * pointType gates the quoted row (only 0 shows it), anchorView fixes where the popup opens,
     * and onAction runs on dismissal, panel or close clicks and before opening the orders page.
     */
    interface Callback {
        val pointType: Int
        fun onAction()
        val anchorView: View?
    }

    /**
     * Assigned by initView, which runs from init, so every later method can read it.
     */
    private lateinit var detailView: ViewGroup
    private var lastPopupType: String = POPUP_DEFAULT
    /**
     * Backing list handed to the adapter and read by the span lookup; bindData clears and refills
     * it, then calls notifyDataSetChanged.
     */
    private val items = mutableListOf<InfoItem>()
    private var adapter: MultiTypeAdapter? = null

    private var popupWindow: PopupWindow? = null
    var listener: Callback? = null
        private set

    init {
        initView(context)
    }

    fun initView(context: Context) {
        detailView = LayoutInflater.from(context)
            .inflate(R.layout.layout_graph_marker, null) as ViewGroup
        // The panel and its close button both go through throttled listeners that end in
        // listener?.onAction().
        detailView.setOnClickListener(ThrottledClickListener(detailView, this))
        val dismissBtn = detailView.findViewById<View>(R.id.btn_close)
        dismissBtn.setOnClickListener(ThrottledViewClickListener(dismissBtn, this))
        val recyclerView = detailView.findViewById<RecyclerView>(R.id.rv_detail)
        adapter = MultiTypeAdapter(items).apply {
            register(InfoItem::class.java, PopupBinder())
        }
        recyclerView.adapter = adapter
        // With 12 spans each item's itemSpanSize sets its width: span 4 puts three items on a row,
        // span 6 two, span 12 one.
        val gridLayoutManager = GridLayoutManager(context, 12)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return items[position].itemSpanSize
            }
        }
        recyclerView.layoutManager = gridLayoutManager
        // Full-width, content-height popup; since dismissal always calls onAction, an outside tap,
        // back press or the dismiss() in bindData all reach the callback.
        popupWindow = PopupWindow(detailView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setOnDismissListener {
                listener?.onAction()
            }
        }
        val background = GradientDrawable().apply {
            val radiusSize = ScreenUtils.dpToPx(10f).toFloat()
            // Pairs run top-left, top-right, bottom-right, bottom-left, so only the two top
            // corners get the 10dp radius.
            cornerRadii = floatArrayOf(radiusSize, radiusSize, radiusSize, radiusSize, 0f, 0f, 0f, 0f)
            setColor(SkinColorHelper.getThemeColor(context))
        }
        popupWindow?.apply {
            // Together with the background drawable these let outside touches and back presses
            // dismiss the popup.
            isOutsideTouchable = true
            isFocusable = true
            setBackgroundDrawable(background)
        }
    }

    @SuppressLint("ResourceType")
    fun bindQuotedDetails(quotedDetailVG: ViewGroup, quotedList: List<InfoItem>, isStar: Boolean) {
        // Without a listener pointType is null, which is not 0, so the row is hidden.
        val pointType = listener?.pointType
        if (!isStar
            || pointType != 0
            || quotedList.isEmpty() //无元素不展示
        ) {
            quotedDetailVG.visibility = View.GONE
            return
        }

        quotedDetailVG.visibility = View.VISIBLE
        // Only the first graphTypes.size entries are bound; extra items are ignored, and if there
        // are fewer, the remaining children keep their earlier text.
        quotedList.forEachIndexed { index, infoItem ->
            if (index < SuperGraphLayout.graphTypes.size) {
                val child = quotedDetailVG.findViewById<ViewGroup>(SuperGraphLayout.graphTypes[index])
                child.findViewById<TextView>(R.id.tv_quote_title).text = context.getString(infoItem.titleRes)
                child.findViewById<TextView>(R.id.tv_quote_value).apply {
                    text = infoItem.valueGetter.invoke(context)
                    // valueColor is used as a style resource, which is why ResourceType is
                    // suppressed.
                    setTextAppearance(context, infoItem.valueColor)
                }
            }
        }
    }

    fun setCallback(listener: Callback) {
        this.listener = listener
    }

    @SuppressLint("SetTextI18n")
    fun bindBsPoint(bsPoint: BsPoint?, spreadValue: String?) {
        val bsPointDetailLayout = detailView.findViewById<ViewGroup>(R.id.ll_bs_point)
        // A missing point, or extra of any other type, hides the whole buy/sell section.
        val bsPointData = bsPoint?.extra as? TradeBSPointInfoResp.ExtraData

        if (bsPointData != null) {
            // onAction runs before navigation so the callback sees the popup action first.
            detailView.findViewById<LinearLayout>(R.id.ll_bs_orders).setOnClickListener {
                listener?.onAction()
                val url = ApiUrlBuilder.buildTertiaryUrl(UrlBuilder.buySellOrderUrl(bsPointData))
                val orderName = context.getString(R.string.trade_order_detail)
                Navigator.openWebPage(context, url, orderName)
            }
            bsPointDetailLayout.visibility = View.VISIBLE

            val ordersSize = bsPointData.ordersSize
            // With 3 orders the label reads like "Orders(3)"; zero or fewer shows the bare label.
            detailView.findViewById<TextView>(R.id.tv_bs_orders).text = if (ordersSize > 0) {
                "${context.getString(R.string.trade_orders)}($ordersSize)"
            } else {
                context.getString(R.string.trade_orders)
            }

            val buySignIcon = detailView.findViewById<ImageView>(R.id.iv_buy_sign)
            val buySignPrice = detailView.findViewById<TextView>(R.id.tv_buy_price)
            val sellSignIcon = detailView.findViewById<ImageView>(R.id.iv_sell_sign)
            val sellSignPrice = detailView.findViewById<TextView>(R.id.tv_sell_price)
            // The buy slot is the first row: BUY fills it and hides the sell row, SELL reuses it
            // with the sell icon, T fills both rows. Any other type leaves the views as the last
            // bind left them.
            when (bsPointData.bsPointType) {
                BSPointType.BUY -> {
                    sellSignIcon.visibility = View.GONE
                    sellSignPrice.visibility = View.GONE
                    buySignIcon.setImageDrawable(SkinCompatResources.getDrawable(context, StockColorHelper.getBsPointIcon(BSPointType.BUY)))
                    // With a non-empty spreadValue the price is rescaled to
                    // NumberFormatUtils.countDecimalPlaces(spreadValue) places; otherwise the raw
                    // string is kept. Text takes the form price@amount.
                    val buyPrice = if (!spreadValue.isNullOrEmpty()) NumberFormatUtils.formatWithScale(bsPointData.avgBuyPrice, NumberFormatUtils.countDecimalPlaces(spreadValue), false) else bsPointData.avgBuyPrice
                    buySignPrice.text = buyPrice + "@" + bsPointData.buyAmount
                }

                BSPointType.SELL -> {
                    sellSignIcon.visibility = View.GONE
                    sellSignPrice.visibility = View.GONE
                    val sellPrice = if (!spreadValue.isNullOrEmpty()) NumberFormatUtils.formatWithScale(bsPointData.avgSellPrice, NumberFormatUtils.countDecimalPlaces(spreadValue), false) else bsPointData.avgSellPrice
                    buySignPrice.text = sellPrice + "@" + bsPointData.sellAmount
                    buySignIcon.setImageDrawable(SkinCompatResources.getDrawable(context, StockColorHelper.getBsPointIcon(BSPointType.SELL)))
                }

                BSPointType.T -> {
                    sellSignIcon.visibility = View.VISIBLE
                    sellSignPrice.visibility = View.VISIBLE
                    val buyPrice = if (!spreadValue.isNullOrEmpty()) NumberFormatUtils.formatWithScale(bsPointData.avgBuyPrice, NumberFormatUtils.countDecimalPlaces(spreadValue), false) else bsPointData.avgBuyPrice
                    val sellPrice = if (!spreadValue.isNullOrEmpty()) NumberFormatUtils.formatWithScale(bsPointData.avgSellPrice, NumberFormatUtils.countDecimalPlaces(spreadValue), false) else bsPointData.avgSellPrice
                    buySignPrice.text = buyPrice + "@" + bsPointData.buyAmount
                    sellSignPrice.text = sellPrice + "@" + bsPointData.sellAmount
                    buySignIcon.setImageDrawable(SkinCompatResources.getDrawable(context, StockColorHelper.getBsPointIcon(BSPointType.BUY)))
                    sellSignIcon.setImageDrawable(SkinCompatResources.getDrawable(context, StockColorHelper.getBsPointIcon(BSPointType.SELL)))
                }
            }
        } else {
            bsPointDetailLayout.visibility = View.GONE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindData(data: Any?, securityBasicInfo: SecurityInfo?, spreadValue: String?) {
        // Null data hides the panel here and dismisses the popup at the end.
        detailView.visibility = if (data != null) View.VISIBLE else View.GONE
        // Kept outside the branches because it picks the popup type below.
        var bsPoint: BsPoint? = null
        when (data) {
            is TimesEntity -> {
                bsPoint = data.bsPoint
                // Time-sharing points never show the quoted row.
                detailView.findViewById<View>(R.id.ll_quoted_detail)?.visibility = View.GONE
                detailView.findViewById<TextView>(R.id.tv_date)?.let {
                    // A numeric date is treated as a timestamp and shown as MM/dd HH:mm; a
                    // non-numeric one falls back to data.time.
                    it.text = data.date.toLongOrNull()?.let { DateUtils.formatTimestamp(it, "MM/dd HH:mm", null) } ?: data.time
                }
                bindBsPoint(bsPoint, spreadValue)
                // Clear, refill, then notify, in that order, so the adapter and span lookup never
                // index a stale list.
                items.clear()
                items.addAll(
                    QuoteItemHelper.buildTimesItems(
                        detailView.context,
                        LocaleUtils.isEnglish(),
                        data,
                        true,
                        securityBasicInfo?.securityType ?: "",
                        securityBasicInfo?.marketCode ?: "",
                        4,
                    )
                )
                adapter?.notifyDataSetChanged()
            }
            is KLineEntity -> {
                bsPoint = data.bsPoint
                val dateTime = data.date.let {
                    // 8 characters read as yyyyMMdd and show as yyyy/MM/dd; 14 read as
                    // yyyyMMddHHmmss and show as MM/dd HH:mm; any other length is shown as given.
                    when (it.length) {
                        8 -> DateUtils.reformatDate(it, "yyyyMMdd", "yyyy/MM/dd", "")
                        14 -> DateUtils.reformatDate(it, "yyyyMMddHHmmss", "MM/dd HH:mm", "")
                        else -> it
                    }
                }
                detailView.findViewById<TextView>(R.id.tv_date)?.let {
                    it.text = dateTime
                }
                bindBsPoint(bsPoint, spreadValue)
                val quotedDetailVG = detailView.findViewById<ViewGroup>(R.id.ll_quoted_detail)
                // The isStar flag comes from AssetUtils.isStockType010106 on the security type,
                // which is an empty string when no info is given.
                bindQuotedDetails(
                    quotedDetailVG, QuoteItemHelper.buildQuotedItems(
                        detailView.context,
                        LocaleUtils.isEnglish(),
                        data,
                        true,
                        securityBasicInfo?.securityType ?: "",
                        securityBasicInfo?.marketCode ?: ""
                    ), AssetUtils.isStockType010106(securityBasicInfo?.securityType ?: "")
                )
                items.clear()
                items.addAll(
                    QuoteItemHelper.buildKLineItems(
                        detailView.context,
                        LocaleUtils.isEnglish(),
                        data,
                        true,
                        securityBasicInfo?.securityType ?: "",
                        securityBasicInfo?.marketCode ?: "",
                        4,
                    )
                )
                adapter?.notifyDataSetChanged()
            }
        }
        if (data != null) {
            popupWindow?.let { pw ->
                val anchorView = listener?.anchorView
                // The type depends only on whether the entity carried a bsPoint.
                val popupType = if (bsPoint == null) POPUP_DEFAULT else POPUP_BS
                val isSamePopupType = lastPopupType == popupType
                // 如果已经显示且类型没有改变，则不重新显示
                if (!pw.isShowing || !isSamePopupType) {
                    lastPopupType = popupType

                    val location = IntArray(2)
                    // With no anchor, location stays at 0,0.
                    anchorView?.getLocationOnScreen(location)

                    // Measuring before layout gives the height needed to sit the popup just above
                    // the anchor: anchor top 800 and height 300 put it at y 500.
                    detailView.measure(
                        View.MeasureSpec.UNSPECIFIED,
                        View.MeasureSpec.UNSPECIFIED
                    )
                    // A visible popup whose type changed is moved and resized. A hidden one opens
                    // only when there is an anchor, so with no anchor nothing shows.
                    if (pw.isShowing && !isSamePopupType) {
                        pw.update(
                            0,
                            location[1] - detailView.measuredHeight,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    } else if (anchorView != null) {
                        pw.showAtLocation(
                            anchorView,
                            Gravity.NO_GRAVITY,
                            0,
                            location[1] - detailView.measuredHeight
                        )
                    }
                }
            }
        } else {
            // Dismissal also fires onAction through the dismiss listener.
            popupWindow?.dismiss()
        }
    }
}
