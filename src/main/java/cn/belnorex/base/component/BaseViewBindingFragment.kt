package cn.belnorex.base.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import holder.ViewBindingHolder

/**
 * 描述信息：viewbinding fragment
 *
 *
 * The type Base view binding fragment.
 *
 * @param VB the type parameter
 */
abstract class BaseViewBindingFragment<VB : ViewBinding> : BaseNormalFragment() {

    private val bindingHolder = ViewBindingHolder<VB>()

    /**
     * Gets binding.
     *
     * @return the binding
     */
    protected open val binding: VB
        get() = bindingHolder.get()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createBindingView(inflater, container)
    }

    /**
     * Create binding view view.
     *
     * @param inflater  the inflater
     * @param container the container
     * @return the view
     */
    protected open fun Fragment.createBindingView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Inside this extension, this is the receiver Fragment. onCreateView calls it on this
        // fragment itself.
        return bindingHolder.create(this, inflater, container)
    }

}
