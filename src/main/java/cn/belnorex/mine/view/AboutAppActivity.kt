/*
 * Shows the about-app screen as a one-item list whose AppUpdateState starts without version data
 * and is rebuilt when AboutAppViewModel reports a version-check result. onCreate builds the views,
 * starts the check and then observes versionLiveData. Each emission replaces the items and redraws
 * the whole list. A language-change event on the shared EventBus recreates the activity, and the
 * recreate override also empties the ViewModel store.
 */
package cn.belnorex.mine.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.data.network.zeropocket.response.login.AppUpdateCheckResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.update.ApkDownLoadUtil
import cn.belnorex.mine.business.AboutAppViewModel
import cn.belnorex.mine.databinding.MineActivityAboutAppBinding
import cn.belnorex.mine.model.AppUpdateState
import cn.belnorex.mine.viewbinder.AboutAppInfoViewBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import eventbus.EventBus
import app.resources.DrawableIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.BoldTextItem
import app.res3.StringIds

@Route(path = "/belnorex_mine/AboutAppActivity")
class AboutAppActivity : BaseViewBindingTranslucentActivity<MineActivityAboutAppBinding>() {

    val viewModelLazy = lazy { createViewModel() }
    lateinit var adapter: MultiTypeAdapter

    val viewModel: AboutAppViewModel
        get() = viewModelLazy.value

    /**
     * Always returns exactly one item, and the default null gives the state used before any
     * version result arrives.
     */
    fun buildItems(newVersion: Pair<Boolean, AppUpdateCheckResponse.Data?>? = null): List<Any> = listOf(
        AppUpdateState(newVersion)
    )

    private fun setupViews() {
        val customToolBar = binding.customToolBar
        customToolBar.addItem(
            ToolbarButtonBuilder(this, 0)
                .setIcon(DrawableIds.backIcon)
                .setVisibility(
                    if (isTaskRoot) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                )
                .setOnClickListener {
                    onBackClick(it)
                }
        )

        customToolBar.addItem(
            BoldTextItem(this).setTextRes(StringIds.aboutAppTitle)
        )
        adapter = MultiTypeAdapter(buildItems())
        adapter.register(AppUpdateState::class.java, AboutAppInfoViewBinder())
        binding.recyclerView.adapter = adapter

        // Any value posted on this channel recreates the screen; the string itself is not
        // inspected.
        EventBus.get<String>("CHANGE_LANGUAGE_ITEM_CLICK_EVENT")
            .observe(this, Observer<String> {
                recreateOnLanguageChange(it)
            })
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun recreateOnLanguageChange(event: String) {
        Logs.wtf("SettingActivity listening for change language event, recreate activity")
        recreate()
    }

    private fun handleVersionUpdate(pair: Pair<Boolean, AppUpdateCheckResponse.Data?>?) {
        adapter.items = buildItems(pair)
        // Assigning items alone does not redraw the RecyclerView, so the full refresh is requested
        // explicitly.
        adapter.notifyDataSetChanged()
    }

    private fun createViewModel(): AboutAppViewModel {
        return ViewModelProvider(this).get(AboutAppViewModel::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // installApk runs for request code 1001 whatever the resultCode or data.
        if (requestCode == 1001) {
            ApkDownLoadUtil.installApk(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        // The check starts before the observer is attached, and LiveData passes its latest value
        // to the observer once the activity is started.
        viewModel.fetchNewVersion()
        viewModel.versionLiveData.observe(this, Observer<Pair<Boolean, AppUpdateCheckResponse.Data?>?> {
            handleVersionUpdate(it)
        })
    }

    override fun recreate() {
        super.recreate()
        // This runs after recreation is requested, and clearing the store disposes the cached
        // ViewModels, so the next ViewModelProvider lookup builds a new AboutAppViewModel.
        viewModelStore.clear()
    }
}
