/*
 * Shows account opening status as a list of cards in a RecyclerView, with one view binder
 * registered per item class. The order in onViewCreated matters: the adapter is built before the
 * ViewModel observers that write to it, and the viewModel field is assigned before the event
 * observers that call loadStatus. The ViewModel is scoped to the activity, so other fragments of
 * that activity share it. The reasons stream replaces the whole list, while the message stream
 * patches the button of the first OpenAccountCard only.
 */
package cn.belnorex.openaccount.view.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import account.openstatus.OpenAccountItemMapper
import app.account.review.OpenAccountCard
import app.account.review.ReviewStepBase
import app.account.review.StatusAction
import app.account.review.StatusCardPair
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.openaccount.business.OpenAccountStatusViewModel
import cn.belnorex.openaccount.viewbinder.AccountOpeningStatusViewBinder
import cn.belnorex.openaccount.viewbinder.NoAccountStatusViewBinder
import cn.belnorex.openaccount.viewbinder.OpenAccountDoneViewBinder
import cn.belnorex.passport.databinding.PassportFragmentOpenAccountStatusBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import eventbus.EventBus
import event.AccountStateEvent

@Route(path = "/belnorex_open_account/OpenAccountStatusFragment")
class OpenAccountStatusFragment : BaseViewBindingFragment<PassportFragmentOpenAccountStatusBinding>() {

    /**
     * Both lateinit fields are set during onViewCreated, and reading either one earlier throws.
     */
    lateinit var adapter: MultiTypeAdapter
    lateinit var viewModel: OpenAccountStatusViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAdapter()
        observeViewModel()
        observeEvents()
    }

    private fun observeEvents() {
        // 账户状态监听
        EventBus.getEvent(AccountStateEvent::class.java).liveEvent.observe(viewLifecycleOwner) {
            // An account state change and a trade password lock both trigger the same full status
            // reload.
            viewModel.loadStatus(requireContext())
        }

        // 交易密码锁定监听
        EventBus.getEvent<String>("TRADE_PWD_STATUS_LOCKED").observe(viewLifecycleOwner) {
            viewModel.loadStatus(requireContext())
        }
    }

    private fun setupAdapter() {
        adapter = MultiTypeAdapter().apply {
            // These are the only item classes the list can display, so the ViewModel must emit
            // only these types.
            register(OpenAccountCard::class.java, NoAccountStatusViewBinder())
            register(StatusCardPair::class.java, AccountOpeningStatusViewBinder())
            register(StatusAction::class.java, OpenAccountDoneViewBinder())

            // 首次加载时的初始列表
            items = mutableListOf(
                OpenAccountItemMapper.createStepItem(
                    requireContext(),
                    ReviewStepBase.Done,
                    ""
                )
            )
        }

        binding.rvOpenAccount.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOpenAccount.adapter = adapter
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(requireActivity()).get(
            OpenAccountStatusViewModel::class.java
        )
        viewModel.reasonsLiveData.observe(viewLifecycleOwner) {
            // The new list replaces the old one wholesale, so all rows are rebound.
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
        viewModel.messageLiveData.observe(viewLifecycleOwner) {
            // If no OpenAccountCard is present, for example before the reasons arrive, the message
            // is dropped.
            val index = adapter.items.indexOfFirst { item -> item is OpenAccountCard }
            if (index == -1) {
                return@observe
            }
            (adapter.items[index] as? OpenAccountCard)?.openAccountButton?.subContent = it
            adapter.notifyItemChanged(index)
        }
    }
}
