/*
 * Shows brief info for one asset. The asset id comes from the arguments set by newInstance. The
 * overview list starts with default rows, then a fragment-scoped CryptoBriefInfoViewModel loads
 * the data and publishes briefInfo. A success result replaces both adapters' data and toggles the
 * links section, while a failure goes to ErrorHelper. refresh reloads only while the fragment is
 * resumed.
 */
package cn.belnorex.va.detail.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.model.Result
import cn.belnorex.va.databinding.VaFragmentCryptoBriefInfoBinding
import cn.belnorex.va.detail.adapter.CryptoLinkAdapter
import cn.belnorex.va.detail.adapter.CryptoOverviewAdapter
import cn.belnorex.va.detail.viewmodel.CryptoBriefInfoViewModel
import crypto.detail.CryptoBriefInfoModel
import spread.Refreshable

class CryptoBriefInfoFragment : BaseViewBindingFragment<VaFragmentCryptoBriefInfoBinding>(), Refreshable {
    /**
     * Assigned in onViewCreated; refresh reads it only when resumed, which comes after the view
     * exists.
     */
    private lateinit var assetId: String

    private val viewModel by viewModels<CryptoBriefInfoViewModel>()
    private lateinit var overviewAdapter: CryptoOverviewAdapter
    private lateinit var linkAdapter: CryptoLinkAdapter

    override fun refresh() {
        if (isResumed) {
            viewModel.loadBriefInfo(assetId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument yields an empty id instead of failing here.
        assetId = arguments?.getString(ARG_ASSET_ID) ?: ""
        overviewAdapter = CryptoOverviewAdapter()
        linkAdapter = CryptoLinkAdapter()

        binding.rvOverview.run {
            adapter = overviewAdapter
            setHasFixedSize(true)
        }
        // Placeholder rows stay visible until the first successful result replaces them.
        overviewAdapter.setNewData(viewModel.createDefaultItems())
        binding.rvLinks.run {
            adapter = linkAdapter
            setHasFixedSize(true)
        }
        viewModel.loadBriefInfo(assetId)
        // Observing after starting the load loses nothing, because LiveData hands its current
        // value to a newly active observer.
        viewModel.briefInfo.observe(viewLifecycleOwner, CryptoBriefInfoObserver(::onResultChanged))
    }

    private fun onResultChanged(result: Result<CryptoBriefInfoModel?>) {
        when (result) {
            is Result.Success -> {
                // The links section shows only for a non-null, non-empty list, so null data hides
                // it.
                binding.viewLinks.isVisible = result.data?.links?.isNotEmpty() == true
                overviewAdapter.setNewData(result.data?.overviewList)
                linkAdapter.setNewData(result.data?.links)
            }
            is Result.Failed -> {
                // On failure the adapters keep whatever rows they already show.
                ErrorHelper.handleError(requireContext(), result.error)
            }
        }
    }

    companion object {
        private const val ARG_ASSET_ID = "asset_id"

        /**
         * Keeping the id in arguments lets it survive fragment recreation, where constructor
         * parameters would not.
         */
        fun newInstance(assetId: String): CryptoBriefInfoFragment {
            return CryptoBriefInfoFragment()
                .apply {
                    arguments = Bundle().apply {
                        putString(ARG_ASSET_ID, assetId)
                    }
                }
        }
    }
}
