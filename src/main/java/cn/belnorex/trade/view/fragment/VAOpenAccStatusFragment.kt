/*
 * Shows the account-opening status fetched by VAOpenAccStatusViewModel by changing the title,
 * subtext, image and action button to match the status code. onViewCreated sets up the state view
 * and starts observing results, and onResume requests the data, so every resume refreshes the
 * screen. Each result goes through renderResult, which either picks a layout by status or shows
 * the failed overlay. Both buttons use one debounce kept in the shared Settings2 fields.
 */
package cn.belnorex.trade.view.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import cn.belnorex.base.component.BaseRecycleFragment
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.extension.dpToPx
import cn.belnorex.base.extension.getFormattedString
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.data.network.entity.trade.VAOpenAccInfoModel
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.model.Result
import cn.belnorex.trade.business.VAOpenAccStatusViewModel
import cn.belnorex.trade.databinding.TradeFragmentVaOpenAccStatusBinding
import app.trade.UrlBuilder
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.resources2.ViewIds

class VAOpenAccStatusFragment: BaseRecycleFragment<TradeFragmentVaOpenAccStatusBinding>(TradeFragmentVaOpenAccStatusBinding::inflate) {

    /**
     * Created on first access, normally when onViewCreated attaches the observer, and reused by
     * every later fetch.
     */
    val viewModel by lazy { createViewModel() };

    private fun createViewModel() = VAOpenAccStatusViewModel()

    /**
     * Runs from the state view's reload button: it shows the spinner again, and the fresh data
     * comes back through the observer into renderResult.
     */
    private fun retryLoad() {
        binding?.stateView?.showLoading()
        viewModel.getVAOpenAccInfo()
    }

    private fun renderResult(result: Result<VAOpenAccInfoModel?>) {
        when (result) {
            is Result.Success -> {
                binding?.stateView?.hideLoading()
                binding?.stateView?.scheduleHideFailed()
                binding?.stateView?.hideEmptyView()

                // A null payload gives a null status and falls to else, as does any code other
                // than 0, 1 or 2.
                when (result.data?.status) {
                    0 -> {
                        binding?.tvTitle?.text = getString(StringIds.vaApplyTitle)
                        binding?.tvSubText?.text = getString(StringIds.vaApplyDesc)
                        binding?.tvButton?.visibility = View.VISIBLE
                        binding?.tvButton?.text = getString(StringIds.vaApplyButton)
                        // Debounce: a tap on a different view from the last one recorded always
                        // passes. A repeat tap on the same view is dropped while it is within
                        // clickInterval of the last accepted tap. For example, with 500 ms, a
                        // second tap after 300 ms is ignored.
                        binding?.tvButton?.setOnClickListener {
                            // 防止重复点击
                            if (it.hashCode() != Settings2.lastClickViewHash) {
                                Settings2.lastClickViewHash = it.hashCode()
                            } else if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                                return@setOnClickListener
                            }
                            Settings2.lastClickTime = System.currentTimeMillis()
                            // Passes the status, which is 0 on this branch, to the open-account
                            // screen.
                            Navigator.toOpenVAAcc(it.context, status = result.data?.status)
                        }
                    }
                    1 -> {
                        showNoStatus()
                    }
                    2 -> {// 展示失败原因
                        binding?.tvTitle?.text = getString(StringIds.vaFailedTitle)
                        binding?.tvSubText?.text = getFormattedString(StringIds.vaFailedReason, result.data?.failMsg ?: "--")
                        // The title's params must be MarginLayoutParams. Assigning them back after
                        // setting the 15 dp margin makes the view lay out again.
                        val lp = binding?.tvTitle?.layoutParams as ViewGroup.MarginLayoutParams
                        lp.topMargin = dpToPx(15f)
                        binding?.tvTitle?.layoutParams = lp
                        binding?.ivStaus?.let {
                            it.visibility = View.VISIBLE
                            it.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableIds.vaStatusFailed))
                        }
                        binding?.tvButton?.visibility = View.VISIBLE
                        binding?.tvButton?.let { it.text = it.context.getString(StringIds.vaFailedButton) }
                        binding?.tvButton?.setOnClickListener {
                            // 防止重复点击
                            if (it.hashCode() != Settings2.lastClickViewHash) {
                                Settings2.lastClickViewHash = it.hashCode()
                            } else if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                                return@setOnClickListener
                            }
                            Settings2.lastClickTime = System.currentTimeMillis()
                            // The status-specific URL goes through buildTertiaryUrl before it
                            // opens in a titled web page.
                            val url = ApiUrlBuilder.buildTertiaryUrl(UrlBuilder.openAccountStatusUrl( result.data?.status))
                            Navigator.openWebPage(it.context, url, getStringValue(StringIds.vaStatusPageTitle))
                        }
                    }
                    else -> {
                        showNoStatus()
                    }
                }
            }
            is Result.Failed -> {
                binding?.stateView?.hideLoading()
                // A failure that still carries data only drops the spinner and keeps the current
                // layout. Only a null payload brings up the failed overlay.
                if (result.data == null) {
                    binding?.stateView?.hideLoading()
                    binding?.stateView?.hideEmptyView()
                    binding?.stateView?.scheduleShowFailed()
                }
            }
        }
    }
    /**
     * Fallback layout for status 1, unknown codes and null data, with the default texts and
     * drawable.
     */
    fun showNoStatus() {
        binding?.tvTitle?.text = getString(StringIds.vaDefaultTitle)
        binding?.tvSubText?.text = getString(StringIds.vaDefaultDesc)

        val lp = binding?.tvTitle?.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = dpToPx(15f)
        binding?.tvTitle?.layoutParams = lp
        binding?.ivStaus?.let {
            it.visibility = View.VISIBLE
            it.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    DrawableIds.vaStatusDefault
                )
            )
        }
        // The views persist between refreshes, so a button shown by an earlier status 0 or 2
        // render has to be hidden here.
        binding?.tvButton?.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated runs before onResume, so the observer is already attached when this fetch
        // returns.
        viewModel.getVAOpenAccInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.stateView?.setFailedView(StatusViewBuilder.createFailedView(requireContext()))
        binding?.stateView?.setEmptyView(StatusViewBuilder.createEmptyView(requireContext()))
        binding?.stateView?.setLoadingView(StatusViewBuilder.createLoadingView(requireContext()))
        binding?.stateView?.bindReloadButton(ViewIds.reloadButton) { retryLoad() }

        binding?.stateView?.showLoading()

        // Tied to viewLifecycleOwner, so observation ends with the view, not the fragment.
        viewModel.accInfoResult.observe(viewLifecycleOwner) {
            renderResult(it)
        }
    }
}
