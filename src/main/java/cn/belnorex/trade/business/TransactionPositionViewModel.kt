/*
 * Exposes a position status that requestPosition sets to Success without making any request.
 */
package cn.belnorex.trade.business

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belnorex.middleware.model.Status
import kotlinx.coroutines.launch

class TransactionPositionViewModel : ViewModel() {

    val positionStatus = ExternalLiveData<Status>()

    fun requestPosition() {
        viewModelScope.launch {
            positionStatus.value = Status.Success
        }
    }
}
