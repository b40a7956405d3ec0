/*
 * Base class for view-binding search fragments, each of which runs a search for a given keyword.
 */
package cn.belnorex.search.search.view

import androidx.viewbinding.ViewBinding
import cn.belnorex.base.component.BaseViewBindingFragment

abstract class BaseSearchFragment<VB : ViewBinding> : BaseViewBindingFragment<VB>() {

    abstract fun performSearch(isSearchKey: Boolean, keyword: String)
}
