/*
 * Creates a FundSearchCustomViewModel bound to the given tab id, whatever ViewModel class is
 * requested.
 */
package cn.belnorex.search.search.business

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FundSearchCustomViewModelFactory(private val tabId: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FundSearchCustomViewModel(tabId) as T
    }
}
