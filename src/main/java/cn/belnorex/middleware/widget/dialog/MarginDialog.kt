/*
 * Shows a horizontal, snapping picker of ScaleModel items for a currency, with spacer items on
 * both sides so the items can be centred, and reports the chosen item through onItemSelected.
 * After the first layout pass it sizes the items from the list width, builds the adapter and
 * scrolls to the item whose ratioValue equals the given ratio. Each scroll then finds the snapped
 * position, marks that item selected and fills the cash, margin and ratio texts from it. The
 * confirm view invokes the callback with the selected item and dismisses the dialog.
 * setCancelable(false) is applied, and the close view dismisses the dialog.
 */
package cn.belnorex.middleware.widget.dialog

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import res.LayoutIds
import res.ResourceIds
import res.StringIds
import cn.belnorex.base.extension.ClickRecord
import cn.belnorex.middleware.model.EmptyModel
import cn.belnorex.middleware.model.ScaleModel
import cn.belnorex.middleware.viewbinder.EmptyViewBinder
import cn.belnorex.middleware.viewbinder.ScaleViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import java.math.BigDecimal

class MarginDialog(
    context: Context,
    private val currency: String,
    private val scaleModels: List<ScaleModel>,
    private val ratio: BigDecimal,
    private val onItemSelected: ((model: ScaleModel) -> Unit)
) : LifecycleDialog(context, LayoutIds.dialogMargin, -1) {

    companion object

    private val context5: Context

    //init view
    private val recyclerView: RecyclerView = findViewById(ResourceIds.scaleList)
    private val hintView: TextView = findViewById(ResourceIds.confirm)
    private val cashLabelView: TextView = findViewById(ResourceIds.useCashLabel)
    private val useCashView: TextView = findViewById(ResourceIds.useCashValue)
    private val marginLabelView: TextView = findViewById(ResourceIds.useMarginLabel)
    private val useMarginView: TextView = findViewById(ResourceIds.useMarginValue)
    private val ratioView: TextView = findViewById(ResourceIds.ratioText)
    private val leftEdgeView: View = findViewById(ResourceIds.leftEdge)
    private val rightEdgeView: View = findViewById(ResourceIds.rightEdge)

    private val closeView: View = findViewById(ResourceIds.close)

    /**
     * This is a position in items, not in scaleModels. Because of the leading spacer it starts at
     * 0, which is not a ScaleModel, and a matched item sits one past its scaleModels index.
     */
    private var selectedIndex: Int = 0
    private val items: MutableList<Any> = ArrayList()
    private lateinit var snapHelper: LinearSnapHelper

    init {

        this.context5 = context

        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Widths need the measured RecyclerView width, so setup waits for the first layout and
        // removes the listener so that it runs only once.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Widths scale from a 330-unit design. With parentW 660: items are 100, the
                // leading spacer 280, the trailing spacer and both edges 280.
                val parentW = recyclerView.width
                // Integer division floors the result: with parentW 500, items are 25000/330 = 75
                // wide, not 75.76.
                scaleModels.forEach { scaleModel ->
                    scaleModel.width = parentW * 50 / 330
                }
                // The spacers let the first and last ScaleModel scroll to the centre, and the edge
                // views are sized to match them.
                items.add(EmptyModel(parentW * 140 / 330)) //两侧占位，居中显示
                items.addAll(scaleModels)
                items.add(EmptyModel(parentW * 140 / 330))

                val adapter = MultiTypeAdapter(items)
                adapter.register(ScaleModel::class.java, ScaleViewBinder())
                adapter.register(EmptyModel::class.java, EmptyViewBinder())
                recyclerView.adapter = adapter

                snapHelper = LinearSnapHelper()
                snapHelper.attachToRecyclerView(recyclerView)

                val defIndex = findRatioIndex(ratio, scaleModels)
                defIndex?.let {
                    // Scrolls by defIndex item widths. With items 100 wide and defIndex 3, that
                    // is 300px. If the ratio is not found, no scroll happens.
                    recyclerView.scrollBy(parentW * 50 / 330 * defIndex, 0)
                }

                leftEdgeView.layoutParams.width = parentW * 140 / 330
                rightEdgeView.layoutParams.width = parentW * 140 / 330
            }
        })

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The snapped view nearest the centre defines the selection. If there is no snap
                // view, the previous selection is kept.
                val view = snapHelper.findSnapView(recyclerView.layoutManager) ?: return
                val pos = recyclerView.layoutManager?.getPosition(view) ?: 0
                // The list refreshes only when the snapped position changes, so small scrolls
                // within one item cause no rebinding.
                if (selectedIndex != pos) {
                    selectedIndex = pos
                    items.forEachIndexed { index, item ->
                        if (item is ScaleModel) {
                            item.isSelect = index == selectedIndex
                        }
                    }
                    recyclerView.adapter?.notifyDataSetChanged()
                    updateSelection(selectedIndex)
                }
            }
        })

        hintView.setOnClickListener(ItemClickListener(hintView, this))
        cashLabelView.text = "${context.getString(StringIds.useCashTitle)} $currency"
        marginLabelView.text = "${context.getString(StringIds.useMarginTitle)} $currency"
        closeView.setOnClickListener { onCloseClicked(it) }


        setCancelable(false)
    }


    private fun onCloseClicked(v: View) {
        dismiss()
    }

    class ItemClickListener(
        private val anchor: View, private val owner: MarginDialog
    ) : View.OnClickListener {
        override fun onClick(v: View) {

            // ClickRecord is shared state. A click on a different anchor from the last one
            // recorded acts at once. A repeat click on the same anchor within clickInterval
            // returns early without invoking the callback or dismissing.
            if (anchor.hashCode() != ClickRecord.lastClickHash) {
                ClickRecord.lastClickHash = anchor.hashCode()
                ClickRecord.lastClickTime = System.currentTimeMillis()
                // If the selection still points at a spacer, no callback is made, but the dialog
                // is still dismissed below.
                val item = owner.items[owner.selectedIndex]
                if (item is ScaleModel) {
                    owner.onItemSelected.invoke(item)
                }

            } else {
                // Ignore repeated clicks within the interval
                if (System.currentTimeMillis() - ClickRecord.lastClickTime <= ClickRecord.clickInterval) {
                    return
                }
                ClickRecord.lastClickTime = System.currentTimeMillis()
                val item = owner.items[owner.selectedIndex]
                if (item is ScaleModel) {
                    owner.onItemSelected.invoke(item)
                }
            }
            owner.dismiss()
        }

    }

    fun updateSelection(pos: Int) {

        // The views keep their previous text when pos is a spacer.
        items[pos].let { item ->
            if (item is ScaleModel) {
                useCashView.text = (item.useCashValue)
                useMarginView.text = (item.useMarginValue)
                ratioView.text = "${context5.getString(StringIds.ratioTitle)} ${item.ratio}"
            }
        }

    }

    fun findRatioIndex(marginRate: BigDecimal, list: List<ScaleModel>): Int? {
        // compareTo ignores scale, so a ratio of 1.0 matches a ratioValue of 1.00, which equals
        // would not.
        return list.indexOfFirst { it.ratioValue.compareTo(marginRate) == 0 }
            .takeIf { it != -1 } //modify to null if can not find target
    }
}
