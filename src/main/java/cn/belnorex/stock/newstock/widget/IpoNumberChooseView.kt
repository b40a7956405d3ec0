/*
 * Shows a horizontal strip of subscription number options (ApplyInfo) cut to a window around the
 * selected one, with a placeholder item at either end where options were dropped. updateItems
 * rebuilds the list. With auto-scroll it fully refreshes the adapter and smooth-scrolls the
 * selection to the start edge; otherwise a DiffUtil pass rebinds the previously and currently
 * selected rows. Taps on options go to itemClickCallback and taps on placeholders go to
 * moreClickCallback, both set through setCallbacks.
 */
package cn.belnorex.stock.newstock.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import callback.ActionCallback
import callback.DialogCallback
import cn.belnorex.skin.content.res.SkinCompatResources
import cn.belnorex.skin.widget.SkinCompatRecyclerView
import cn.belnorex.stock.newstock.viewbinder.SubscriptionSharesItemViewBinder
import cn.belnorex.stock.newstock.viewbinder.SubscriptionSharesMoreItemViewBinder
import cn.belnorex.ui.core.decorator.LineDividerItemDecoration
import cn.belnorex.utils.android.ScreenUtils
import com.drakeet.multitype.MultiTypeAdapter
import app.model.apply.ApplyInfo
import app.model.apply.ApplyStatus
import app.model.apply.EmptyModel2
import app.model.apply.NumberSharesSubscribeModel
import app.res.ColorIds

/**
 *  类的作用: 打新中的号码选择 view
 */
class IpoNumberChooseView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkinCompatRecyclerView(context, attrs, defStyleAttr) {

    companion object

    /**
     * Both callbacks stay null until setCallbacks is called, and taps before then are ignored.
     */
    private var itemClickCallback: DialogCallback<ApplyInfo>? = null
    private var moreClickCallback: ActionCallback? = null

    private var boundItem: NumberSharesSubscribeModel? = null
    private var modelList: List<ApplyInfo> = emptyList()

    /**
     * Placeholders shown before and after the visible window; both are bound by the same more-item
     * binder.
     */
    private val moreHeadItem = EmptyModel2()
    private val moreTailItem = EmptyModel2()
    private val adapter = MultiTypeAdapter().apply {
        register(ApplyInfo::class.java, SubscriptionSharesItemViewBinder {
            dispatchItemClick(it)
        })
        register(
            EmptyModel2::class.java,
            SubscriptionSharesMoreItemViewBinder { dispatchMoreClick() })
    }

    /**
     * Created once in init and reused; updateItems only changes its targetPosition before each
     * scroll.
     */
    private val smoothScroller: LinearSmoothScroller

    init {
        setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))

        setAdapter(adapter)

        // 平滑滚动时将目标项对齐到起始位置
        smoothScroller =
            object : LinearSmoothScroller(context) {
                override fun getHorizontalSnapPreference(): Int {
                    return SNAP_TO_START
                }
            }

        val dividerColor = SkinCompatResources.getColor(context, ColorIds.normal)

        addItemDecoration(
            LineDividerItemDecoration(
                ScreenUtils.dpToPx(10f),
                dividerColor,
                dividerColor,
                0, 0,
                false,
                false,
                0
            )
        )

        // Only in the layout editor preview, three sample options fill the list so the view
        // renders with content.
        if (isInEditMode) {
            val list = listOf(
                ApplyInfo("100", "300", "800", "200", "20000", "hk", false, "0",ApplyStatus.ApplyStatusThird),
                ApplyInfo("100", "300", "800", "200", "20000", "hk", true, "1",ApplyStatus.ApplyStatusFourth),
                ApplyInfo("100", "300", "800", "200", "20000", "hk", false, "1",ApplyStatus.ApplyStatusSecond)
            )

            adapter.items = list
            adapter.notifyDataSetChanged()
        }
    }

    private fun dispatchItemClick(item: ApplyInfo) {
        itemClickCallback?.onCallback(item)
    }

    private fun dispatchMoreClick() {
        moreClickCallback?.call()
    }

    /**
     * Selection from the previous updateItems call, which diffResult forces to rebind so its
     * selected styling is cleared.
     */
    private var lastSelectedItem: ApplyInfo? = null

    private fun diffResult(
        oldItems: List<Any>,
        modelList: List<Any>,
        lastNeedUpdate: ApplyInfo?,
        currentNeedUpdate: ApplyInfo?
    ): DiffUtil.DiffResult {
        return DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            // 上次和本次选中的号码需要刷新，不视为相同
            fun isSameItem(oldItem: Any, newItem: Any): Boolean {
                // An old item equal to lastNeedUpdate, or a new item equal to currentNeedUpdate,
                // is never matched, so DiffUtil treats it as removed and inserted and the row is
                // bound again with its new selection state.
                if (oldItem != lastNeedUpdate && newItem != currentNeedUpdate) {
                    return oldItem == newItem
                }
                return false
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return isSameItem(oldItems[oldItemPosition], modelList[newItemPosition])
            }

            override fun getOldListSize(): Int = oldItems.size

            override fun getNewListSize(): Int = modelList.size

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return isSameItem(oldItems[oldItemPosition], modelList[newItemPosition])
            }

        })
    }

    fun bind(item: NumberSharesSubscribeModel, modelList: List<ApplyInfo>) {
        boundItem = item
        this.modelList = modelList

        // The model's isNumberItemChooseFormDialog flag decides whether this update scrolls to the
        // selection.
        updateItems(modelList, item.isNumberItemChooseFormDialog)
    }

    fun setCallbacks(
        itemClickCallback: DialogCallback<ApplyInfo>,
        moreClickCallback: ActionCallback
    ) {
        this.itemClickCallback = itemClickCallback
        this.moreClickCallback = moreClickCallback
    }

    fun updateItems(itemModelList: List<ApplyInfo>, isAutoScroll: Boolean) {
        val currentIndex = itemModelList.indexOfFirst { it.isCurrentSelector }.takeIf {
            it != -1
        }

        // With no selection, the first option stands in as currentItem; it is null only for an
        // empty list.
        val currentItem = itemModelList.getOrNull(currentIndex ?: 0)

        val itemList = mutableListOf<Any>()
        if (currentIndex != null) {
            // The window keeps up to 7 options before and 7 after the selection, and the head
            // marker appears only when earlier options were dropped. For example, with 20 options
            // and the selection at 10, the head marker is added, subList(3, 18) adds 15 options,
            // and because 20 - 10 > 8 the tail marker follows.
            if (currentIndex > 7) {
                itemList.add(moreHeadItem)
            }

            val fromIndex = (currentIndex - 7).takeIf { it > 0 } ?: 0
            val toIndex = (currentIndex + 8).takeIf { it < itemModelList.size }
                ?: itemModelList.size

            itemList.addAll(itemModelList.subList(fromIndex, toIndex))

            // This matches the toIndex clamp: the tail marker is added exactly when currentIndex +
            // 8 is below the size, meaning later options were dropped.
            if (itemModelList.size - currentIndex > 8) {
                itemList.add(moreTailItem)
            }
        } else {
            itemList.addAll(itemModelList)
        }

        if (isAutoScroll) {
            adapter.items = itemList
            adapter.notifyDataSetChanged()

            currentItem?.let {
                // currentItem is always in itemList here, because it lies inside the window or the
                // whole list was added, so indexOf finds a real position.
                smoothScroller.targetPosition = itemList.indexOf(currentItem)

                layoutManager?.startSmoothScroll(smoothScroller)
            }

        } else {
            val result =
                diffResult(adapter.items, itemList, lastSelectedItem, currentItem)

            adapter.items = itemList
            result.dispatchUpdatesTo(adapter)
        }

        // Recorded after either branch so the next call can refresh this row when the selection
        // moves.
        lastSelectedItem = currentItem
    }
}
