/*
 * Base view model with a shared status LiveData that subclasses write and views observe through
 * observeStatus, tied to the owner's lifecycle.
 */
package cn.belnorex.market.business

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import cn.belnorex.middleware.model.Status

open class BaseMarketListViewModel : ViewModel() {

    val status = MutableLiveData<Status>()

    fun observeStatus(owner: LifecycleOwner, observer: Observer<Status>) {
        status.observe(owner, observer)
    }
}
