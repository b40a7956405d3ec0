/*
 * Personal-center screen with a toolbar holding back and settings buttons above a RecyclerView.
 * The RecyclerView's MultiTypeAdapter renders the item list produced by PersonalCenterViewModel.
 * onCreate builds the views before observing, because the observer writes into the adapter. Each
 * onResume reloads the view-model data and, for a logged-in user, rebuilds the list after
 * refreshing the client list. A language-change event recreates the activity with an emptied
 * ViewModelStore.
 */
package cn.belnorex.mine.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.R as MiddlewareR
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.mine.R
import cn.belnorex.mine.business.PersonalCenterViewModel
import cn.belnorex.mine.databinding.MineActivityPersonalCenterBinding
import cn.belnorex.middleware.model.BannerItemModel
import cn.belnorex.mine.model.MineEntranceList
import cn.belnorex.mine.model.OptionItemModel
import cn.belnorex.mine.model.MineUiState
import cn.belnorex.data.network.entity.mine.PersonalNumModel
import cn.belnorex.mine.viewbinder.BannerViewBinder
import cn.belnorex.mine.viewbinder.CenterServiceViewBinder
import cn.belnorex.mine.viewbinder.MineEntranceCenterViewBinder
import cn.belnorex.mine.viewbinder.OptionItemViewBinder
import cn.belnorex.mine.viewbinder.UserInfoViewBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import bus.EventBus
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import router.Router
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.BoldTextItem

/**
 * @desc 个人中心
 */
@Route(path = "/belnorex_mine/PersonalCenterActivity")
class PersonalCenterActivity : BaseViewBindingTranslucentActivity<MineActivityPersonalCenterBinding>() {

    /**
     * Created on first access and kept in the activity's ViewModelStore across configuration
     * changes, until recreate clears that store.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[PersonalCenterViewModel::class.java]
    }

    /**
     * Assigned in initView. The items observer and onResume both write to it, so initView must run
     * first.
     */
    private lateinit var adapter: MultiTypeAdapter

    private fun observeData() {
        // Null lists are ignored, so the adapter keeps what it last showed.
        viewModel.items.observe(this) {
            if (it == null) {
                return@observe
            }
            // The whole list is replaced and redrawn at once.
            adapter.items = it
            adapter.notifyDataSetChanged()
        }

        // 监听切换语言事件
        EventBus.get<String>("CHANGE_LANGUAGE_ITEM_CLICK_EVENT").observe(this) {
            // 重建页面
            Logs.info("PersonalCenterActivity listening for change language event, recreate activity")
            // Goes through the overridden recreate below, which also drops the current view model.
            recreate()
        }
    }

    private fun initView() {
        binding.customToolBar.apply {
            // Holds a visibility, not a boolean. The back button is hidden when this activity is
            // the root of its task and shown otherwise.
            val isTaskRoot = if (this@PersonalCenterActivity.isTaskRoot) View.GONE else View.VISIBLE
            // 左按钮
            addItem(
                ToolbarButtonBuilder(this@PersonalCenterActivity, 0).setIcon(
                    MiddlewareR.drawable.backIcon
                ).setVisibility(isTaskRoot).setOnClickListener {
                    onBackPressed()
                }
            )
            // 中间控件
            addItem(BoldTextItem(this@PersonalCenterActivity).setTextRes(R.string.mine_personal_center_title))

            // 右按钮
            addItem(
                ToolbarButtonBuilder(this@PersonalCenterActivity, 1).setIcon(
                    R.drawable.mine_ic_setting
                ).setOnClickListener {
                    // 设置按钮点击事件
                    onSettingClick(it)
                }
            )
        }
        // Each item class the list contains needs a binder registered here, since MultiTypeAdapter
        // fails on item types it has no binder for.
        adapter = MultiTypeAdapter().also {
            it.register(MineEntranceList::class.java, MineEntranceCenterViewBinder())
            it.register(MineUiState::class.java, UserInfoViewBinder())
            it.register(BannerItemModel::class.java, BannerViewBinder())
            it.register(OptionItemModel::class.java, OptionItemViewBinder())
            it.register(PersonalNumModel::class.java, CenterServiceViewBinder())
        }
        binding.recyclerView.adapter = adapter
    }

    private fun onSettingClick(view: View) {
        Logs.info("PersonalCenterActivity setting btn onClick enter into SettingActivity")
        // Navigates by route path using the clicked view's context.
        Router.navigate(
            "/belnorex_mine/SettingActivity",
            view.context
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // Both loads run on every resume, not only after creation, so returning from another
        // screen reloads them.
        viewModel.loadPersonalCenter()
        viewModel.loadBanner()
        // 已登录时同步用户信息后刷新列表
        if (MiddlewareManager.userProtocol.isLoggedIn()) {
            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                Logs.error(throwable)
            }
            // Errors from refreshClientList are logged by the handler instead of reaching the default
            // handler.
            lifecycleScope.launch(exceptionHandler) {
                MiddlewareManager.userClientProtocol.refreshClientList()
                // The list is rebuilt only after refreshClientList returns, so it reflects the synced
                // user data.
                adapter.items = viewModel.buildItems()
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun recreate() {
        super.recreate()
        // Clearing after super.recreate() empties the store the rebuilt instance inherits, so that
        // instance creates a fresh PersonalCenterViewModel instead of reusing the retained one.
        viewModelStore.clear()
    }
}
