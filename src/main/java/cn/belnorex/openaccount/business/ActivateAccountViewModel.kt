/*
 * Tracks which step of the trade-password activation flow is current, as an observable ValueType.
 * selectByType turns a fragment tag into one of three steps; any other tag leaves the current step
 * unchanged.
 */
package cn.belnorex.openaccount.business

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.ViewModel

import app.account.review.ValueType

internal class ActivateAccountViewModel : ViewModel() {
    private val modelLiveData = ExternalLiveData<ValueType>()

    fun getModelLiveData(): ExternalLiveData<ValueType> {
        return modelLiveData
    }

    /**
     * Null until setModel or a matching selectByType has run.
     */
    val model: ValueType?
        get() = modelLiveData.value

    fun setModel(model: ValueType) {
        modelLiveData.value = model
    }

    fun selectByType(type: String) {
        when (type) {
            ValueType.CheckTradePwd.fragmentTag -> {
                setModel(ValueType.CheckTradePwd)
            }
            ValueType.SetTradePwd.fragmentTag -> {
                setModel(ValueType.SetTradePwd)
            }
            ValueType.SetTradePwdSucceed.fragmentTag -> {
                setModel(ValueType.SetTradePwdSucceed)
            }
        }
    }
}
