package app.heatmap2

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import resources.R

import cn.belnorex.data.network.entity.market.WarrantsFilterModel
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ArgumentFilterHelper
import cn.belnorex.middleware.model.ArgumentFilterContentModel
import cn.belnorex.middleware.widget.WarrantRangeFilterLayout
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.middleware.widget.viewbinder.ArgumentFilterContentItemViewBinder
import cn.belnorex.ui.core.customtoolbar.CustomToolbar
import cn.belnorex.ui.core.keyboard.CustomKeyboardEditText

import com.drakeet.multitype.MultiTypeAdapter

import app.ui.titlesubtitle.ToolbarButtonBuilder

import ui.items.BoldTextItem

/**
 * Edits a WarrantsFilterModel in a dialog. Chip rows in a RecyclerView set list-type filters, and
 * ten WarrantRangeFilterLayout fields set numeric ranges. Every edit is written into the dialog's
 * own filterModel right away. The caller only receives it through startWarrantsFilter when submit
 * is tapped.
 */
class WarrantsFilterDialog(
    private val context: Context,
    startWarrantsFilter: (model: WarrantsFilterModel) -> Unit,
) {

    /**
     * Receives the dialog's own filterModel instance, not a copy, so later calls to show() and
     * later edits keep changing the object it was given.
     */
    private val filterCallback = startWarrantsFilter

    /**
     * Only onLayoutChanged sets this to 1 or 2, and only updatePreDrawState puts it back to 0;
     * while it is not 0, frames are not drawn.
     */
    private var layoutState = 0  //0: settled, 1: waiting for the panel to show, 2: waiting for the panel to hide

    /**
     * This is the working model behind every control. show() loads the caller's model into it with
     * setTo, and reset restores it with setToDefault.
     */
    private val filterModel = WarrantsFilterModel()

    private val dialog: LifecycleDialog = LifecycleDialog(context, R.layout.warrants_filter_dialog, -1)
    private val toolbar: CustomToolbar = dialog.findViewById(R.id.view_id_m)
    private val dialogRoot: LinearLayout = dialog.findViewById(R.id.view_id_d_0)
    private val contentList: RecyclerView = dialog.findViewById(R.id.view_id_t_2)
    private val egearingLayout: WarrantRangeFilterLayout = dialog.findViewById(R.id.view_id_y_6)
    private val strikePriceLayout: WarrantRangeFilterLayout = dialog.findViewById(R.id.view_id_g_7)
    private val outstandingRatioLayout: WarrantRangeFilterLayout = dialog.findViewById(R.id.view_id_b_7)
    private val volumeLayout: WarrantRangeFilterLayout = dialog.findViewById(R.id.view_id_f_7)
    private val exchangeRatioLayout: WarrantRangeFilterLayout = dialog.findViewById(R.id.view_id_z_6)
    private val premiumRatioLayout: WarrantRangeFilterLayout = dialog.findViewById(R.id.view_id_c_7)
    private val deltaLayout: WarrantRangeFilterLayout = dialog.findViewById(R.id.view_id_x_6)
    private val impliedVolatilityLayout: WarrantRangeFilterLayout = dialog.findViewById(R.id.view_id_a_7)
    private val reclaimPriceLayout: WarrantRangeFilterLayout = dialog.findViewById(R.id.view_id_d_7)
    private val reclaimPriceDifferRatioLayout: WarrantRangeFilterLayout = dialog.findViewById(R.id.view_id_e_7)
    /**
     * expandedPanel and spacer always swap visibility, so exactly one of them takes up space once
     * a posted expand or collapse has run.
     */
    private val expandedPanel: LinearLayout = dialog.findViewById(R.id.view_id_u_1)
    private val spacer: Space = dialog.findViewById(R.id.view_id_l)
    private val scrollView: NestedScrollView = dialog.findViewById(R.id.view_id_h_0)
    private val resetButton: TextView = dialog.findViewById(R.id.view_id_s_5)
    private val submitButton: TextView = dialog.findViewById(R.id.view_id_l_5)

    /**
     * These are the selection ids behind the chip rows. bindFilterModel replaces each list with a
     * new one parsed from filterModel. The select handlers change the lists in place and then
     * write them back into filterModel.
     */
    private var optionTypes: MutableList<Int> = mutableListOf()
    private var issuers: MutableList<Int> = mutableListOf()
    private var maturityDayTypes: MutableList<Int> = mutableListOf()
    private var inOutTypes: MutableList<Int> = mutableListOf()
    private var leverageRatioTypes: MutableList<Int> = mutableListOf()
    private val adapter = MultiTypeAdapter()

    /**
     * The adapter must register the binder before items are assigned, and setupListeners runs
     * last, so the listeners are attached only after every view and row exists.
     */
    init {
        toolbar.addItem(ToolbarButtonBuilder(context, 0).setIconRes(R.drawable.ic_close))
            .setOnClickListener { v -> onCloseClick(v) }
        toolbar.addItem(BoldTextItem(context).setTextRes(R.string.fbm_more))
        adapter.register(ArgumentFilterContentModel::class.java, ArgumentFilterContentItemViewBinder())
        contentList.layoutManager = LinearLayoutManager(contentList.context)
        contentList.adapter = adapter
        // Each row takes a select handler and a refresh handler; every refresh handler rebinds the
        // whole filterModel instead of only its own row.
        adapter.items = mutableListOf(
            ArgumentFilterHelper.buildOptionTypeFilterModel(contentList.context, this::onOptionTypeSelected, this::refreshAfterOptionsReset),
            ArgumentFilterHelper.buildIssuerFilterModel(contentList.context, this::onIssuerSelected, this::refreshAfterIssuersChange),
            ArgumentFilterHelper.buildLeverageRatioFilterModel(contentList.context, this::onLeverageRatioSelected, this::refreshAfterMaturityChange),
        )
        adapter.notifyDataSetChanged()
        setupListeners()
    }


    /**
     * A height change of the dialog root decides whether the panel should open or close. oldBottom
     * == 0 means the first layout, which is ignored. Example: oldBottom 1200 and bottom 1800 sets
     * state 1 and posts expandPanel. The post defers the visibility change until after the current
     * layout pass.
     */
    private fun onLayoutChanged(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        if (oldBottom != 0) {
            Logs.wtf("market warrant filter on layout change")
            if (bottom > oldBottom) {
                layoutState = 1
                v.post { expandPanel() }
            } else if (bottom < oldBottom) {
                layoutState = 2
                v.post { collapseAndScroll() }
            }
        }
    }

    /**
     * Hides the panel and shows the spacer in its place, then scrolls up by the panel height
     * dimension, so the content above keeps its place on screen after the panel is removed.
     */
    private fun collapseAndScroll() {
        expandedPanel.visibility = View.GONE
        spacer.visibility = View.VISIBLE
        scrollView.scrollBy(0, -context.resources.getDimensionPixelSize(R.dimen.warrant_filter_panel_height))
    }

    /**
     * Reverse of collapseAndScroll, but it does not scroll.
     */
    private fun expandPanel() {
        expandedPanel.visibility = View.VISIBLE
        spacer.visibility = View.GONE
    }

    // Skips drawing until the panel visibility matches the pending layout state
    private fun updatePreDrawState(): Boolean {
        val opened = expandedPanel.visibility == View.VISIBLE
        // && binds tighter than ||, so this is (state 1 and open) or (state 2 and closed).
        if (layoutState == 1 && opened || (layoutState == 2 && !opened)) {
            layoutState = 0
        }
        return layoutState == 0
    }


    /**
     * Rebinding after the reset brings the selection lists, the checked flags, the range fields
     * and the reset button back in line with the defaulted model.
     */
    private fun onResetClick(v: View) {
        Logs.wtf("reset on click, reset warrants filter")
        filterModel.setToDefault()
        bindFilterModel(filterModel)
    }

    /**
     * The callback runs before dismiss, while the dialog and its model are still in their
     * submitted state.
     */
    private fun onSubmitClick(v: View) {
        Logs.wtf("submit on click, to warrants filter")
        filterCallback(filterModel)
        dismiss()
    }


    private fun refreshAfterOptionsReset() {
        bindFilterModel(filterModel)
    }

    /**
     * Single choice: on select the list always ends up holding only value, whichever branch of
     * isEmpty runs. On deselect, remove(value) takes out the element equal to value, not the item
     * at index value. Example: [2] then select 4 gives [4]; deselecting 4 gives [].
     */
    private fun onMaturityDaySelected(value: Int, selected: Boolean) {
        if (selected) {
            if (maturityDayTypes.isEmpty()) {
                maturityDayTypes.add(value)
            } else {
                maturityDayTypes.clear()
                maturityDayTypes.add(value)
            }
        } else {
            maturityDayTypes.remove(value)
        }
        // This only redraws the rows; the checked flags on the row data are set in
        // bindFilterModel.
        adapter.notifyDataSetChanged()
        filterModel.maturityDayType = ArgumentFilterHelper.normalizeMaturityDayTypes(maturityDayTypes)
        updateResetEnabled()
    }

    /**
     * Same single-choice rule as the other handlers, reached by clearing the list without the
     * isEmpty check.
     */
    private fun onLeverageRatioSelected(value: Int, selected: Boolean) {
        if (selected) {
            leverageRatioTypes.clear()
            leverageRatioTypes.add(value)
        } else {
            leverageRatioTypes.remove(value)
        }
        adapter.notifyDataSetChanged()
        filterModel.leverageRatioType = ArgumentFilterHelper.filterLeverageRatioTypes(leverageRatioTypes)
        updateResetEnabled()
    }

    private fun refreshAfterMaturityChange() {
        bindFilterModel(filterModel)
    }

    private fun refreshAfterIssuersChange() {
        bindFilterModel(filterModel)
    }

    /**
     * Single choice like the maturity handler. The option type also decides which range fields
     * appear, so visibility is recomputed after the model is updated.
     */
    private fun onOptionTypeSelected(value: Int, selected: Boolean) {
        if (selected) {
            if (optionTypes.isEmpty()) {
                optionTypes.add(value)
            } else {
                optionTypes.clear()
                optionTypes.add(value)
            }
        } else {
            optionTypes.remove(value)
        }
        adapter.notifyDataSetChanged()
        filterModel.optionTypes = ArgumentFilterHelper.formatOptionTypes(optionTypes)
        updateRangeVisibility()
        updateResetEnabled()
    }

    /**
     * Single choice: selecting replaces any earlier issuer, and deselecting removes only the
     * matching id.
     */
    private fun onIssuerSelected(value: Int, selected: Boolean) {
        if (selected) {
            if (issuers.isEmpty()) {
                issuers.add(value)
            } else {
                issuers.clear()
                issuers.add(value)
            }
        } else {
            issuers.remove(value)
        }
        adapter.notifyDataSetChanged()
        filterModel.issuers = ArgumentFilterHelper.formatIssuerTypes(issuers)
        updateResetEnabled()
    }

    private fun onCloseClick(v: View) {
        dialog.dismiss()
    }


    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        dialog.addOnDismissListener(listener)
    }

    /**
     * Pushes a model into every control. The string fields are parsed into id lists, the range
     * fields are shown or hidden, each row's checked flags are set from the lists, and the ranges
     * go into the layouts. Every call in this class passes the filterModel field, which this
     * parameter shadows.
     */
    fun bindFilterModel(filterModel: WarrantsFilterModel) {
        optionTypes = ArgumentFilterHelper.parseOptionTypes(filterModel.optionTypes).toMutableList()
        issuers = ArgumentFilterHelper.parseIssuerTypes(filterModel.issuers).toMutableList()
        maturityDayTypes = ArgumentFilterHelper.filterMaturityDayTypes(filterModel.maturityDayType).toMutableList()
        inOutTypes = ArgumentFilterHelper.filterInOutTypes(filterModel.inOutType).toMutableList()
        leverageRatioTypes = ArgumentFilterHelper.filterLeverageRatioTypes(filterModel.leverageRatioType).toMutableList()
        updateRangeVisibility()

        val filterModels = mutableListOf<ArgumentFilterContentModel>()
        // Only ArgumentFilterContentModel items are rows whose checked flags this method can set;
        // any other item type is skipped.
        adapter.items.forEach {
            if (it is ArgumentFilterContentModel) {
                filterModels.add(it)
            }
        }
        if (filterModels.isNotEmpty()) {
            // filterId: 1 option type, 2 issuer, 3 maturity day, 4 in/out, 5 leverage ratio
            filterModels.forEach {
                // This when has no else branch, so rows with any other filterId keep their flags;
                // an id with no row in the adapter simply matches nothing.
                when (it.filterId) {
                    1 -> it.dataList.forEach { data -> data.checked = optionTypes.contains(data.id) }
                    2 -> it.dataList.forEach { data -> data.checked = issuers.contains(data.id) }
                    3 -> it.dataList.forEach { data -> data.checked = maturityDayTypes.contains(data.id) }
                    4 -> it.dataList.forEach { data -> data.checked = inOutTypes.contains(data.id) }
                    5 -> it.dataList.forEach { data -> data.checked = leverageRatioTypes.contains(data.id) }
                }
            }
        }
        adapter.notifyDataSetChanged()
        // A null range gives null for both from and to through ?., so the layout receives empty
        // bounds instead of stale values.
        egearingLayout.setRange(filterModel.egearing?.from, filterModel.egearing?.to)
        strikePriceLayout.setRange(filterModel.strikePrice?.from, filterModel.strikePrice?.to)
        outstandingRatioLayout.setRange(filterModel.outstandingRatio?.from, filterModel.outstandingRatio?.to)
        volumeLayout.setRange(filterModel.volume?.from, filterModel.volume?.to)
        exchangeRatioLayout.setRange(filterModel.exchangeRatio?.from, filterModel.exchangeRatio?.to)
        premiumRatioLayout.setRange(filterModel.premiumRatio?.from, filterModel.premiumRatio?.to)
        deltaLayout.setRange(filterModel.delta?.from, filterModel.delta?.to)
        reclaimPriceLayout.setRange(filterModel.reclaimPrice?.from, filterModel.reclaimPrice?.to)
        reclaimPriceDifferRatioLayout.setRange(filterModel.reclaimPriceDifferRatio?.from, filterModel.reclaimPriceDifferRatio?.to)
        impliedVolatilityLayout.setRange(filterModel.impliedVolatility?.from, filterModel.impliedVolatility?.to)
        updateResetEnabled()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    /**
     * One listener object is shared by all ten range layouts. Any change rebuilds all ten ranges
     * from the current min and max values, not just the edited one. Init calls this once; calling
     * it again would attach the layout and pre-draw listeners a second time.
     */
    fun setupListeners() {
        val onFocus = object : WarrantRangeFilterLayout.MultiFocusChangeListener {
            override fun onRangeChanged() {
                filterModel.egearing = WarrantsFilterModel.getRangeModel(egearingLayout.minValue, egearingLayout.maxValue)
                filterModel.strikePrice = WarrantsFilterModel.getRangeModel(strikePriceLayout.minValue, strikePriceLayout.maxValue)
                filterModel.outstandingRatio = WarrantsFilterModel.getRangeModel(outstandingRatioLayout.minValue, outstandingRatioLayout.maxValue)
                filterModel.volume = WarrantsFilterModel.getRangeModel(volumeLayout.minValue, volumeLayout.maxValue)
                filterModel.exchangeRatio = WarrantsFilterModel.getRangeModel(exchangeRatioLayout.minValue, exchangeRatioLayout.maxValue)
                filterModel.premiumRatio = WarrantsFilterModel.getRangeModel(premiumRatioLayout.minValue, premiumRatioLayout.maxValue)
                filterModel.delta = WarrantsFilterModel.getRangeModel(deltaLayout.minValue, deltaLayout.maxValue)
                filterModel.impliedVolatility = WarrantsFilterModel.getRangeModel(impliedVolatilityLayout.minValue, impliedVolatilityLayout.maxValue)
                filterModel.reclaimPrice = WarrantsFilterModel.getRangeModel(reclaimPriceLayout.minValue, reclaimPriceLayout.maxValue)
                filterModel.reclaimPriceDifferRatio = WarrantsFilterModel.getRangeModel(reclaimPriceDifferRatioLayout.minValue, reclaimPriceDifferRatioLayout.maxValue)
                updateResetEnabled()
            }

            override fun onEditFocusChanged(v: CustomKeyboardEditText, hasFocus: Boolean) {}
        }
        // Four layouts get the same input limits.
        egearingLayout.setInputLimits(5, 2)
        strikePriceLayout.setInputLimits(5, 2)
        exchangeRatioLayout.setInputLimits(5, 2)
        reclaimPriceLayout.setInputLimits(5, 2)
        premiumRatioLayout.setEditTextSignFlag(true)
        deltaLayout.setEditTextSignFlag(true)
        egearingLayout.setMultiFocusChangeListener(onFocus)
        strikePriceLayout.setMultiFocusChangeListener(onFocus)
        outstandingRatioLayout.setMultiFocusChangeListener(onFocus)
        volumeLayout.setMultiFocusChangeListener(onFocus)
        exchangeRatioLayout.setMultiFocusChangeListener(onFocus)
        premiumRatioLayout.setMultiFocusChangeListener(onFocus)
        deltaLayout.setMultiFocusChangeListener(onFocus)
        reclaimPriceLayout.setMultiFocusChangeListener(onFocus)
        reclaimPriceDifferRatioLayout.setMultiFocusChangeListener(onFocus)
        impliedVolatilityLayout.setMultiFocusChangeListener(onFocus)
        // The layout change drives the expand and collapse logic in onLayoutChanged.
        dialogRoot.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom -> onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) }
        // Pairs with onLayoutChanged: frames are held back until the posted visibility change
        // matches layoutState.
        dialogRoot.viewTreeObserver.addOnPreDrawListener { updatePreDrawState() }
        resetButton.setOnClickListener { v -> onResetClick(v) }
        submitButton.setOnClickListener { v -> onSubmitClick(v) }
    }

    /**
     * The caller's model is copied in and bound before the dialog is shown, so the first visible
     * frame already has the loaded values.
     */
    fun show(filterModel: WarrantsFilterModel) {
        this.filterModel.setTo(filterModel)
        bindFilterModel(this.filterModel)
        dialog.show()
    }

    /**
     * The reset button is enabled only while isHasValue reports that some filter is set, and every
     * edit path calls this to keep it current.
     */
    private fun updateResetEnabled() {
        resetButton.isEnabled = filterModel.isHasValue()
    }

    // Option type ids 1..5 decide which range filters apply
    fun updateRangeVisibility() {
        // Traced examples: [1] gives RWAL true, strike true, differ false. [3] gives RWAL false,
        // strike true, differ true. [5] gives RWAL true, strike false, differ false. An empty list
        // hides all six layouts handled here. Outstanding ratio, volume, exchange ratio and
        // premium ratio are never changed by this method.
        val showRWAL = !optionTypes.isEmpty() && !optionTypes.contains(3) && !optionTypes.contains(4)
        val showStrikePrice = !optionTypes.isEmpty() && !optionTypes.contains(5)
        // This needs at least one of 3 or 4 and none of 1, 2 or 5, so a mixed list such as [1, 3]
        // hides both reclaim fields.
        val showDifferRatio = !optionTypes.isEmpty()
                && !optionTypes.contains(1)
                && !optionTypes.contains(2)
                && !optionTypes.contains(5)
                && (optionTypes.contains(3) || optionTypes.contains(4))
        egearingLayout.visibility = when {
            showRWAL -> View.VISIBLE
            else -> View.GONE
        }
        strikePriceLayout.visibility = when {
            showStrikePrice -> View.VISIBLE
            else -> View.GONE
        }
        deltaLayout.visibility = when {
            showRWAL -> View.VISIBLE
            else -> View.GONE
        }
        impliedVolatilityLayout.visibility = when {
            showRWAL -> View.VISIBLE
            else -> View.GONE
        }
        reclaimPriceLayout.visibility = when {
            showDifferRatio -> View.VISIBLE
            else -> View.GONE
        }
        reclaimPriceDifferRatioLayout.visibility = when {
            showDifferRatio -> View.VISIBLE
            else -> View.GONE
        }
    }

    companion object
}
