/*
 * Shows a screen listing four trade unlock options, built from the ids 15, 30, 60 and 180 in that
 * order, inside a RecyclerView driven by a MultiTypeAdapter. setupViews builds the toolbar and the
 * first item list in onCreate. refreshItems then rebuilds the whole list on every onResume and
 * whenever an option item invokes the shared refreshOptions callback. Each rebuild asks the
 * OptionItemModel factory for fresh items rather than changing the old ones.
 */
package cn.belnorex.mine.view

import android.os.Bundle
import android.view.View
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.mine.databinding.MineActivityTradeUnlockTimeBinding
import cn.belnorex.mine.model.OptionItemModel
import cn.belnorex.mine.model.PlaceholderItem
import cn.belnorex.mine.viewbinder.BasicInfoMiddleLineViewBinder
import cn.belnorex.mine.viewbinder.OptionItemViewBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import app.resources.DrawableIds
import app.res3.StringIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.BoldTextItem

@Route(path = "/belnorex_mine/TradeUnlockTimeSettingActivity")
class TradeUnlockTimeSettingActivity :
    BaseViewBindingTranslucentActivity<MineActivityTradeUnlockTimeBinding>() {
    private lateinit var adapter: MultiTypeAdapter

    /**
     * Given to every option item so that any item can trigger a full rebuild; it calls
     * refreshItems, which reads the lateinit adapter, so it must not run before setupViews has
     * assigned it.
     */
    private val refreshOptions: () -> Unit = {
        refreshItems()
    }

    private fun buildOptionItems(): MutableList<Any> {
        val items = mutableListOf<Any>()

        // List order is row order; the first id becomes the top row, which is the one whose
        // divider is hidden below.
        val optionIds = listOf(
            15,
            30,
            60,
            180
        )

        optionIds.forEach { optionId ->
            items.add(OptionItemModel.Factory.createTradePwdCycleItem(optionId, refreshOptions))
        }
        (items.first() as? OptionItemModel)?.showLine = false

        return items
    }

    private fun setupViews() {
        binding.customToolBar.addItem(
            ToolbarButtonBuilder(this).iconRes(DrawableIds.backIcon)
                .visibility(if (isTaskRoot) View.GONE else View.VISIBLE)
                .clickAction(this::onBackClick)
        )
        binding.customToolBar.addItem(BoldTextItem(this).setTextRes(StringIds.trade_unlock_time_title))

        adapter = MultiTypeAdapter(buildOptionItems()).apply {
            register(PlaceholderItem::class.java, BasicInfoMiddleLineViewBinder())
            register(OptionItemModel::class.java, OptionItemViewBinder())
        }
        binding.recyclerView.adapter = adapter
    }

    private fun onBackClick(v: View) {
        onBackPressed()
    }

    private fun refreshItems() {
        // Replaces the list wholesale and signals a full data change, so every row is rebound with
        // no diffing.
        adapter.items = buildOptionItems()
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate as well, so on first display the list is built twice: once in
        // setupViews and once here.
        refreshItems()
    }

    override fun recreate() {
        super.recreate()
        viewModelStore.clear()
    }
}
