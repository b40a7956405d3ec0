/*
 * Displays the settings list, whose rows come from SettingViewModel.buildSettingItems and are
 * drawn by a MultiTypeAdapter with one binder per row model. The list is built once in initView
 * and rebuilt on every onResume, so changes made on other screens appear on return. A
 * language-change event on the event bus recreates the activity, so views and rows are rebuilt.
 */
package cn.belnorex.mine.view

import android.os.Bundle
import android.view.View
import app.res3.ColorResources
import app.res3.StringIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import bus.EventBus
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.model.CommonTipModel
import cn.belnorex.middleware.widget.viewbinder.CommonTipViewBinder
import cn.belnorex.mine.business.SettingViewModel
import cn.belnorex.mine.databinding.MineActivitySettingBinding
import cn.belnorex.mine.model.LogoutModel
import cn.belnorex.mine.model.OptionItemModel
import cn.belnorex.mine.model.PlaceholderItem
import cn.belnorex.mine.model.TitleItemModel
import cn.belnorex.mine.viewbinder.BasicInfoMiddleLineViewBinder
import cn.belnorex.mine.viewbinder.MineCommonTitleViewBinder
import cn.belnorex.mine.viewbinder.MineLogoutViewBinder
import cn.belnorex.mine.viewbinder.OptionItemViewBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import ui.items.BoldTextItem

@Route(path = "/belnorex_mine/SettingActivity")
class SettingActivity : BaseViewBindingTranslucentActivity<MineActivitySettingBinding>() {

    /**
     * A plain instance created on first access rather than through ViewModelProvider, so each
     * activity instance, including one made by recreate, gets its own.
     */
    private val viewModel by lazy { createViewModel() }

    /**
     * Assigned in initView during onCreate, before onResume first calls refreshItems.
     */
    private lateinit var adapter: MultiTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        refreshItems()
    }

    private fun initView() {
        binding.customToolBar.apply {
            addItem(
                ToolbarButtonBuilder(this@SettingActivity, 0)
                    .setIconRes(ColorResources.iconBack)
                    .setVisibility(if (isTaskRoot()) View.GONE else View.VISIBLE)
                    .setOnClickListener { onBackPressed() }
            )
            addItem(
                BoldTextItem(this@SettingActivity)
                    .setTextRes(StringIds.settingTitle)
            )
        }

        // Every row class that buildSettingItems can return needs a binder registered here, or
        // MultiTypeAdapter cannot bind that row.
        adapter = MultiTypeAdapter(viewModel.buildSettingItems(this)).apply {
            register(TitleItemModel::class.java, MineCommonTitleViewBinder())
            register(PlaceholderItem::class.java, BasicInfoMiddleLineViewBinder())
            register(OptionItemModel::class.java, OptionItemViewBinder())
            register(LogoutModel::class.java, MineLogoutViewBinder())
            register(CommonTipModel::class.java, CommonTipViewBinder())
        }
        binding.recyclerView.adapter = adapter

        // Observed with this activity as owner; the posted string itself is not used, only the
        // fact that the event fired.
        EventBus.get<String>("CHANGE_LANGUAGE_ITEM_CLICK_EVENT").observe(this) {
            onLanguageChanged()
        }
    }

    private fun onLanguageChanged() {
        // Recreating rebuilds the toolbar and list, so their text is resolved again after the
        // language change.
        recreate()
    }

    private fun refreshItems() {
        // The whole list is replaced with a fresh build, so every row is redrawn rather than
        // updated one by one.
        adapter.items = viewModel.buildSettingItems(this@SettingActivity)
        adapter.notifyDataSetChanged()
    }

    private fun createViewModel(): SettingViewModel {
        return SettingViewModel()
    }
}
