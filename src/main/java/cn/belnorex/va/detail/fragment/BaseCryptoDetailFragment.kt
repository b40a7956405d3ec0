/*
 * Base for detail fragments sharing the activity-scoped CryptoDetailViewModel. onViewCreated
 * clears the cached info, then observes the base-info and crypto LiveData for the view's lifetime.
 * Base info goes through onCryptoInfoChanged, which forwards it only when its assetId differs from
 * the cached one. Crypto values go straight to onCryptoLoaded.
 */
package cn.belnorex.va.detail.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import cn.belnorex.base.component.BaseViewDataBindingFragment
import cn.belnorex.va.detail.data.Crypto
import cn.belnorex.va.detail.viewmodel.CryptoDetailViewModel
import crypto.detail.BaseCryptoInfo

abstract class BaseCryptoDetailFragment<VB : ViewDataBinding>(
    variableId: Int
) : BaseViewDataBindingFragment<VB>(variableId) {
    protected val viewModel by activityViewModels<CryptoDetailViewModel>()
    protected var cryptoInfo: BaseCryptoInfo? = null
        private set
    protected abstract fun onCryptoInfoLoaded(data: BaseCryptoInfo)
    protected abstract fun onCryptoLoaded(crypto: Crypto)

    private fun onCryptoInfoChanged(data: BaseCryptoInfo) {
        // Repeated emissions for the same asset are dropped, so subclasses reload only when the
        // asset actually changes.
        if (cryptoInfo?.assetId != data.assetId) {
            cryptoInfo = data
            // The callback waits until the lifecycle is at least STARTED, and it is suspended
            // while the fragment is stopped.
            lifecycleScope.launchWhenStarted {
                onCryptoInfoLoaded(data)
            }
        }
    }

    protected fun observeData() {
        viewModel.baseInfoLiveData.observe(viewLifecycleOwner, CryptoDetailObserver(::onCryptoInfoChanged))
        viewModel.cryptoLiveData.observe(viewLifecycleOwner, CryptoDetailObserver(::onCryptoLoaded))
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated view gets LiveData's latest value again, and a stale cache would make the
        // assetId check drop it.
        cryptoInfo = null
        observeData()
    }
}
