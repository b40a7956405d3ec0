/*
 * Lists three language options and, when a language is picked, updates itself in place instead of
 * recreating. The handler for the language-change event reloads the stored locale and rewrites the
 * toolbar title using resources built for that locale. It then rebuilds the option rows so their
 * state is read afresh, and asks the login repository to upload device information.
 * CommonSettingActivity listens on the same event key and recreates itself instead.
 */
package cn.belnorex.mine.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.data.network.zeropocket.repository.UserLoginRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.LocaleNameResolver
import cn.belnorex.mine.databinding.MineActivityLanguageSettingBinding
import cn.belnorex.mine.model.OptionItemModel
import cn.belnorex.mine.viewbinder.OptionItemViewBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import app.resources.DrawableIds
import bus.EventBus
import res.Strings
import ui.items.BoldTextItem
import app.ui.titlesubtitle.ToolbarButtonBuilder

@Route(path = "/belnorex_mine/LanguageSettingActivity")
class LanguageSettingActivity : BaseViewBindingTranslucentActivity<MineActivityLanguageSettingBinding>() {

    private lateinit var adapter: MultiTypeAdapter
    /**
     * Kept from addItem's return value, so onLanguageChanged can relabel the title without
     * rebuilding the toolbar.
     */
    private lateinit var tvTitle: TextView

    /**
     * Returns new item objects on each call. onLanguageChanged relies on this to show the newly
     * chosen language.
     */
    private fun buildLanguageItems(): List<OptionItemModel> {
        return arrayOf(
            OptionItemModel.createSimplifiedItem(),
            OptionItemModel.createTraditionalItem(),
            OptionItemModel.createEnglishItem()
        ).toList()
    }

    private fun initViews() {
        binding.customToolBar.addItem(
            ToolbarButtonBuilder(this@LanguageSettingActivity, 0)
                .setIcon(DrawableIds.backIcon)
                // The back button is hidden when this is the root of the task
                .setVisibility(if (isTaskRoot) View.GONE else View.VISIBLE)
                .setOnClickListener { onBackClicked(this@LanguageSettingActivity, it) }
        )
        tvTitle = binding.customToolBar.addItem(
            BoldTextItem(this@LanguageSettingActivity)
                .setTextRes(Strings.languageSettingTitle)
        )
        // Only OptionItemModel is registered, matching the single row type that buildLanguageItems
        // returns.
        adapter = MultiTypeAdapter(buildLanguageItems()).apply {
            register(OptionItemModel::class.java, OptionItemViewBinder())
        }
        binding.recyclerView.adapter = adapter
        EventBus.get<String>("CHANGE_LANGUAGE_ITEM_CLICK_EVENT")
            .observe(this@LanguageSettingActivity, Observer{ onLanguageChanged(this@LanguageSettingActivity, it)})
    }

    private fun onBackClicked(activity: LanguageSettingActivity, view: View) {
        activity.onBackPressed()
    }

    private fun onLanguageChanged(activity: LanguageSettingActivity, newLocale: String) {
        Logs.wtf("LanguageSettingActivity listening for change language event, update language item checked")
        val current = LocaleUtils.loadLocale()
        // Resources built for the stored locale supply the title in the new language without
        // recreating the activity.
        val localizedResources = LocaleNameResolver.createLocalizedResources(activity, current)
        activity.tvTitle.text = localizedResources.getString(Strings.languageSettingTitle)
        activity.adapter.items = activity.buildLanguageItems()
        activity.adapter.notifyDataSetChanged()
        // 切换语言，主动上报设备信息
        UserLoginRepository().uploadDeviceInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    /**
     * Clears this activity's view models right after super.recreate schedules the new instance.
     */
    override fun recreate() {
        super.recreate()
        viewModelStore.clear()
    }
}
