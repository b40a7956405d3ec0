/*
 * Lets the user choose either the trade button position or the order sequence, depending on the
 * stock_info_setting_type extra. The value 1, which is also the default, means position; any other
 * value means sequence. The page sets the toolbar title and a MultiTypeAdapter list of
 * CommonOptionItemModel. It then observes one of the view model's two states and calls
 * restoreSettings. Each value of the observed state replaces the whole option list. Position mode
 * also shows a preview image for the current side.
 */
package cn.belnorex.stock.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.model.CommonOptionItemModel
import cn.belnorex.middleware.viewbinder.CommonOptionItemViewBinder
import cn.belnorex.stock.databinding.StockActivityStockInfoDetailSettingBinding
import cn.belnorex.stock.viewmodel.StockInfoSettingDetailViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import icons.IconIds
import ui.items.BoldTextItem
import kotlin.properties.Delegates
import res.DrawableIds
import res.StringIds
import app.ui.titlesubtitle.ToolbarButtonBuilder

/**
 * 设置页面
 */
@Route(path = "/belnorex_stock/StockInfoSettingDetailActivity")
class StockInfoSettingDetailActivity : BaseViewBindingTranslucentActivity<StockActivityStockInfoDetailSettingBinding>() {

    /**
     * Delegates.notNull throws if the value is read before it is assigned. It is set first in
     * onCreate, because setupViews reads it for the title.
     */
    var settingType: Int by Delegates.notNull()
    lateinit var viewModel: StockInfoSettingDetailViewModel
    lateinit var adapter: MultiTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settingType = intent.getIntExtra("stock_info_setting_type",1)
        // setupViews must run before initViewModel, because the observers call updatePreview and
        // updateList, which use the lateinit adapter.
        setupViews()
        initViewModel()
    }

    private fun setupViews() {
        binding.customToolBar.apply {
            addItem(
                ToolbarButtonBuilder(this@StockInfoSettingDetailActivity, 0)
                    .icon(IconIds.backIcon)
                    .visibility(View.VISIBLE)
                    .onClick { onBackClick(it) }
            )
            addItem(
                BoldTextItem(this@StockInfoSettingDetailActivity)
                    .setTextRes(if (settingType == 1) StringIds.tradeButtonPositionTitle else StringIds.orderSequenceTitle)
            )
        }

        adapter = MultiTypeAdapter().apply {
            register(CommonOptionItemModel::class.java, CommonOptionItemViewBinder())
        }
        binding.rvSelector.apply {
            adapter = this@StockInfoSettingDetailActivity.adapter
            layoutManager = LinearLayoutManager(this@StockInfoSettingDetailActivity)
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[StockInfoSettingDetailViewModel::class.java]

        // Any type other than 1 is handled as the sequence page, so exactly one state is observed.
        if (settingType == 1) {
            // 位置设置页面，订阅 positionState
            viewModel.positionState.observe(this) { state ->
                updatePreview(state)
            }
            // Only the position page shows the preview, and the sequence page hides it.
            binding.previewLayout.visibility = View.VISIBLE
        } else {
            // 排序设置页面，订阅 sequenceState
            viewModel.sequenceState.observe(this) { state ->
                updateList(state)
            }
            binding.previewLayout.visibility = View.GONE
        }

        // This is called after the observer is attached, so any value it sets on the observed
        // state reaches updatePreview or updateList.
        viewModel.restoreSettings(settingType)
    }

    private fun updatePreview(state: Int?) {
        // Only 0 means left. A null or non-zero state, such as 1, shows the right-side options and
        // the previewRight image.
        val isLeft = state == 0
        adapter.items = viewModel.getPositionOptions(isLeft)
        // The whole item list is replaced, so the adapter is told that all of its data has
        // changed.
        adapter.notifyDataSetChanged()
        binding.previewImg.setImageResource(
            if (isLeft) DrawableIds.previewLeft else DrawableIds.previewRight
        )
    }

    private fun updateList(state: Int?) {
        // Only 0 means ascending, and a null or non-zero state builds the descending options.
        val isAscending = state == 0
        adapter.items = viewModel.getSequenceOptions(isAscending)
        adapter.notifyDataSetChanged()
    }
}
