/*
 * Builds a NewWatchViewModel bound to tabId whatever ViewModel class is requested, through an
 * unchecked cast.
 */
package cn.belnorex.watchlist.module.roottab.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class NewWatchViewModelFactory(val tabId: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NewWatchViewModel(tabId) as T
    }

}
