/*
 * Inflates a data binding layout through a ViewBindingHolder and then sets the fragment itself as
 * the layout variable mVariableId, so layout expressions can reach the fragment.
 */
package cn.belnorex.quote.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import cn.belnorex.base.component.BaseNormalFragment
import holder.ViewBindingHolder

/**
 * @param mVariableId databinding xml variable
 */
abstract class BaseViewBindingFragment<VB : ViewDataBinding>(
    private val mVariableId: Int
) : BaseNormalFragment() {

    private val bindingDelegate: ViewBindingHolder<VB> =
        ViewBindingHolder()

    open val binding: VB
        get() = bindingDelegate.get()

    /**
     * Overrides must call super, since this is where the holder creates the binding that binding
     * later returns.
     */
    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateBinding(inflater, container)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the binding already exists here.
        binding.setVariable(mVariableId, this@BaseViewBindingFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The receiver handed to the holder is the fragment itself.
     */
    open fun Fragment.inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        return bindingDelegate.create(this, inflater, container)
    }
}
