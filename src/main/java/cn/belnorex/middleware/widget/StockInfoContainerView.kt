/*
 * Lays out a list of stocks as rows of two cards. setStocks clears the container and inflates one
 * row for each pair. It binds the left card on even indexes and the right card of the same row on
 * the following odd index. Each card click first runs the optional extra listener, then either
 * opens the stock page or shows an unsupported notice.
 */
package cn.belnorex.middleware.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.middleware.R
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.model.StockModel
import app.util.NumberParser

class StockInfoContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Holds -1 until setStocks is first called, then the size of the last list passed, which can
     * be 0.
     */
    private var itemCount = -1

    init {
        setOrientation(VERTICAL)
    }

    fun getItemSize(): Int {
        return itemCount
    }

    fun setStocks(itemList: List<StockModel>) {
        removeAllViews()
        itemCount = itemList.size
        // Carries the right card of the row built at the previous even index into the following
        // odd iteration.
        var rightCard: StockInfoView? = null
        for (i in itemList.indices) {
            val item = itemList.get(i)
            // 每两只股票一行，偶数位置新建一行
            if (i % 2 == 0) {
                val rowView = LayoutInflater.from(context).inflate(R.layout.view_two_card_info, this, false)
                rightCard = rowView.findViewById(R.id.stock_view_right)
                val leftCard = rowView.findViewById<StockInfoView>(R.id.stock_view_left)
                // A changeRatio that cannot be parsed is shown as 0.0, which gives the flat trend.
                leftCard.bind(item.stockName, item.stockCode, NumberParser.parseDoubleOrDefault(item.changeRatio, 0.0))
                leftCard.setOnClickListener { view ->
                    extraStockListener?.invoke()
                    handleStockClick(item, view)
                }
                // Example: with three stocks, the rows are (0,1) and (2,-). The last row's right
                // card is made INVISIBLE, so it keeps its space without showing data.
                if (i == itemList.lastIndex) {
                    rightCard?.setVisibility(INVISIBLE)
                }
                addView(rowView)
            } else {
                rightCard?.bind(item.stockName, item.stockCode, NumberParser.parseDoubleOrDefault(item.changeRatio, 0.0))
                rightCard?.setOnClickListener { view ->
                    extraStockListener?.invoke()
                    handleStockClick(item, view)
                }
            }
        }
    }

    /**
     * Branches on item.isSupportTarget(). Supported items open the stock page with market, code,
     * type and name. Other items get a dialog carrying only the quote_unsupported and btn_i_known
     * strings, with the remaining text arguments left empty.
     */
    fun handleStockClick(item: StockModel, view: View) {
        if (item.isSupportTarget()){
            Navigator.openStockInfo(view.context, item.marketCode, item.stockCode, item.stockType, item.stockName)
        } else {
            DialogManager.createDescriptionDialog(
                view.context,
                "",
                R.string.quote_unsupported.getStringValue(),
                "",
                "",
                R.string.btn_i_known.getStringValue()
            ).show()
        }
    }

    /**
     * Set once and shared by every card. It runs before the branch on each click, including clicks
     * on unsupported stocks.
     */
    private var extraStockListener: (() -> Unit)? = null

    fun setExtraStockListener(extraStockListener: () -> Unit) {
        this.extraStockListener = extraStockListener
    }

    companion object
}
