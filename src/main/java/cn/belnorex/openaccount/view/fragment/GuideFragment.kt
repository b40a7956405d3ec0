/*
 * Shows the screen that follows account activation. The start button closes the host activity. A
 * second button is driven by CMS entries: it is shown and routed only when the entries hold a
 * named variation for the "activate_success" position, and it is re-rendered each time the entries
 * LiveData emits while the view is alive. On view creation it also sends a one-off request that
 * updates the trade password prompt for the current user and client, logging any failure.
 */
package cn.belnorex.openaccount.view.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.margin.RouteNavigator
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.data.network.entity.user.UpdateTradePwdPromptRequest
import cn.belnorex.data.network.repository.UserRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.CmsEntriesHolder
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.CmsEntriesModel
import cn.belnorex.passport.databinding.PassportFragmentGuideBinding
import cn.belnorex.user.service.UserManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class GuideFragment : BaseViewBindingFragment<PassportFragmentGuideBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 开始使用
        binding.tvStartUse.setOnClickListener { requireActivity().finish() }

        // 注册变更监听器
        CmsEntriesHolder.cmsEntriesLiveData.observe(viewLifecycleOwner) { cmsEntriesModel ->
            updateOperationEntry(cmsEntriesModel)
        }

        // 更新交易密码使用提醒
        updateTradePwdPrompt()
    }

    private fun updateOperationEntry(cmsEntriesModel: CmsEntriesModel?) {
        // A null model or no match for the position yields null, which takes the hiding branch
        // below.
        val itemEntry = cmsEntriesModel?.findValidVariationByPosition(
            "activate_success"
        )

        // A named entry is needed to show the button; without a name it stays hidden even if a
        // jump URL exists.
        if (itemEntry?.name != null) {
            binding.btnOperationEntry.visibility = View.VISIBLE
            binding.btnOperationEntry.text = itemEntry.name
            // The listener is replaced on every emission, so a click always routes with the latest
            // entry.
            binding.btnOperationEntry.setOnClickListener {
                onOperationEntryClick(itemEntry)
            }
        } else {
            binding.btnOperationEntry.visibility = View.GONE
        }
    }

    private fun onOperationEntryClick(itemEntry: CmsEntriesModel.VariationItemEntry) {
        RouteNavigator.navigateTo(itemEntry.jumpUrl, context)
    }

    private fun updateTradePwdPrompt() {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Logs.error("update trade pwd prompt failed, error = $throwable")
        }
        // This scope follows the fragment's lifecycle, not the view's, so the request is cancelled
        // only when the fragment is destroyed. Failures reach the handler, which only logs them,
        // with no retry or user feedback.
        lifecycleScope.launch(exceptionHandler) {
            UserRepository.updateTradePwdPrompt(
                MiddlewareManager.getUserProtocol().getUserId(),
                UpdateTradePwdPromptRequest(
                    customerId = UserManager.getCustomerId2(),
                    clientIds = arrayOf(
                        UpdateTradePwdPromptRequest.ClientId(
                            clientId = MiddlewareManager.getUserProtocol().getCurrentClientId()
                        )
                    )
                )
            )
        }
    }
}
