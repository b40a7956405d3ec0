/*
 * Base fragment that holds two RxJava disposable containers and tracks whether its view exists.
 * One container is cleared on every pause and the other on destroy. Both are built in onCreate, so
 * the add methods fail if called before it.
 */
package cn.belnorex.base.component

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

open class BaseFragment : Fragment() {
    /**
     * Filled by addUntilPause and emptied in onPause; subscriptions must be added again after each
     * resume.
     */
    protected lateinit var rxDisposableUntilPause: CompositeDisposable
        private set
    protected lateinit var rxDisposableUntilDestroy: CompositeDisposable
        private set

    @CallSuper
    fun addUntilDestroy(vararg disposables: Disposable) {
        rxDisposableUntilDestroy.addAll(*disposables)
    }

    @CallSuper
    fun addUntilPause(vararg disposables: Disposable) {
        rxDisposableUntilPause.addAll(*disposables)
    }

    @CallSuper
    fun clearUntilPause() {
        rxDisposableUntilPause.clear()
    }

    private var viewCreated = false

    /**
     * Return true if view had been created.
     */
    @get:CallSuper
    val isViewCreated: Boolean
        get() = viewCreated

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than at declaration, so reading either container before onCreate
        // throws UninitializedPropertyAccessException.
        rxDisposableUntilPause = CompositeDisposable()
        rxDisposableUntilDestroy = CompositeDisposable()
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        // clear disposes every member but leaves the container usable.
        rxDisposableUntilDestroy.clear()
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // Reset here so isViewCreated is false between onDestroyView and the next onViewCreated.
        viewCreated = false
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        // clear rather than dispose, so the same container accepts new subscriptions after the
        // next resume.
        rxDisposableUntilPause.clear()
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
    }
}
