/*
 * Creates AreaCodeViewModel with the given area code as its preselected code, and throws for any
 * requested class that AreaCodeViewModel cannot be assigned to.
 */
package cn.belnorex.passport.login.business

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AreaCodeViewModelFactory(
    private val areaCode: String? = null,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(AreaCodeViewModel::class.java)) {
            throw RuntimeException("unknown class :" + modelClass.name)
        }
        return AreaCodeViewModel(areaCode) as T
    }
}
