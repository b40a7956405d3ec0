/*
 * Binds one warrant row. The inflated layout supplies the name, code, delay tag and a horizontal
 * scroll view. Thirteen value columns are built in code inside valuesContainer, each as wide as
 * SortableHeaderHelper reports for its index. onBindItem copies a WarrantsItemModel into those
 * views, and the click listener set in init opens the stock page for whatever item the holder
 * holds when tapped. The scroll view is public so WarrantsItemAdapter can keep it at the header's
 * offset.
 */
package cn.belnorex.middleware.argument.viewbinder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import cn.belnorex.base.extension.applyTextAppearance
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.SortableHeaderHelper
import cn.belnorex.middleware.helper.AssetUtils
import cn.belnorex.middleware.helper.getAssetSuffix
import cn.belnorex.middleware.model.DelayModel
import cn.belnorex.middleware.model.WarrantsItemModel
import cn.belnorex.middleware.model.uiconfig.conbain
import cn.belnorex.middleware.widget.LinkageHorizontalScrollView
import cn.belnorex.middleware.widget.recyclerview.RecyclerViewHolder
import app.resources.DefaultStyleIds
import middlewareres.LayoutResources
import app.resources.ResourceIds

/**
 * 权证item
 *
 */
class WarrantsItemHolder(parent: ViewGroup)
    : RecyclerViewHolder<DelayModel>(
    LayoutInflater.from(parent.context)
        .inflate(LayoutResources.itemview_warrants_statistics, parent, false)
) {
    /**
     * Kept for the per-column width lookups below.
     */
    private val context = parent.context

    private val nameText = itemView.findViewById<TextView>(ResourceIds.mTvName)
    private val codeText = itemView.findViewById<TextView>(ResourceIds.mTvCode)
    private val delayView = itemView.findViewById<View>(ResourceIds.tagDelay)
    val scrollView = itemView.findViewById<LinkageHorizontalScrollView>(ResourceIds.scrollView)!!
    /**
     * Properties initialise top to bottom, so valuesContainer is set before the column fields
     * below pass it to createColumnText.
     */
    private val valuesContainer = itemView.findViewById<LinearLayout>(ResourceIds.parent)

    /**
     * Columns are added to valuesContainer in this order, 0 through 12, and each takes the width
     * the helper gives for the same index.
     */
    private val columnText0 = createColumnText(valuesContainer, SortableHeaderHelper.getItemWidth(context, 0))
    private val columnText1 = createColumnText(valuesContainer, SortableHeaderHelper.getItemWidth(context, 1))
    private val columnText2 = createColumnText(valuesContainer, SortableHeaderHelper.getItemWidth(context, 2))
    private val columnText3 = createColumnText(valuesContainer, SortableHeaderHelper.getItemWidth(context, 3))
    private val columnText4 = createColumnText(valuesContainer, SortableHeaderHelper.getItemWidth(context, 4))
    private val columnText5 = createColumnText(valuesContainer, SortableHeaderHelper.getItemWidth(context, 5))
    private val columnText6 = createColumnText(valuesContainer, SortableHeaderHelper.getItemWidth(context, 6))
    private val columnText7 = createColumnText(valuesContainer, SortableHeaderHelper.getItemWidth(context, 7))
    private val columnText8 = createColumnText(valuesContainer, SortableHeaderHelper.getItemWidth(context, 8))
    private val columnText9 = createColumnText(valuesContainer, SortableHeaderHelper.getItemWidth(context, 9))
    private val columnText10 = createColumnText(valuesContainer, SortableHeaderHelper.getItemWidth(context, 10))
    private val columnText11 = createColumnText(valuesContainer, SortableHeaderHelper.getItemWidth(context, 11))
    private val columnText12 = createColumnText(valuesContainer, SortableHeaderHelper.getItemWidth(context, 12))


    init {
        itemView.setOnClickListener {
            Logs.warn("warrants itemView on click ")
            // Reads the holder's current data at tap time, so the listener set once in init
            // follows every rebind; tail or other models are ignored.
            val item = item as? WarrantsItemModel ?: return@setOnClickListener
            // Asset ids of two characters or fewer are logged and dropped before getAssetSuffix is
            // applied to them.
            if (item.assetId.length <= 2) {
                Logs.wtf("warrants item onClick, wrong symbol: ${item.assetId}")
                return@setOnClickListener
            }
            Navigator.openStockInfo(
                it.context,
                item.assetId.getAssetSuffix(),
                item.assetId,
                item.secType,
                item.stockName
            )
        }
    }

    fun createColumnText(parent: LinearLayout, widthInPx: Int): TextView {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated without a root, so no parent params are applied; the explicit params below set
        // the width to widthInPx and the height to wrap content.
        val columnText = inflater.inflate(
            LayoutResources.itemview_quotation_static_text,
            null
        ) as TextView
        columnText.gravity = Gravity.END
        columnText.applyTextAppearance(DefaultStyleIds.textAppearance)
        // Set after the text appearance, so this size is the one that stays.
        columnText.textSize = 15f // TODO 字体
        parent.addView(
            columnText, LinearLayout.LayoutParams(
                widthInPx,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )
        return columnText
    }

    override fun onBindItem(data: DelayModel, position: Int) {
        // Any model that is not a WarrantsItemModel leaves the row as it was.
        val model = data as? WarrantsItemModel ?: return
        nameText.text = model.stockName
        codeText.text = AssetUtils.getAssetCode(model.assetId)
        // GONE removes the tag from the layout entirely, unlike the tail row's delay tip.
        delayView.visibility = if (model.isDelay) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Column i gets values[i], and getOrNull passes null for indexes past the end. A shorter
        // list therefore never throws here, and values beyond index 12 are not shown.
        columnText0.conbain(model.values.getOrNull(0))
        columnText1.conbain(model.values.getOrNull(1))
        columnText2.conbain(model.values.getOrNull(2))
        columnText3.conbain(model.values.getOrNull(3))
        columnText4.conbain(model.values.getOrNull(4))
        columnText5.conbain(model.values.getOrNull(5))
        columnText6.conbain(model.values.getOrNull(6))
        columnText7.conbain(model.values.getOrNull(7))
        columnText8.conbain(model.values.getOrNull(8))
        columnText9.conbain(model.values.getOrNull(9))
        columnText10.conbain(model.values.getOrNull(10))
        columnText11.conbain(model.values.getOrNull(11))
        columnText12.conbain(model.values.getOrNull(12))
    }
}
