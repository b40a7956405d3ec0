/*
 * Shows a personal-center screen as one scrolling list of mixed item models, where a
 * MultiTypeAdapter maps each model class to its own view binder. Once the view exists, the binders
 * and the message-icon click handler are registered, and then the fragment subscribes to
 * view-model items, the unread-message badge, login events and a trade-unlock event. Whenever the
 * screen becomes visible, it asks the view model to load personal data and banners and rebuilds
 * the list if the user is logged in. A trade-unlock event opens a trade-password dialog. If the
 * check succeeds, an option web page opens; if it fails, the error is shown in a one-button
 * dialog.
 */
package cn.belnorex.mine.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.extension.ClickThrottle
import cn.belnorex.data.network.entity.mine.PersonalNumModel
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.component.tradedialog.BaseTradeDialog
import cn.belnorex.middleware.component.tradedialog.VerifyTradePwdDialog
import cn.belnorex.middleware.component.tradedialog.model.VerifyTradeModel
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.BannerItemModel
import cn.belnorex.middleware.widget.viewbinder.BannerViewBinder
import cn.belnorex.mine.business.PersonalCenterViewModel
import cn.belnorex.mine.databinding.MineFragmentPersonalCenterBinding
import cn.belnorex.mine.model.AccountHeaderModel
import cn.belnorex.mine.model.MineEntranceList
import cn.belnorex.mine.model.MineUiState
import cn.belnorex.mine.model.OptionListModel
import cn.belnorex.mine.model.PlaceholderItem
import cn.belnorex.mine.viewbinder.BasicInfoMiddleLineViewBinder
import cn.belnorex.mine.viewbinder.CenterServiceViewBinder
import cn.belnorex.mine.viewbinder.CompanyUserInfoViewBinder
import cn.belnorex.mine.viewbinder.MineEntranceCenterViewBinder
import cn.belnorex.mine.viewbinder.MineOptionViewBinder
import cn.belnorex.mine.viewbinder.UserInfoViewBinder
import cn.belnorex.skin.content.res.SkinCompatResources
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import eventbus.EventBus
import app.res3.ColorResources
import app.res3.StringIds
import app.margin.RouteNavigator
import account.LoginEvent
import callback.DialogCallback
import callback.DialogResultCallback
import trade.dialog.TradeDialogFactory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * 个人中心
 */
@Route(path = "/belnorex_mine/PersonalCenterFragment")
class PersonalCenterFragment : BaseViewBindingFragment<MineFragmentPersonalCenterBinding>() {

    /**
     * Resolved on first use through ViewModelProvider(this), so it is scoped to this fragment
     * rather than to its activity.
     */
    private val viewModel by lazy {
        createViewModel()
    }
    /**
     * Assigned only in setupAdapter; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: MultiTypeAdapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before observeData, because an observer may deliver a value at
        // once and write to it.
        setupAdapter()
        observeData()
    }

    /**
     * 监听交易解锁事件
     */
    private fun showTradeUnlockDialog(type: String) {
        // The payload from the unlock event is not passed on; the model's type is always set to
        // "1".
        VerifyTradePwdDialog.create(
            VerifyTradeModel(
                TradeDialogFactory.createVerifyDisplayInfoBare(
                    BaseApp.getContext()
                ),
                true
            ).apply { this.type = "1" }
        ).apply {
            // Inside apply, this is the new VerifyTradePwdDialog; it is handed to the callbacks so
            // they can reach the dialog's activity.
            this.onSuccess = DialogCallback { openOptionPage(this, it) }
            this.onCancel = DialogCallback {
                onDialogDismiss(it);
            }
            this.onFailed = DialogResultCallback { baseTradeDialog, isHandled, throwable ->
                showVerifyError(
                    this, baseTradeDialog, isHandled, throwable
                )
            }
        }.show(childFragmentManager, "verifyTradePwdDialog")
    }


    private fun onDialogDismiss(dialog: BaseTradeDialog<*, *>?) {
    }

    private fun showVerifyError(
        verifyDialog: VerifyTradePwdDialog,
        dialog: BaseTradeDialog<*, *>?,
        isHandled: Boolean?,
        throwable: Throwable
    ) {
        // requireActivity throws if the dialog is no longer attached; that exception is swallowed,
        // so no message appears. A null message is shown as an empty string.
        try {
            DialogManager.createSingleButtonDialog(
                verifyDialog.requireActivity(),
                alertMsg = throwable.message ?: "",
                button = verifyDialog.requireActivity().getString(StringIds.assets_i_know),
            ).show()
        } catch (_: Exception) {
        }
    }

    private fun openOptionPage(verifyDialog: VerifyTradePwdDialog, dialog: BaseTradeDialog<*, *>?) {
        // Any failure to open the page, such as a detached dialog, is swallowed. The page title
        // becomes an empty string when the dialog has no activity.
        try {
            Navigator.openWebPage(
                verifyDialog.requireActivity(),
                ApiUrlBuilder.buildUrl("/h5/option"),
                verifyDialog.activity?.getString(StringIds.assets_option_trade_unlock) ?: ""
            )
        } catch (_: Exception) {
        }
    }

    private fun observeData() {
        MiddlewareManager.messageProtocol.let {
            // A true badge value swaps in the unread icon; false restores the plain one.
            it.observeMessageBadge(viewLifecycleOwner) {
                updateMessageIcon(it)
            }
        }
        // A null emission is ignored by updateAdapterList, so the previous list stays on screen.
        viewModel.items.observe(viewLifecycleOwner) { items -> updateAdapterList(items) }
        EventBus.forType(LoginEvent::class.java).liveEvent
            .observe(viewLifecycleOwner) { onUserStateChanged(it) }
        //监听交易解锁
        EventBus.forKey<String>("esop_trade_unlock_event").observe(viewLifecycleOwner) { showTradeUnlockDialog(it) }
    }

    private fun updateMessageIcon(hasUnread: Boolean) {
        if (hasUnread) {
            binding.ivMessage.setImageDrawable(
                SkinCompatResources.getDrawable(
                    requireContext(),
                    ColorResources.ic_message_unread
                )
            )
        } else {
            binding.ivMessage.setImageDrawable(
                SkinCompatResources.getDrawable(
                    requireContext(),
                    ColorResources.ic_message
                )
            )
        }
    }

    /**
     * The whole list is replaced and fully redrawn, with no item diffing.
     */
    private fun updateAdapterList(items: List<Any>?) {
        items?.let {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The login flag is not read; refreshUserInfo checks login itself, so after a logout the list
     * is not rebuilt.
     */
    private fun onUserStateChanged(isLogin: Boolean) {
        refreshUserInfo()
    }

    private fun setupAdapter() {
        val ivMessage = binding.ivMessage
        ivMessage.setOnClickListener {
            // 防止同一个控件短时间内重复点击
            if (ivMessage.hashCode() != ClickThrottle.lastClickViewHash) {
                // ClickThrottle is shared by every view that uses it. A first tap on this icon
                // records its hash and the time, then navigates.
                ClickThrottle.lastClickViewHash = ivMessage.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            } else {
                // If the icon is tapped again within clickInterval ms of the last recorded tap,
                // nothing happens. A tap on another throttled view in between replaces the stored
                // hash, so the next tap here navigates at once.
                if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= ClickThrottle.clickInterval) {
                    return@setOnClickListener
                }
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            }
            RouteNavigator.navigate(
                "/belnorex_message/MessageCenterActivity",
                requireContext()
            )
        }
        adapter = MultiTypeAdapter().apply {
            // The inner apply has the same receiver, so this simply registers the entrance list
            // like the calls below.
            this.apply {
                register(
                    MineEntranceList::class.java,
                    MineEntranceCenterViewBinder()
                )
            }

            // The binder is picked by each item's runtime class, so every class the view model
            // emits needs a registration here.
            register(
                MineUiState::class.java,
                UserInfoViewBinder()
            )
            register(
                PersonalNumModel::class.java,
                CenterServiceViewBinder()
            )


            // The banner binder's callback reloads everything through viewModel.refresh, not just
            // the banner.
            register(
                BannerItemModel::class.java,
                BannerViewBinder() {
                    refreshBanner()
                }
            )

            register(
                OptionListModel::class.java,
                MineOptionViewBinder()
            )
            register(
                AccountHeaderModel::class.java,
                CompanyUserInfoViewBinder()
            )
            register(
                PlaceholderItem::class.java,
                BasicInfoMiddleLineViewBinder()
            )


        }
        binding.recyclerView.adapter = adapter
    }

    private fun refreshBanner() {
        viewModel.refresh()
    }


    private fun createViewModel(): PersonalCenterViewModel {
        return ViewModelProvider(this)[PersonalCenterViewModel::class.java]
    }

    /** 刷新用户信息 */
    fun refreshUserInfo() {
        if (MiddlewareManager.userProtocol.isLoggedIn()) {
            // Exceptions from building the items are logged instead of crashing. The coroutine is
            // tied to the fragment's lifecycle, not to the view's.
            lifecycleScope.launch(CoroutineExceptionHandler { _, throwable ->
                Logs.e(throwable)
            }) {
                // This and the items observer both replace adapter.items, so whichever one runs
                // last decides what is shown.
                adapter.items = viewModel.buildItems()
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Each time the screen becomes visible, it loads personal data, rebuilds the list if logged
     * in, then loads banners. Loaded data reaches the list through the items observer.
     */
    override fun onVisible() {
        super.onVisible()
        //用户 信息
        viewModel.loadPersonalCenter()
        refreshUserInfo()
        //banner
        viewModel.loadBanner()
    }
}
