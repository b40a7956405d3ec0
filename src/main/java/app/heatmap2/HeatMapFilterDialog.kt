/*
 * Shows a heat map filter dialog with three option groups in a list and reports the chosen values
 * back through the constructor callback. show() takes the current filter, copies its values into
 * the three Int fields, marks the matching options as checked and then opens the dialog. Taps on
 * options update those Int fields through the lambdas given to HeatMapFilterHelper. Reset calls
 * reset() on the stored model and resyncs the list, while submit packs the fields into a new
 * HeatMapFilterModel, invokes the callback and dismisses.
 */
package app.heatmap2

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.resources.R

import app.ui.titlesubtitle.ToolbarButtonBuilder

import cn.belnorex.data.network.entity.market.HeatMapFilterModel
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.HeatMapFilterHelper
import cn.belnorex.middleware.model.HeatMapFilterContentModel
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.middleware.widget.viewbinder.HeatMapFilterContentItemViewBinder
import cn.belnorex.ui.core.customtoolbar.CustomToolbar

import com.drakeet.multitype.MultiTypeAdapter

import ui.items.BoldTextItem

class HeatMapFilterDialog(
    context: Context,
    private val onHeatMapFilterCallback: (HeatMapFilterModel) -> Unit
) {

    /**
     * Holds the model last passed to show(); reset mutates this same instance, so the caller's
     * object changes too.
     */
    private var filterModel: HeatMapFilterModel = HeatMapFilterModel()

    private val dialog: LifecycleDialog =
        LifecycleDialog(context, R.layout.heat_map_filter_dialog, -1)

    /**
     * All four views are looked up once during construction and reused by every handler below.
     */
    private val toolbar: CustomToolbar = dialog.findViewById(R.id.toolbar)
    private val resetButton: TextView = dialog.findViewById(R.id.clearButton)
    private val submitButton: TextView = dialog.findViewById(R.id.submitButton)
    private val recyclerView: RecyclerView = dialog.findViewById(R.id.recyclerView)

    /**
     * Current selections: the list callbacks store the tapped position here, while applyFilter
     * compares these values with each option's id.
     */
    private var sortField: Int = 0
    private var pageSize: Int = 0
    private var dateType: Int = 0

    /**
     * lateinit because setupViews creates it, and init calls setupViews, so it is ready before
     * show() or any click handler can run.
     */
    private lateinit var multiTypeAdapter: MultiTypeAdapter

    init {
        // The cancel icon is added first and the title second; cancel only dismisses and never
        // invokes the filter callback.
        toolbar.addItem(ToolbarButtonBuilder(context, 0).iconRes(R.drawable.wm_app_ic_cancel_white_bold))
            .setOnClickListener { onCancelClick(it) }
        toolbar.addItem(BoldTextItem(context).setTextRes(R.string.wm_new_stockscreener_filter))
        setupViews()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupViews() {
        resetButton.setOnClickListener { onResetClick(it) }
        submitButton.setOnClickListener { onSubmitClick(it) }

        multiTypeAdapter = MultiTypeAdapter()
        // Only HeatMapFilterContentModel is registered, so the items added below must be of that
        // type to be bound.
        multiTypeAdapter.register(HeatMapFilterContentModel::class.java, HeatMapFilterContentItemViewBinder())

        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = multiTypeAdapter

        // Three groups in fixed order: taps in the limit group set sortField, taps in the turnover
        // group set pageSize and taps in the sort group set dateType, each receiving the tapped
        // position.
        val data = ArrayList<Any>()
        data.add(HeatMapFilterHelper.limitFilterContent(recyclerView.context) { pos, _ ->
            onSortFieldChanged(pos)
        })
        data.add(HeatMapFilterHelper.turnoverFilterContent(recyclerView.context) { pos, _ -> onPageSizeChanged(pos) })
        data.add(HeatMapFilterHelper.sortFilterContent(recyclerView.context) { pos, _ -> onDateTypeChanged(pos) })

        multiTypeAdapter.items = data
        multiTypeAdapter.notifyDataSetChanged()
    }

    private fun onCancelClick(view: View) {
        dialog.dismiss()
    }

    /**
     * Resets the stored model, then resyncs the fields and checkmarks from it; nothing is sent to
     * the callback, and the dialog stays open until submit or cancel.
     */
    private fun onResetClick(view: View) {
        Logs.wtf("reset on click, reset heatmap filter")
        filterModel.reset()
        applyFilter(filterModel)
    }

    private fun onSubmitClick(view: View) {
        Logs.wtf("submit on click, to heatmap filter")
        // A fresh model is built so the stored one stays unchanged; dateType is stored as a
        // string, e.g. index 2 becomes "2", and applyFilter parses it back.
        val model = HeatMapFilterModel().apply {
            this@apply.sortField = this@HeatMapFilterDialog.sortField
            this@apply.pageSize = this@HeatMapFilterDialog.pageSize
            this@apply.dateType = this@HeatMapFilterDialog.dateType.toString()
        }
        // The callback runs before dismiss, so any dismiss listener is triggered only after it
        // returns.
        onHeatMapFilterCallback.invoke(model)
        dialog.dismiss()
    }

    /**
     * Triggers a full list refresh after the selection changes, whereas onPageSizeChanged only
     * stores the index.
     */
    private fun onSortFieldChanged(index: Int) {
        sortField = index
        multiTypeAdapter.notifyDataSetChanged()
    }

    private fun onPageSizeChanged(index: Int) {
        pageSize = index
    }


    private fun onDateTypeChanged(index: Int) {
        dateType = index
        multiTypeAdapter.notifyDataSetChanged()
    }

    /**
     * Forwards to the underlying dialog, so the listener also fires after submit, because submit
     * dismisses as well.
     */
    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        dialog.setOnDismissListener(listener)
    }

    /**
     * Copies the model into the three fields, then sets each option in groups 100, 101 and 102 to
     * checked only when its id equals the matching field. For example, sortField 1 with option ids
     * 0, 1 and 2 leaves only id 1 checked. Groups with other filterIds are left as they are, and a
     * dateType that is not an integer falls back to 0, so "3" gives 3 and "abc" gives 0.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun applyFilter(filterModel: HeatMapFilterModel) {
        sortField = filterModel.sortField
        pageSize = filterModel.pageSize
        dateType = filterModel.dateType.toIntOrNull() ?: 0

        // Reads the adapter's current items, which setupViews filled; items of other types are
        // skipped by the filter.
        val items = multiTypeAdapter.items
        val models = items.filterIsInstance<HeatMapFilterContentModel>()

        // 100: sort field, 101: page size, 102: date type
        for (item in models) {
            when (item.filterId) {
                100 -> item.dataList.forEach { it.checked = sortField == it.id }
                101 -> item.dataList.forEach { it.checked = pageSize == it.id }
                102 -> item.dataList.forEach { it.checked = dateType == it.id }
            }
        }
        multiTypeAdapter.notifyDataSetChanged()
    }


    /**
     * Keeps the given model for later resets and syncs the list before showing, so the dialog
     * opens with its values already checked.
     */
    fun show(oldFilterModel: HeatMapFilterModel) {
        this.filterModel = oldFilterModel
        applyFilter(filterModel = oldFilterModel)
        dialog.show()
    }

}
