/*
 * Shows a settings list whose rows are rebuilt from stored preferences each time the screen
 * resumes or the clear-cache row calls back. The toolbar and a MultiTypeAdapter are set up once in
 * onCreate, and each row class goes to its own view binder. Switch toggles arrive in
 * onSwitchChanged, keyed by row id. A string posted on the language-change event key makes the
 * activity recreate itself, after which its view models are cleared.
 */
package cn.belnorex.mine.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.ScreenOnHelper
import cn.belnorex.mine.databinding.MineActivitySettingBinding
import cn.belnorex.mine.model.OptionItemModel
import cn.belnorex.mine.model.PlaceholderItem
import cn.belnorex.mine.model.SettingOptionItem
import cn.belnorex.mine.viewbinder.BasicInfoMiddleLineViewBinder
import cn.belnorex.mine.viewbinder.OptionItemViewBinder
import cn.belnorex.mine.viewbinder.SwitchItemViewBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import app.resources.DrawableIds
import bus.EventBus
import app.prefs.PreferenceFacade
import res.Strings
import ui.items.BoldTextItem
import app.ui.titlesubtitle.ToolbarButtonBuilder

@Route(path = "/belnorex_mine/CommonSettingActivity")
class CommonSettingActivity : BaseViewBindingTranslucentActivity<MineActivitySettingBinding>() {

    /**
     * Assigned in initViews during onCreate. refreshItems reads it, and calling it from onResume
     * works because onResume runs after onCreate.
     */
    private lateinit var adapter: MultiTypeAdapter

    /**
     * Rows appear in the order they are added here. First come two switch rows whose checked state
     * is read from preferences (screen-on defaults to false, the other to true). Then come three
     * option rows, two placeholder divider rows and the clear-cache row. Each call returns a fresh
     * list, which is how changed values reach the screen.
     */
    private fun buildItems(): List<Any> {
        return buildList {
            add(
                SettingOptionItem.createItem5(
                    PreferenceFacade.getBoolean(
                        "KEY_SCREEN_ON",
                        "",
                        false
                    )
                )
            )
            add(
                SettingOptionItem.createItem13(
                    PreferenceFacade.getBoolean(
                        "KEY_BS_POINT_ON",
                        "",
                        true
                    )
                )
            )
            add(OptionItemModel.createSkinItem())
            add(OptionItemModel.createColorSettingItem())
            add(OptionItemModel.createLanguageItem())
            add(PlaceholderItem())
            add(PlaceholderItem())
            // The callback rebuilds the whole list, so every row shows the state left after the
            // clear.
            add(OptionItemModel.createClearCacheItem { onSettingsChanged(this@CommonSettingActivity) })
        }
    }

    private fun onSettingsChanged(activity: CommonSettingActivity) {
        activity.refreshItems()
    }

    private fun initViews() {
        binding.customToolBar.apply {
            addItem(
                ToolbarButtonBuilder(this@CommonSettingActivity, 0)
                    .setIcon(DrawableIds.backIcon)
                    // The back button is hidden when this is the root of the task
                    .setVisibility(if (isTaskRoot) View.GONE else View.VISIBLE)
                    .setOnClickListener { onBackClicked(this@CommonSettingActivity, it) }
            )
            addItem(
                BoldTextItem(this@CommonSettingActivity)
                    .setTextRes(Strings.commonSettingTitle)
            )
        }
        // Every class added in buildItems has a binder registered below. A new row class needs its
        // own register call, or the adapter cannot bind it.
        adapter = MultiTypeAdapter(buildItems()).apply {
            register(PlaceholderItem::class.java, BasicInfoMiddleLineViewBinder())
            register(OptionItemModel::class.java, OptionItemViewBinder())
            register(SettingOptionItem::class.java, SwitchItemViewBinder { id, checked ->
                onSwitchChanged(
                    this@CommonSettingActivity,
                    id,
                    checked
                )
            })
        }
        binding.recyclerView.adapter = adapter
        // LanguageSettingActivity observes the same event key, so one language pick reaches both
        // screens.
        EventBus.get<String>("CHANGE_LANGUAGE_ITEM_CLICK_EVENT")
            .observe(this@CommonSettingActivity, Observer { onLanguageChanged(this@CommonSettingActivity, it) })
    }

    private fun onBackClicked(activity: CommonSettingActivity, view: View) {
        activity.onBackPressed()
    }

    private fun onSwitchChanged(activity: CommonSettingActivity, id: Int, checked: Boolean) {
        // Ids other than 5 and 13 have no effect. Only 13 is written to preferences here; for 5,
        // the value is passed to ScreenOnHelper along with the activity window.
        when (id) {
            // Keep-screen-on switch
            5 -> {
                ScreenOnHelper.setKeepScreenOn(activity.window, checked)
            }
            // BS point switch
            13 -> {
                PreferenceFacade.putBoolean("KEY_BS_POINT_ON", "", checked)
            }
        }
    }

    private fun onLanguageChanged(activity: CommonSettingActivity, language: String) {
        Logs.wtf("CommonSettingActivity listening for change language event, recreate activity")
        activity.recreate()
    }

    /**
     * notifyDataSetChanged redraws every row, because the new list carries no per-row diff.
     */
    private fun refreshItems() {
        adapter.items = buildItems()
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        refreshItems()
    }

    /**
     * The view-model store is cleared after super.recreate has scheduled the new instance.
     */
    override fun recreate() {
        super.recreate()
        viewModelStore.clear()
    }
}
