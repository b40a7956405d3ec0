/*
 * Shows a list of background-duration choices, given as seconds strings by the view model, and
 * stores the one the user picks in AutoLoginManager. onCreate gets the view model, builds the
 * toolbar and adapter, starts observing intervalOptions, and only then calls fetchKaInterval. Each
 * emitted list goes to refreshItems, which rebuilds every row with buildOptionItems and redraws
 * the whole adapter. Picking a row writes the new duration and rebuilds from the same list, so the
 * checked state comes from the stored duration each time rather than being kept in the rows.
 */
package cn.belnorex.mine.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.manager.AutoLoginManager
import cn.belnorex.mine.business.BackgroundDurationViewModel
import cn.belnorex.mine.databinding.MineActivityBackgroundDurationSettingBinding
import cn.belnorex.mine.model.OptionItemModel
import cn.belnorex.mine.model.PlaceholderItem
import cn.belnorex.mine.viewbinder.BasicInfoMiddleLineViewBinder
import cn.belnorex.mine.viewbinder.OptionItemViewBinder
import cn.belnorex.utils.android.ScreenUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import ui.items.BoldTextItem
import app.res3.ColorResources
import app.res3.StringIds
import app.resources.DrawableIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import util.parseLongValueOrDefault

@Route(path = "/belnorex_mine/BackgroundDurationSettingActivity")
class BackgroundDurationSettingActivity : BaseViewBindingTranslucentActivity<MineActivityBackgroundDurationSettingBinding>() {

    private lateinit var viewModel: BackgroundDurationViewModel
    private lateinit var adapter: MultiTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(BackgroundDurationViewModel::class.java)
        initViews()
        // initViews runs first so the lateinit adapter exists before any options reach
        // refreshItems.
        viewModel.fetchKaInterval()
    }

    private fun initViews() {
        binding.ctBackgroundDurationSetting.addItem(
            ToolbarButtonBuilder(this, 0)
                .setIcon(DrawableIds.backIcon)
                .setVisibility(if (isTaskRoot) View.GONE else View.VISIBLE)
                .setOnClickListener { onBackClick(it) }
        )
        binding.ctBackgroundDurationSetting.addItem(
            BoldTextItem(this)
                .setTextRes(StringIds.mine_background_duration_setting_title)
        )
        adapter = MultiTypeAdapter().apply {
            register(PlaceholderItem::class.java, BasicInfoMiddleLineViewBinder())
            register(OptionItemModel::class.java, OptionItemViewBinder())
        }
        binding.rvBackgroundDurationSetting.adapter = adapter
        viewModel.intervalOptions.observe(this) { list -> onDurationsChanged(list) }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onDurationsChanged(durationTexts: List<String>) {
        refreshItems(durationTexts)
    }

    fun buildOptionItems(durationTexts: List<String>): List<Any> {
        val items = mutableListOf<Any>()
        items.add(PlaceholderItem())
        // Tracks whether any row matched the stored duration, which decides the fallback below.
        var hasSelection = false
        for (durationText in durationTexts) {
            // Texts are seconds: "300" becomes 300000 ms, matching the millisecond unit of the
            // stored duration, and unparseable text becomes 0.
            val durationMs = durationText.parseLongValueOrDefault(0) * 1000
            val isSelected = AutoLoginManager.getDurationInBackground() == durationMs
            if (isSelected) {
                hasSelection = true
            }
            // The title shows whole minutes from integer division: 300000 / 60000 gives 5, and 90
            // seconds (90000 ms) gives 1.
            val title = getString(StringIds.mine_background_duration_setting_title_minute, (durationMs / (60 * 1000)).toString())
            // The click action captures this row's duration and the full text list, so a rebuild
            // re-marks every row against the newly stored value.
            items.add(OptionItemModel.createSelectItem(title, isSelected) {
                AutoLoginManager.setDurationInBackground(durationMs)
                refreshItems(durationTexts)
            })
        }
        // With an empty list the last item is the PlaceholderItem, the safe cast gives null, and
        // nothing is changed.
        val lastModel = items.lastOrNull() as? OptionItemModel
        lastModel?.showLine = false

        // No option matches the stored duration: mark the last option and store its duration
        if (!hasSelection && durationTexts.isNotEmpty()) {
            // Takes the last text in list order, not the largest number, and an unparseable last
            // text yields 0.
            val maxMs = durationTexts.last().parseLongValueOrDefault(0) * 1000
            // The list is non-empty here, so at least one option row exists and this block always
            // runs.
            items.filterIsInstance<OptionItemModel>().lastOrNull()?.let { model ->
                model.hintIconDrawableGetter = { iconView ->
                    iconView.layoutParams = iconView.layoutParams.apply {
                        height = ScreenUtils.dpToPx(24f)
                        width = ScreenUtils.dpToPx(24f)
                    }
                    iconView.visibility = View.VISIBLE
                    iconView.setImageResource(ColorResources.ic_option_selected)
                }
                // Stored without a refresh, so the next rebuild marks this row through the normal
                // match instead of through the icon.
                AutoLoginManager.setDurationInBackground(maxMs)
            }
        }
        return items
    }

    fun refreshItems(durationTexts: List<String>) {
        // Every rebuild replaces all rows, and notifyDataSetChanged redraws the whole list.
        adapter.items = buildOptionItems(durationTexts)
        adapter.notifyDataSetChanged()
        Logs.wtf(
            "the user set time duration in background is: ${AutoLoginManager.getDurationInBackground() / 1000} s")
    }
}
