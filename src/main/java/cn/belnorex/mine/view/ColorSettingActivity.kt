/*
 * Shows two colour-convention options, red up with green down and green up with red down, in a
 * MultiTypeAdapter list under a toolbar with a back button and a title. setupViews builds the
 * toolbar and the adapter, then subscribes to the "CHANGE_COLOR_FAVOR_ITEM_CLICK_EVENT" key. Each
 * event recreates both rows from their factory methods and redraws the whole list.
 */
package cn.belnorex.mine.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.mine.databinding.MineActivityColorSettingBinding
import cn.belnorex.mine.model.OptionItemModel
import cn.belnorex.mine.viewbinder.OptionItemViewBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import eventbus.EventBus
import ui.items.BoldTextItem
import app.res3.StringIds
import app.resources.DrawableIds
import app.ui.titlesubtitle.ToolbarButtonBuilder

@Route(path = "/belnorex_mine/ColorSettingActivity")
class ColorSettingActivity : BaseViewBindingTranslucentActivity<MineActivityColorSettingBinding>() {

    lateinit var adapter: MultiTypeAdapter

    private fun createColorOptions(): List<OptionItemModel> {
        val options = listOf(
            OptionItemModel.createRedUpGreenDownItem(),
            OptionItemModel.createGreenUpRedDownItem()
        )
        return options
    }

    private fun setupViews() {
        // The back button and the title are added to whatever the toolbar already holds; nothing
        // is cleared first.
        binding.customToolBar.apply {
            addItem(
                ToolbarButtonBuilder(this@ColorSettingActivity, 0)
                    .imageRes(DrawableIds.backIcon)
                    .visibility(if (isTaskRoot) View.GONE else View.VISIBLE)
                    .onClickListener(::navigateBack)
            )
            addItem(BoldTextItem(this@ColorSettingActivity).setTextRes(StringIds.colorSettingTitle))
        }

        adapter = MultiTypeAdapter(createColorOptions()).apply {
            register(OptionItemModel::class.java, OptionItemViewBinder())
        }
        binding.recyclerView.adapter = adapter

        // The observer follows this activity's lifecycle and stops once the activity is destroyed.
        EventBus.ofKey<String>("CHANGE_COLOR_FAVOR_ITEM_CLICK_EVENT").observe(this, Observer(::onColorChanged))
    }

    private fun navigateBack(v: View) {
        onBackPressed()
    }

    /**
     * The String payload is ignored, so any event on that key rebuilds both rows so they can show
     * the current selection.
     */
    private fun onColorChanged(color: String) {
        adapter.items = createColorOptions()
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }
}
