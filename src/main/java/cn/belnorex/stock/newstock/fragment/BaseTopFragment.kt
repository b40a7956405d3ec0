/*
 * Declares a fragment base that adds a required loadData hook taking an optional callback.
 */
package cn.belnorex.stock.newstock.fragment

import androidx.viewbinding.ViewBinding

import cn.belnorex.base.component.BaseViewBindingFragment

abstract class BaseTopFragment<VB : ViewBinding> : BaseViewBindingFragment<VB>() {

    abstract fun loadData(action: (() -> Unit)?)

}
