/*
 * Shows one client's account information as a list of option rows. onCreate reads the client id
 * from the intent, falling back to the current client, then builds the toolbar and list. The list
 * is rebuilt whenever the base class calls refreshAccountInfo. Which rows appear depends on risk
 * verification, the signed agreement, ESOP status and a client permission. The view model comes
 * from ViewModelProvider and reaches the base class through the overridden viewModel property.
 */
package cn.belnorex.mine.view

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.res3.StringIds
import app.resources.DrawableIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.user.service.UserManager
import cn.belnorex.mine.business.BaseAccountInfoViewModel
import cn.belnorex.mine.databinding.MineActivityPersonalInfoBinding
import cn.belnorex.mine.helper.MineImageHelper
import cn.belnorex.mine.model.OptionItemModel
import cn.belnorex.mine.viewbinder.OptionItemViewBinder
import cn.belnorex.utils.android.ScreenUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import ui.items.BoldTextItem

@Route(path = "/belnorex_mine/SingleAccountInfoActivity")
class SingleAccountInfoActivity : BaseAccountInfoActivity() {

    /**
     * Obtained through ViewModelProvider, so it survives configuration changes. The viewModel
     * property returns this same instance.
     */
    private val accountInfoViewModel: BaseAccountInfoViewModel by lazy {
        createViewModel(this)
    }

    private lateinit var adapter: MultiTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initViews, because buildItems reads clientId when the adapter is
        // created.
        clientId = intent.getIntExtra("KEY_CLIENT_ID", MiddlewareManager.userProtocol.getCurrentClientId())
        initViews()
        initEmptyHook()
    }

    /**
     * Replaces the whole list with a fresh build for the current clientId and redraws every row.
     */
    override fun refreshAccountInfo() {
        adapter.items = buildItems()
        adapter.notifyDataSetChanged()
    }

    override val viewModel: BaseAccountInfoViewModel
        get() = accountInfoViewModel

    private fun initViews() {
        binding.customToolBar.apply {
            addItem(
                ToolbarButtonBuilder(this@SingleAccountInfoActivity, 0)
                    .setIconRes(DrawableIds.backIcon)
                    .setVisibility(if (isTaskRoot()) View.GONE else View.VISIBLE)
                    .setOnClickListener { onBackPressed() }
            )
            addItem(
                BoldTextItem(this@SingleAccountInfoActivity)
                    .setTextRes(StringIds.accountInfoTitle)
            )
        }

        adapter = MultiTypeAdapter(buildItems()).apply {
            register(OptionItemModel::class.java, OptionItemViewBinder())
        }
        binding.recyclerView.adapter = adapter

        (binding.recyclerView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // Adds a 6 dp top gap above the list. It only applies when the list's layout params
            // are ConstraintLayout ones; otherwise the cast yields null and nothing changes.
            topMargin = ScreenUtils.dpToPx(6f)
        }
    }

    private fun initEmptyHook() {
    }

    private fun buildItems(): ArrayList<Any> {
        Logs.warn("start to get SingleAccountInfoActivity item list, clientId = $clientId")
        // A signed agreement counts as having a protocol.
        val hasProtocol = MiddlewareManager.userProtocol.isSignedAgreement()
        val items = arrayListOf<Any>()
        // The basic info row is always first, so the list is never empty.
        items += OptionItemModel.Factory.createBasicInfoItem(clientId)
        // The account info item requires risk verification. The north agreement and derivative
        // items also need a protocol, isEsopUser false, and permission 4096L for this client.
        if (MineImageHelper.needsRiskVerification(clientId)) {
            Logs.warn("add account info item, isOpenedAccount = true")
            items += OptionItemModel.Factory.createAccountInfoItem(viewModel.clientIdSetter)
            if (hasProtocol && !UserManager.isEsopUser()) {
                // Example: a risk-verified client with a signed agreement, not ESOP, and
                // permission 4096L gets four rows: basic info, account info, north agreement and
                // derivative agreement. Without that permission, the client gets only the first
                // two rows.
                if (MiddlewareManager.userProtocol.hasClientPermission(4096L, clientId)) {
                    Logs.warn("add north agreement and derivative item, is not esop clinet and has hk buy permission")
                    items += OptionItemModel.Factory.createNorthAgreementItem(clientId, viewModel.clientIdSetter)
                    items += OptionItemModel.Factory.createDerivativeAgreementItem(clientId, viewModel.clientIdSetter)
                }
            }
        }
        (items.lastOrNull() as? OptionItemModel)?.showLine = false

        // Whichever row ended up last had its divider hidden just above, so the list ends without
        // a line.
        return items
    }

    /**
     * Scoped to this activity's ViewModelStore, so repeated calls return the same instance while
     * the store holds it.
     */
    private fun createViewModel(activity: SingleAccountInfoActivity): BaseAccountInfoViewModel {
        return ViewModelProvider(activity).get(BaseAccountInfoViewModel::class.java)
    }
}
