/*
 * Fragment base that inflates its view through a ViewBinding factory passed to the constructor.
 * The binding is non-null only between onCreateView and onDestroyView.
 */
package cn.belnorex.base.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding

abstract class BaseRecycleFragment<VB : ViewBinding>
/**
 * 构造函数
 *
 *
 * Instantiates a new Ui base fragment.
 *
 * @param inflate vb创建工厂
 */
protected constructor(inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    BaseNormalFragment() {

    protected val inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    protected var binding: VB? = null

    init {
        this.inflater = inflate
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = this.inflater.invoke(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the binding does not hold the destroyed view hierarchy while the fragment
        // lives on.
        binding = null
    }

}
