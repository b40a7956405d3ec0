/*
 * Shows a fixed list with the third-party SDK item and the platform terms item, separated by a
 * placeholder row. The items are built at creation and again on every resume, and the first row's
 * arrow is hidden each time.
 */
package cn.belnorex.mine.view

import android.os.Bundle
import android.view.View
import app.resources.DrawableIds
import app.res3.StringIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.mine.databinding.MineActivitySettingBinding
import cn.belnorex.mine.model.OptionItemModel
import cn.belnorex.mine.model.PlaceholderItem
import cn.belnorex.mine.viewbinder.BasicInfoMiddleLineViewBinder
import cn.belnorex.mine.viewbinder.OptionItemViewBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import ui.items.BoldTextItem

@Route(path = "/belnorex_mine/PrivateListActivity")
class PrivateListActivity : BaseViewBindingTranslucentActivity<MineActivitySettingBinding>() {

    private lateinit var adapter: MultiTypeAdapter

    /**
     * Returns a new list on each call: third-party SDK item, placeholder row, then platform terms
     * item.
     */
    private fun buildOptionItems(): List<Any> {
        val list = mutableListOf<Any>()
        val factory = OptionItemModel.Factory
        val firstItem = factory.createThirdPartySdkItem()
        list.add(firstItem)
        val placeholderItem = PlaceholderItem()
        list.add(placeholderItem)
        val lastItem = factory.createPlatformTermsItem()
        list.add(lastItem)
        // Only the first row loses its right arrow; the safe cast leaves the list unchanged if
        // that entry is not an OptionItemModel.
        list.first()
            .let { it as? OptionItemModel }
            ?.let { it.showRightArrow = false }
        return list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViews()
    }

    override fun onResume() {
        super.onResume()
        refreshAdapter()
    }

    private fun initViews() {
        val customToolBar = binding.customToolBar
        // The back button is hidden when this activity is the task root, since no activity sits
        // below it in the task.
        customToolBar.addItem(
            ToolbarButtonBuilder(this@PrivateListActivity, 0)
                .setIcon(DrawableIds.backIcon)
                .setVisibility(if (isTaskRoot) View.GONE else View.VISIBLE).setOnClick(::onBackClicked)
        )
        customToolBar.addItem(BoldTextItem(this@PrivateListActivity).setTextRes(StringIds.private_list_title))

        // Both bindings are registered because the list mixes PlaceholderItem and OptionItemModel
        // entries.
        adapter = MultiTypeAdapter(buildOptionItems())
        adapter.register(PlaceholderItem::class.java, BasicInfoMiddleLineViewBinder())
        adapter.register(OptionItemModel::class.java, OptionItemViewBinder())

        binding.recyclerView.adapter = adapter
    }

    override fun recreate() {
        super.recreate()
        // Clears the ViewModelStore after super.recreate, calling onCleared on anything stored
        // there.
        viewModelStore.clear()
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun refreshAdapter() {
        // Replaces all items and redraws every row, with no diffing.
        adapter.items = buildOptionItems()
        adapter.notifyDataSetChanged()
    }

}
