package cn.belnorex.base.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import holder.ViewBindingHolder

/**
 * 描述信息：dataBinding的fragment
 *
 * @param variableId 要绑定的变量
 * The type Base view data binding fragment.
 * @param VB         the type parameter
 */
abstract class BaseViewDataBindingFragment<VB : ViewDataBinding> protected constructor(variableId: Int) :
    BaseNormalFragment() {

    private val bindingHolder = ViewBindingHolder<VB>()
    protected open val binding: VB
        get() = bindingHolder.get()
    /**
     * This is the data-binding variable id that receives this fragment instance.
     */
    val variableId: Int

    init {
        this.variableId = variableId
    }

    /**
     * Overrides must call through, or no binding is created and onViewCreated fails reading it.
     */
    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createBindingView(inflater, container)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView has created the binding. It exposes this fragment to the
        // layout under variableId.
        binding.setVariable(this.variableId, this)
    }

    /**
     * Create binding view view.
     *
     * @param inflater  the inflater
     * @param container the container
     * @return the view
     */
    protected open fun Fragment.createBindingView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return bindingHolder.create(this, inflater, container)
    }

}
