package cn.belnorex.trade.business

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.ViewModel
import cn.belnorex.middleware.model.Result

/**
 * This class has no loading logic; capitalDetailResult wraps a list of mixed item types.
 */
class TradeCapitalDetailViewModel : ViewModel() {

    companion object {}

    val capitalDetailResult = ExternalLiveData<Result<List<Any>?>>()

}
