/*
 * Builds and drives a full-width dialog for filtering warrants. The caller shows it with a
 * WarrantsFilterModel, and Submit hands the edited filter back through the constructor callback.
 * show() copies the caller's model into the private filterModel, and bindModel() pushes that model
 * into three kinds of state: the selection lists, the checkable rows in the RecyclerView, and the
 * ten range input layouts. From then on, row toggles and range confirmations write straight back
 * into filterModel. The same handlers keep the reset button's enabled state and the visibility of
 * the range layouts current. A layout listener and a pre-draw listener together show or hide the
 * bottom button bar as the filter container grows or shrinks.
 */
package cn.belnorex.middleware.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import res.AppStrings
import res.DimenRes
import res.DrawableResources
import res.IdRes
import res.LayoutRes
import cn.belnorex.data.network.entity.market.WarrantsFilterModel
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.WarrantFilterHelper
import cn.belnorex.middleware.model.ArgumentFilterContentModel
import cn.belnorex.middleware.widget.WarrantRangeFilterLayout
import cn.belnorex.middleware.widget.viewbinder.ArgumentFilterContentItemViewBinder
import cn.belnorex.ui.core.customtoolbar.CustomToolbar
import cn.belnorex.ui.core.keyboard.CustomKeyboardEditText
import com.drakeet.multitype.MultiTypeAdapter
import toolbartitle.ToolbarTitleButton
import toolbaricon.ToolbarIconButton

/**
 * 窝轮过滤
 *
 */
class ArgumentFilterDialog(
    private val context: Context,
    startWarrantsFilter: (model: WarrantsFilterModel) -> Unit
) {

    companion object {
        /**
         * 比例计算 保留精度
         */
        private const val RATIO_VALUES_SCALE = 2

        /**
         * 滚动项操作模式：显示底部栏
         */
        private const val SCROLL_DIRECTION_SHOW = 1

        /**
         * 滚动项操作模式：隐藏底部栏
         */
        private const val SCROLL_DIRECTION_HIDE = 2
    }

    /**
     * Holds the bar change still waiting to appear on screen: SCROLL_DIRECTION_SHOW,
     * SCROLL_DIRECTION_HIDE, or 0 when nothing is pending. onLayoutChange sets it and onPreDraw
     * clears it.
     */
    private var scrollDirection = 0

    /**
     * 提交时 调用过滤回调函数
     */
    private val submitListener = startWarrantsFilter

    /**
     * Working copy edited by every control in the dialog. show() overwrites it with setTo, so
     * edits left behind by a cancel do not reach the next showing.
     */
    private val filterModel = WarrantsFilterModel()

    /**
     * Every view field below is looked up once from this dialog at construction time, so the
     * layout must contain each of these ids.
     */
    private val dialog = LifecycleDialog(
        context, LayoutRes.iwox_market_dialog_warrant_filter, ViewGroup.LayoutParams.MATCH_PARENT
    )
    private val toolbar = dialog.findViewById<CustomToolbar>(IdRes.ct_argument_filter)
    private val filterContainer = dialog.findViewById<LinearLayout>(IdRes.icd_filter)
    private val contentRecycler = dialog.findViewById<RecyclerView>(IdRes.rv_argument_filter_content)
    private val effectiveLeverageLayout = dialog.findViewById<WarrantRangeFilterLayout>(IdRes.wrfl_filter_effective_lever)
    private val strikePriceLayout = dialog.findViewById<WarrantRangeFilterLayout>(IdRes.wrfl_filter_strike_price)
    private val outstandingRatioLayout = dialog.findViewById<WarrantRangeFilterLayout>(IdRes.wrfl_filter_outstanding_ratio)
    private val stockVolumeLayout = dialog.findViewById<WarrantRangeFilterLayout>(IdRes.wrfl_filter_stock_volume)
    private val exchangeRatioLayout = dialog.findViewById<WarrantRangeFilterLayout>(IdRes.wrfl_filter_exchange_ratio)
    private val premiumRatioLayout = dialog.findViewById<WarrantRangeFilterLayout>(IdRes.wrfl_filter_premium_ratio)
    private val deltaLayout = dialog.findViewById<WarrantRangeFilterLayout>(IdRes.wrfl_filter_delta)
    private val impliedVolatilityLayout = dialog.findViewById<WarrantRangeFilterLayout>(IdRes.wrfl_filter_implied_volatility)
    private val reclaimPriceLayout = dialog.findViewById<WarrantRangeFilterLayout>(IdRes.wrfl_filter_reclaim_price)
    private val reclaimPriceDifferRatioLayout = dialog.findViewById<WarrantRangeFilterLayout>(IdRes.wrfl_filter_reclaim_price_differ_ratio)
    private val bottomLayout = dialog.findViewById<LinearLayout>(IdRes.ll_bottom)
    private val blankSpace = dialog.findViewById<Space>(IdRes.blank_space)
    private val scrollView = dialog.findViewById<NestedScrollView>(IdRes.filter_scrollview)
    private val resetButton = dialog.findViewById<TextView>(IdRes.tv_reset)
    private val submitButton = dialog.findViewById<TextView>(IdRes.tv_submit)


    /**
     * Selected ids per filter group, rebuilt from the model by bindModel. The toggle callbacks
     * keep each of the first three lists to at most one id.
     */
    private var optionTypes: MutableList<Int> = mutableListOf()
    private var issuers: MutableList<Int> = mutableListOf()
    private var maturityDayTypes: MutableList<Int> = mutableListOf()
    private var inOutTypes: MutableList<Int> = mutableListOf()
    private var leverageRatioTypes: MutableList<Int> = mutableListOf()

    /**
     * Holds only ArgumentFilterContentModel rows, one per selectable filter group, registered in
     * init.
     */
    private var adapter = MultiTypeAdapter()

    init {
        /*
       关闭按钮
       */
        toolbar.addItem(
            ToolbarIconButton(context, 0).icon(DrawableResources.iwox_ui_ic_toolbar_close)
        )
            .setOnClickListener { onCancelClick(it) }

        /*
        标题
         */
        toolbar.addItem(ToolbarTitleButton(context).title(AppStrings.iwox_strategy_title))

        adapter.register(ArgumentFilterContentModel::class.java, ArgumentFilterContentItemViewBinder())

        contentRecycler.layoutManager = LinearLayoutManager(contentRecycler.context)

        contentRecycler.adapter = adapter

        // Creates the three selectable groups: option type, issuer and maturity day. The third
        // lambda passed to each group rebinds the whole dialog from filterModel whenever the group
        // invokes it.
        adapter.items =
            mutableListOf<Any>().apply {
                this.add(
                    WarrantFilterHelper.createOptionTypeModel(contentRecycler.context, { type, checked ->
                        if (checked) {
                            // Both branches end with the list holding just `type`, so checking a
                            // new id replaces the old one. For example, [2] becomes [4] when 4 is
                            // checked.
                            if (optionTypes.isEmpty()) {
                                optionTypes.add(type)
                            } else {
                                optionTypes.clear()
                                optionTypes.add(type)
                            }
                        } else {
                            // Unchecking removes the id and leaves the list empty, which clears
                            // this filter.
                            optionTypes.remove(type)
                        }
                        adapter.notifyDataSetChanged()
                        filterModel.optionTypes = WarrantFilterHelper.toOptionTypes(optionTypes)
                        // Only the option type group calls this, because option type is the only
                        // input to updateRangeVisibility.
                        updateRangeVisibility()
                        updateResetButton()
                    }, { bindModel(filterModel) })
                )
                this.add(
                    WarrantFilterHelper.createIssuerModel(contentRecycler.context, { type, checked ->
                        if (checked) {
                            if (issuers.isEmpty()) {
                                issuers.add(type)
                            } else {
                                issuers.clear()
                                issuers.add(type)
                            }
                        } else {
                            issuers.remove(type)
                        }
                        adapter.notifyDataSetChanged()
                        filterModel.issuers = WarrantFilterHelper.toIssuers(issuers)
                        updateResetButton()
                    }, { bindModel(filterModel) })
                )
                this.add(
                    WarrantFilterHelper.createMaturityDayModel(contentRecycler.context, { type, checked ->
                        if (checked) {
                            if (maturityDayTypes.isEmpty()) {
                                maturityDayTypes.add(type)
                            } else {
                                maturityDayTypes.clear()
                                maturityDayTypes.add(type)
                            }
                        } else {
                            maturityDayTypes.remove(type)
                        }
                        adapter.notifyDataSetChanged()
                        filterModel.maturityDayType = WarrantFilterHelper.toMaturityDayType(maturityDayTypes)
                        updateResetButton()
                    }, { bindModel(filterModel) })
                )
            }

        adapter.notifyDataSetChanged()

        // Must run after the views are resolved, since it attaches listeners to them.
        bindListeners()
    }

    private fun bindListeners() {

        // One shared listener for all ten range layouts, so a confirm on any of them refreshes
        // every range.
        val multiFocusListener = object : WarrantRangeFilterLayout.MultiFocusChangeListener {
            // Focus changes are ignored; only confirmations update the model.
            override fun onFocusChanged(v: CustomKeyboardEditText, hasFocus: Boolean) {
            }

            override fun onConfirm() {

                // Each range in filterModel is rebuilt from its layout's current min and max.
                // Layouts hidden by updateRangeVisibility are included, so their values are still
                // written.
                filterModel.egearing = WarrantsFilterModel.getRangeModel(
                    effectiveLeverageLayout.getMinValue(), effectiveLeverageLayout.getMaxValue()
                )

                filterModel.strikePrice = WarrantsFilterModel.getRangeModel(
                    strikePriceLayout.getMinValue(), strikePriceLayout.getMaxValue()
                )

                filterModel.outstandingRatio = WarrantsFilterModel.getRangeModel(
                    outstandingRatioLayout.getMinValue(), outstandingRatioLayout.getMaxValue()
                )

                filterModel.volume = WarrantsFilterModel.getRangeModel(
                    stockVolumeLayout.getMinValue(), stockVolumeLayout.getMaxValue()
                )

                filterModel.exchangeRatio = WarrantsFilterModel.getRangeModel(
                    exchangeRatioLayout.getMinValue(), exchangeRatioLayout.getMaxValue()
                )

                filterModel.premiumRatio = WarrantsFilterModel.getRangeModel(
                    premiumRatioLayout.getMinValue(), premiumRatioLayout.getMaxValue()
                )

                filterModel.delta = WarrantsFilterModel.getRangeModel(
                    deltaLayout.getMinValue(), deltaLayout.getMaxValue()
                )

                filterModel.impliedVolatility = WarrantsFilterModel.getRangeModel(
                    impliedVolatilityLayout.getMinValue(), impliedVolatilityLayout.getMaxValue()
                )

                filterModel.reclaimPrice = WarrantsFilterModel.getRangeModel(
                    reclaimPriceLayout.getMinValue(), reclaimPriceLayout.getMaxValue()
                )

                filterModel.reclaimPriceDifferRatio = WarrantsFilterModel.getRangeModel(
                    reclaimPriceDifferRatioLayout.getMinValue(), reclaimPriceDifferRatioLayout.getMaxValue()
                )

                // Refreshed after every write so the reset button follows filterModel.isHasValue.
                updateResetButton()
            }
        }

        // These four layouts receive 5 and 2 (RATIO_VALUES_SCALE + 3 and RATIO_VALUES_SCALE) as
        // input digit limits. The other layouts keep whatever the layout defines by default.
        effectiveLeverageLayout.setInputDigits(
            RATIO_VALUES_SCALE + 3, RATIO_VALUES_SCALE
        )

        strikePriceLayout.setInputDigits(
            RATIO_VALUES_SCALE + 3, RATIO_VALUES_SCALE
        )

        exchangeRatioLayout.setInputDigits(
            RATIO_VALUES_SCALE + 3, RATIO_VALUES_SCALE
        )

        reclaimPriceLayout.setInputDigits(
            RATIO_VALUES_SCALE + 3, RATIO_VALUES_SCALE
        )

        // Only the premium ratio and delta layouts get this flag.
        premiumRatioLayout.setEditTextSignFlag(true)

        deltaLayout.setEditTextSignFlag(true)

        effectiveLeverageLayout.setMultiFocusChangeListener(multiFocusListener)

        strikePriceLayout.setMultiFocusChangeListener(multiFocusListener)

        outstandingRatioLayout.setMultiFocusChangeListener(multiFocusListener)

        stockVolumeLayout.setMultiFocusChangeListener(multiFocusListener)

        exchangeRatioLayout.setMultiFocusChangeListener(multiFocusListener)

        premiumRatioLayout.setMultiFocusChangeListener(multiFocusListener)

        deltaLayout.setMultiFocusChangeListener(multiFocusListener)

        reclaimPriceLayout.setMultiFocusChangeListener(multiFocusListener)

        reclaimPriceDifferRatioLayout.setMultiFocusChangeListener(multiFocusListener)

        impliedVolatilityLayout.setMultiFocusChangeListener(multiFocusListener)

        // Watches the filter container's bounds so the bottom bar can follow changes in its
        // height.
        filterContainer.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onLayoutChange(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }

        // Gates drawing on scrollDirection through onPreDraw, whose result decides whether the
        // frame is drawn.
        filterContainer.viewTreeObserver.addOnPreDrawListener {
            onPreDraw()
        }

        resetButton.setOnClickListener { onResetClick(it) }
        submitButton.setOnClickListener { onSubmitClick(it) }
    }

    // /////////////////////////////////////////////////////////////////////////
    // private function
    // /////////////////////////////////////////////////////////////////////////

    private fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // An oldBottom of 0 marks the container's first layout, which has no earlier size to
        // compare against, so it is skipped.
        if (oldBottom == 0) {
            return
        }
        Logs.info("market warrant filter on layout change")

        // A larger bottom edge shows the bar and a smaller one hides it; an equal bottom changes
        // nothing. The visibility change is posted so it runs after the current layout pass rather
        // than inside it.
        if (bottom > oldBottom) {
            scrollDirection = SCROLL_DIRECTION_SHOW
            v.post { showBottomBar() }
        } else if (bottom < oldBottom) {
            scrollDirection = SCROLL_DIRECTION_HIDE
            v.post { hideBottomBar() }
        }
    }

    private fun showBottomBar() {
        bottomLayout.visibility = View.VISIBLE
        // The spacer and the bar are mutually exclusive: one is VISIBLE while the other is GONE.
        blankSpace.visibility = View.GONE
    }

    private fun hideBottomBar() {
        bottomLayout.visibility = View.GONE
        blankSpace.visibility = View.VISIBLE
        // Also scrolls the content by the negative of the iwox_ui_dp_56 dimension in pixels once
        // the bar is removed.
        scrollView.scrollBy(0, -context.resources.getDimensionPixelSize(DimenRes.iwox_ui_dp_56))
    }

    /**
     * Returning false from a pre-draw listener cancels the frame. While a show or hide is pending
     * and the bar's visibility does not yet match it, frames are skipped. Once it matches,
     * scrollDirection returns to 0 and drawing resumes. For example, with SCROLL_DIRECTION_HIDE
     * still pending and the bar still VISIBLE, the result is false.
     */
    private fun onPreDraw(): Boolean {
        val isShowBottomBar = bottomLayout.visibility == View.VISIBLE
        if (scrollDirection == SCROLL_DIRECTION_SHOW && isShowBottomBar || scrollDirection == SCROLL_DIRECTION_HIDE && !isShowBottomBar) {
            scrollDirection = 0
        }
        return scrollDirection == 0
    }

    // /////////////////////////////////////////////////////////////////////////
    // interfaces
    // /////////////////////////////////////////////////////////////////////////

    private fun onResetClick(view: View) {
        Logs.info("reset on click, reset warrants filter")
        // Clears filterModel in place, then rebinds so the rows, the ranges and the reset button
        // all reflect the cleared values.
        filterModel.setToDefault()
        bindModel(filterModel)
    }

    private fun onSubmitClick(view: View) {
        Logs.info("submit on click, to warrants filter")
        // 提交代码
        submitListener(filterModel)
        dismiss()
    }

    /**
     * Closes the dialog without invoking submitListener, so the caller receives nothing from this
     * session.
     */
    private fun onCancelClick(view: View) {
        // 取消返回上一页
        dialog.dismiss()
    }

    // /////////////////////////////////////////////////////////////////////////
    // public function
    // /////////////////////////////////////////////////////////////////////////

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        // Adds this listener alongside any already registered rather than replacing them.
        dialog.addOnDismissListener(listener)
    }

    /**
     * Pushes a model into the dialog. It first rebuilds the five selection lists from the model,
     * then updates the range visibility. Next it marks each row item checked when its id is in the
     * matching list, choosing the list by filterId 1 to 5, and redraws the list. Finally it loads
     * every range layout from the model's ranges, where a null range passes null bounds, and
     * refreshes the reset button.
     */
    fun bindModel(model: WarrantsFilterModel) {
        // Options
        optionTypes = WarrantFilterHelper.parseOptionTypes(model.optionTypes)

        // Issuers
        issuers = WarrantFilterHelper.parseIssuers(model.issuers)

        // days
        maturityDayTypes = WarrantFilterHelper.parseMaturityDayTypes(model.maturityDayType)

        // 价内外
        inOutTypes = WarrantFilterHelper.parseInOutTypes(model.inOutType)

        // 杠杆比率
        leverageRatioTypes = WarrantFilterHelper.parseLeverageRatioTypes(model.leverageRatioType)

        updateRangeVisibility()

        // Rows with a filterId outside 1..5 are left unchanged. Ids 4 and 5 only take effect if
        // the adapter holds rows with those ids.
        adapter.items
            .filterIsInstance<ArgumentFilterContentModel>()
            .takeIf { it.isNotEmpty() }
            ?.forEach { item ->
                when (item.filterId) {
                    1 -> item.dataList.forEach { it.setChecked(optionTypes.contains(it.id)) }
                    2 -> item.dataList.forEach { it.setChecked(issuers.contains(it.id)) }
                    3 -> item.dataList.forEach { it.setChecked(maturityDayTypes.contains(it.id)) }
                    4 -> item.dataList.forEach { it.setChecked(inOutTypes.contains(it.id)) }
                    5 -> item.dataList.forEach { it.setChecked(leverageRatioTypes.contains(it.id)) }
                }
            }
        adapter.notifyDataSetChanged()

        effectiveLeverageLayout.setRange(model.egearing?.from, model.egearing?.to)

        strikePriceLayout.setRange(model.strikePrice?.from, model.strikePrice?.to)

        outstandingRatioLayout.setRange(model.outstandingRatio?.from, model.outstandingRatio?.to)

        stockVolumeLayout.setRange(model.volume?.from, model.volume?.to)

        exchangeRatioLayout.setRange(model.exchangeRatio?.from, model.exchangeRatio?.to)

        premiumRatioLayout.setRange(model.premiumRatio?.from, model.premiumRatio?.to)

        deltaLayout.setRange(model.delta?.from, model.delta?.to)

        reclaimPriceLayout.setRange(model.reclaimPrice?.from, model.reclaimPrice?.to)

        reclaimPriceDifferRatioLayout.setRange(
            model.reclaimPriceDifferRatio?.from, model.reclaimPriceDifferRatio?.to
        )
        impliedVolatilityLayout.setRange(model.impliedVolatility?.from, model.impliedVolatility?.to)
        updateResetButton()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    /**
     * Order matters: setTo copies the caller's values into filterModel, bindModel shows them, and
     * only then does the dialog appear.
     */
    fun show(model: WarrantsFilterModel) {
        filterModel.setTo(model)
        bindModel(filterModel)
        dialog.show()
    }

    private fun updateResetButton() {
        // Reset is disabled whenever filterModel reports no value to clear.
        resetButton.isEnabled = filterModel.isHasValue
    }

    /**
     * Derives range visibility from the selected option type ids alone; an empty selection hides
     * all six layouts below. For example, [1] shows leverage, strike, delta and implied
     * volatility; [3] shows strike and both reclaim layouts; [5] shows leverage, delta and implied
     * volatility. Delta and implied volatility always follow the leverage flag, and the two
     * reclaim layouts always share one flag.
     */
    private fun updateRangeVisibility() {
        val showEgearing = optionTypes.isNotEmpty() && !optionTypes.contains(3) && !optionTypes.contains(4)
        val showStrikePrice = optionTypes.isNotEmpty() && !optionTypes.contains(5)
        val showReclaimPrice = optionTypes.isNotEmpty() && !optionTypes.contains(1) && !optionTypes.contains(2) && !optionTypes.contains(5) && (optionTypes.contains(3) || optionTypes.contains(4))

        effectiveLeverageLayout.visibility = if (showEgearing) View.VISIBLE else View.GONE
        strikePriceLayout.visibility = if (showStrikePrice) View.VISIBLE else View.GONE
        deltaLayout.visibility = if (showEgearing) View.VISIBLE else View.GONE
        impliedVolatilityLayout.visibility = if (showEgearing) View.VISIBLE else View.GONE
        reclaimPriceLayout.visibility = if (showReclaimPrice) View.VISIBLE else View.GONE
        reclaimPriceDifferRatioLayout.visibility = if (showReclaimPrice) View.VISIBLE else View.GONE
    }
}
