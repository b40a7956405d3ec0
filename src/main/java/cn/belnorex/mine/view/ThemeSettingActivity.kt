/*
 * Theme setting screen that lists system, light and dark skin options in a MultiTypeAdapter
 * rendered by OptionItemViewBinder. Whenever "CHANGE_THEME_ITEM_CLICK_EVENT" is posted on
 * EventBus, the list is rebuilt from new OptionItemModel instances and fully redrawn, so rows show
 * whatever the factory methods return at that moment.
 */
package cn.belnorex.mine.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.mine.databinding.MineActivityThemeSettingBinding
import cn.belnorex.mine.model.OptionItemModel
import cn.belnorex.mine.viewbinder.OptionItemViewBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import eventbus.EventBus
import app.res3.StringIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.BoldTextItem
import app.resources.DrawableIds

@Route(path = "/belnorex_mine/ThemeSettingActivity")
class ThemeSettingActivity : BaseViewBindingTranslucentActivity<MineActivityThemeSettingBinding>() {
    /**
     * Assigned in initViews from onCreate. Reading it earlier throws.
     */
    lateinit var adapter: MultiTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // toolbar
        val builder = ToolbarButtonBuilder(this, 0)
                .setIcon(DrawableIds.backIcon)
                .setVisibility(if (isTaskRoot) View.GONE else View.VISIBLE)
                .setOnClickListener { onBackPressed() }
        binding.customToolBar.addItem(builder)
        binding.customToolBar.addItem(
                BoldTextItem(this).setTextRes(StringIds.themeSettingTitle)
        )

        adapter = MultiTypeAdapter(buildOptionItems())
        // The binder must be registered before the RecyclerView binds rows, or the adapter has no
        // binder for OptionItemModel.
        adapter.register(OptionItemModel::class.java, OptionItemViewBinder())
        binding.recyclerView.adapter = adapter

        // The observer follows this activity's lifecycle, so events stop arriving after it is
        // destroyed.
        EventBus.get<String>("CHANGE_THEME_ITEM_CLICK_EVENT").observe(this, Observer {
            // 重新加载全部item
            adapter.items = buildOptionItems()
            // A full refresh is used because any of the three items may have changed.
            adapter.notifyDataSetChanged()
        })
    }

    /**
     * The order is fixed as system, light, dark, and it sets the row order on screen.
     */
    private fun buildOptionItems(): List<OptionItemModel> {
        return listOf(
                OptionItemModel.createSystemSkinItem(),
                OptionItemModel.createLightSkinItem(),
                OptionItemModel.createDarkSkinItem()
        )
    }
}
