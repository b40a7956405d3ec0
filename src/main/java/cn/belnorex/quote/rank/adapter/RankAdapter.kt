/*
 * Shows a ranking list of StockData rows in two parts: a fixed left part with market icon, name,
 * code and a status view, and a horizontally scrolling part with one TextView cell per
 * RankSortField. The adapter holds the current sort fields, and each view holder builds its cells
 * from that list when it is created and can rebuild them when binding. Binding fills each cell
 * according to its field, and payload updates refresh both parts in full. Tapping a row opens the
 * stock info screen through Navigator; repeat taps on the same row view within
 * Settings2.clickInterval are dropped, using click state stored in Settings2 and shared by all
 * rows.
 */
package cn.belnorex.quote.rank.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.utils.DensityUtils
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.data.network.zeropocket.response.stock.StockData
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.AssetUtils
import cn.belnorex.middleware.helper.MarketIconHelper
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.widget.multidirectional.LinkageHorizontalScrollView
import cn.belnorex.middleware.widget.multidirectional.MultiDirectionalRecyclerAdapter
import cn.belnorex.quote.rank.data.RankSortField
import resources.R
import app.stock.view.bindChange
import app.stock.view.bindChangePct

/**
 * Adapter for ranking list using MultiDirectionalRecyclerAdapter
 */
class RankAdapter(context: Context) : MultiDirectionalRecyclerAdapter<StockData>(context) {

    // Sort fields to display in scroll area
    private var sortFields: List<RankSortField> = emptyList()

    /**
     * Every row gets a RankStockViewHolder whatever the viewType; the linkage scroll view is
     * passed through to the holder's base class unchanged.
     */
    override fun createViewHolder(
        v: View?,
        viewType: Int,
        linkageHorizontalScrollView: LinkageHorizontalScrollView
    ): MultiDirectionalViewHolder<StockData> {
        return RankStockViewHolder(v, linkageHorizontalScrollView)
    }

    /**
     * buildFieldViews looks up stock_rank_item_ll through itemView, so the row's inflated layout
     * must contain that LinearLayout.
     */
    override val scrollLayoutRes: Int get() = R.layout.kline_stock_rank_list_item_scroll

    override val contentLayoutRes: Int get() = R.layout.kline_stock_rank_list_item_left_content

    /**
     * The list is stored as given and no rebind is triggered here; existing holders only see the
     * new fields the next time bindFieldValues runs.
     */
    fun updateSortFields(items: List<RankSortField>) {
        sortFields = items
    }

    /**
     * ViewHolder for ranking list items
     */
    inner class RankStockViewHolder(
        itemView: View?,
        linkageView: LinkageHorizontalScrollView
    ) : MultiDirectionalViewHolder<StockData>(
        itemView,
        linkageView,
        false,  // No select box
        false   // No hot icon
    ) {

        // Scroll area field TextViews (sort field -> TextView)
        private val fieldViews = HashMap<RankSortField, TextView>()

        /**
         * Cells are built from whatever sortFields holds when the holder is created; if the list
         * is still empty, the row has no cells until a later rebuild.
         */
        init {
            buildFieldViews()
        }

        /**
         * Build field views dynamically from sortFields
         */
        private fun buildFieldViews() {
            // The container and map are cleared together so that a rebuild never appends a second
            // set of cells and the map only refers to views that are attached.
            val container = itemView.findViewById<LinearLayout>(R.id.stock_rank_item_ll)
            container.removeAllViews()
            fieldViews.clear()

            // Add field views in order
            sortFields.forEach { field ->
                val fieldView = View.inflate(
                    context,
                    R.layout.kline_stock_rank_list_item_scroll_item,
                    null
                ) as AppCompatTextView
                // The tag holds the field's numeric code, for example 10 for CHANGE_PCT.
                fieldView.tag = field.field
                // Inflating with a null root gives the view no layout params from the layout file,
                // so the else branch (85dp by 50dp) is the usual path; params that already exist
                // are set to 90dp by 50dp instead.
                if (fieldView.layoutParams != null) {
                    fieldView.layoutParams.width = DensityUtils.dpToPx(context, 90)
                    fieldView.layoutParams.height = DensityUtils.dpToPx(context, 50)
                } else {
                    fieldView.layoutParams = LinearLayout.LayoutParams(
                        DensityUtils.dpToPx(context, 85),
                        DensityUtils.dpToPx(context, 50)
                    )
                }
                // Cells are added in sortFields order, so the column order follows that list; a
                // field listed twice would add two cells, but the map keeps only the last one.
                container.addView(fieldView)
                fieldViews[field] = fieldView
            }
        }

        /**
         * Fills the scroll cells, then sets the row tap handler using the data of this bind.
         */
        override fun onBindContent(data: StockData, position: Int) {
            bindFieldValues(data, position)

            // Row click, ignoring repeat clicks on the same view within the click interval
            val clickView = itemView
            // The first tap on a row view different from the last one recorded always navigates. A
            // repeat tap on the same view navigates only once more than clickInterval ms have
            // passed since the last accepted tap. Example: if clickInterval were 500, taps at 0,
            // 300 and 800 ms give navigation at 0 and 800, while the tap at 300 is dropped without
            // updating the time.
            clickView.setOnClickListener {
                // View does not override hashCode, so this identifies the view object; a recycled
                // row showing a different stock still counts as the same view.
                val viewHash = clickView.hashCode()
                if (viewHash != Settings2.lastClickViewHash) {
                    Settings2.lastClickViewHash = clickView.hashCode()
                    Settings2.lastClickTime = System.currentTimeMillis()
                } else {
                    if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                        return@setOnClickListener
                    }
                    Settings2.lastClickTime = System.currentTimeMillis()
                }
                navigateToStock(data)
            }
        }

        override fun onBindItem(data: StockData, position: Int) {
            // The icon is picked from the suffix of assetId, and the code text shows the code part
            // of the same id.
            val marketIconRes: Int = MarketIconHelper.getMarketIcon(AssetUtils.getAssetSuffix(data.assetId))
            itemView.findViewById<ImageView>(R.id.stock_iv_right_hk_icon).setImageResource(marketIconRes)
            itemView.findViewById<TextView>(R.id.stock_rank_item_name_view).text = data.stkName
            itemView.findViewById<TextView>(R.id.stock_tv_symbol).text = AssetUtils.getAssetCode(data.assetId)

            val statusView = itemView.findViewById<View>(R.id.stock_view_status)
            // The status view is shown only when isDelay() returns exactly 1; any other value
            // hides it.
            val showTime=if (data.isDelay() == 1) true else false
            statusView.visibility = if (showTime) View.VISIBLE else View.GONE

            // Row click, ignoring repeat clicks on the same view within the click interval
            val clickView = itemView
            // A view keeps only one click listener, so this replaces the one set in onBindContent;
            // the data captured by whichever bind ran last is the stock that opens.
            clickView.setOnClickListener {
                val viewHash = clickView.hashCode()
                if (viewHash != Settings2.lastClickViewHash) {
                    Settings2.lastClickViewHash = clickView.hashCode()
                    Settings2.lastClickTime = System.currentTimeMillis()
                } else {
                    if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                        return@setOnClickListener
                    }
                    Settings2.lastClickTime = System.currentTimeMillis()
                }
                navigateToStock(data)
            }
        }

        /**
         * Payload contents are not examined: every partial update redraws both cells and left
         * content, and true is returned in every case.
         */
        override fun handlePayload(item: StockData, itemIndex: Int, payloads: List<Any>): Boolean {
            // Refresh field values and row content
            bindFieldValues(item, itemIndex)
            onBindItem(item, itemIndex)
            return true
        }

        /**
         * Navigate to stock info
         */
        private fun navigateToStock(data: StockData) {
            // The market code is derived from the suffix of assetId, while stockCode receives the
            // full assetId and stockType receives secStype as a string.
            Navigator.openStockInfo(
                context = context,
                marketCode = AssetUtils.getAssetSuffix(data.assetId),
                stockCode = data.assetId,
                stockType = data.secStype.toString(),
                stockName = data.stkName
            )
        }

        /**
         * Bind scroll area field values
         */
        private fun bindFieldValues(data: StockData, position: Int) {
            if (sortFields.size - 1 != fieldViews.size) {
                buildFieldViews()
            }

            sortFields.forEach { fieldType ->
                val textView = fieldViews[fieldType]
                // PRICE and VOLRATE use safe calls and skip a missing cell, while every other
                // branch uses !! and throws if the map has no cell for that field.
                when (fieldType) {
                    RankSortField.PRICE -> {
                        textView?.text = data.price
                    }
                    RankSortField.CHANGE_PCT -> {
                        data.bindChangePct(textView!!, true)
                    }
                    RankSortField.CHANGE -> {
                        data.bindChange(textView!!, true)
                    }
                    RankSortField.AMPLITUDE -> {
                        // Amplitude, turnover rate and the COMMITTEE rate all use
                        // formatPercentFromStringScaled with the same flag.
                        textView!!.text  = NumberFormatUtils.formatPercentFromStringScaled(data.amplitude, true)
                    }
                    RankSortField.VOLUME -> { // Volume
                        val context =
                            textView!!.context
                        val totalVolume = data.totalVolume

                        // Volume, turnover, total value and AUM share formatUnitsString, which
                        // receives whether the locale is English so it can choose the unit
                        // wording.
                        textView.text=NumberFormatUtils.formatUnitsString(
                            context,
                            totalVolume,
                            LocaleUtils.isEnglish()
                        )

                    }
                    RankSortField.TURNOVER -> { // Turnover

                        val context =
                            textView!!.context
                        val totalTurnover = data.totalTurnover
                        textView.text=NumberFormatUtils.formatUnitsString(
                            context,
                            totalTurnover,
                            LocaleUtils.isEnglish()
                        )
                    }
                    RankSortField.TURN_RATE -> {
                        textView!!.text  = NumberFormatUtils.formatPercentFromStringScaled(data.turnRate, true)
                    }
                    RankSortField.PE -> {


                        // A null PE becomes an empty string before it is formatted to 2 decimal
                        // places.
                        val pe = data.pe ?: ""
                        textView!!.text  =  NumberFormatUtils.formatFloatString(pe, 2, false)
                    }
                    RankSortField.TOTAL_VAL -> {
                        val context =
                            textView!!.context
                        var totalVal = data.totalVal

                        textView.text=NumberFormatUtils.formatUnitsString(
                            context,
                            totalVal,
                            LocaleUtils.isEnglish()
                        )

                    }
                    RankSortField.VOLRATE -> {
                        textView?.text = data.volumeRate
                    }
                    RankSortField.COMMITTEE -> {
                        textView!!.text  = NumberFormatUtils.formatPercentFromStringScaled(data.bidAskRate, true)
                    }
                    RankSortField.AUM -> {
                        val context =
                            textView!!.context
                        var aum = data.aum

                        textView.text=NumberFormatUtils.formatUnitsString(
                            context,
                            aum,
                            LocaleUtils.isEnglish()
                        )

                    }
                }
                // Alignment is set after each branch, so every cell with a view is right-aligned
                // and vertically centered.
                textView?.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }
        }
    }
}
