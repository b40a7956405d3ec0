package cn.belnorex.openaccount.business

import androidx.lifecycle.ExternalLiveData
import androidx.lifecycle.ViewModel

import app.account.review.ValueType as Model

internal class ActivateAccountViewModel : ViewModel() {
    private val modelLiveData = ExternalLiveData<Model>()

    fun getModelLiveData(): ExternalLiveData<Model> {
        return modelLiveData
    }

    val model: Model?
        get() = modelLiveData.value

    fun setModel(model: Model) {
        modelLiveData.value = model
    }

    /**
     * Tags that match none of the three models are ignored, so the current model stays unchanged.
     */
    fun selectByType(type: String) {
        when (type) {
            Model.CheckTradePwd.fragmentTag -> {
                setModel(Model.CheckTradePwd)
            }
            Model.SetTradePwd.fragmentTag -> {
                setModel(Model.SetTradePwd)
            }
            Model.SetTradePwdSucceed.fragmentTag -> {
                setModel(Model.SetTradePwdSucceed)
            }
        }
    }
}
