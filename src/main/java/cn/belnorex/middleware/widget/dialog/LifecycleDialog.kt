/*
 * Wraps a DialogView so that it follows its context's lifecycle when that context is a
 * LifecycleOwner. While the owner is below RESUMED, show() is deferred and then fired from the
 * ON_RESUME event. RxJava disposables registered here are disposed on dismiss. When the owner is
 * destroyed, everything is disposed, every tracked coroutine job is cancelled and the dialog is
 * dismissed. Jobs registered through addJob also close the dialog when they finish.
 */
package cn.belnorex.middleware.widget.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import dialogs.DialogView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import platform.WindowInsetsHelper
import systembar.WindowStyler

/**
 * Dialog bound to the lifecycle of its context:
 * show() waits until the owner is resumed, disposables and jobs are cancelled on dismiss or destroy.
 */
open class LifecycleDialog(
    context: Context,
    layoutResId: Int,
    position: Int = 0
) : DialogView(context, layoutResId, position), LifecycleEventObserver {

    private val context: Context


    /**
     * Holds the disposables container itself, which init adds, so destroying the owner also
     * disposes the dialog-scoped subscriptions.
     */
    private val destroyDisposables: CompositeDisposable = CompositeDisposable()

    private val disposables: CompositeDisposable = CompositeDisposable()

    // show() was called before the owner was resumed
    private var pendingShow = false

    // Cancelled when the owner is destroyed
    private val jobs = mutableListOf<Job>()
    // Cancelled when the dialog is dismissed
    private val cancellableJobs = mutableListOf<Job>()

    init {
        this.context = context
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)

        // Dismiss disposes the dialog-scoped subscriptions and cancels the dialog-scoped jobs.
        // Once disposed, a CompositeDisposable immediately disposes anything added to it later.
        setOnDismissListener {
            (context as? LifecycleOwner)?.lifecycle?.removeObserver(this)
            disposables.dispose()

            cancelJobs(cancellableJobs)
        }

        // 销毁跟随组件
        destroyDisposables.add(disposables)

        dialog.window?.let { WindowStyler.getInstance().applyTo(it) }
    }


    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable) //注册弹窗cancelable
    }

    /**
     * Any completion of the job, whether normal, failed or cancelled, removes it from both lists
     * and dismisses the dialog.
     */
    fun addJob(job: Job) {
        cancellableJobs.add(job) //注册弹窗cancelable
        jobs.add(job)
        job.invokeOnCompletion {
            onJobFinished(job, it)
        }
    }

    private fun onJobFinished(job: Job, throwable: Throwable?) {
        cancellableJobs.remove(job)
        jobs.remove(job)
        dismiss()
    }

    override fun initView(context: Context, layoutId: Int, position: Int) {
        super.initView(context, layoutId, position)
        // Only position -1, which MarginDialog passes, gets the inset-aware window setup.
        if (position == -1) {
            dialog?.window?.let {
                WindowInsetsHelper.setupDialogWindow(it, getTopInset())
                WindowInsetsHelper.applyNavigationInsets(it, getDialogView())
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // This fires only for a show requested while the owner was below RESUMED, and only once,
        // because pendingShow is reset.
        if (Lifecycle.Event.ON_RESUME == event && pendingShow && !dialog.isShowing) {
            pendingShow = false
            super.show()
        }

        // 销毁跟随组件
        if (event == Lifecycle.Event.ON_DESTROY) {
            (context as? LifecycleOwner)?.lifecycle?.removeObserver(this)
            destroyDisposables.dispose()

            cancelJobs(jobs)
            dismiss()
        }
    }

    override fun show() {
        if (context is LifecycleOwner) {
            val isAtLeastOnResume = (context as LifecycleOwner).lifecycle.currentState
                .isAtLeast(Lifecycle.State.RESUMED)
            if (isAtLeastOnResume) {
                super.show()
            } else {
                pendingShow = true
            }
        } else {
            super.show()
        }

    }


    /**
     * The list is copied and cleared before cancelling, so completion handlers that call
     * onJobFinished and remove jobs from the lists never touch the list being iterated.
     */
    fun cancelJobs(jobs: MutableList<Job>) {
        // 先拷贝一份再清空原列表
        val cancelCopy = mutableListOf<Job>()
        cancelCopy.addAll(jobs)
        jobs.clear()
        cancelCopy.forEach { job ->
            if (!job.isCancelled || !job.isCompleted) {
                job.cancel(CancellationException("cancel job by dialog dismiss"))
            }
        }
    }

    /**
     * Returns what WindowInsetsHelper reports as the background color of the content view's first
     * child, or of the decor view when there is no child. It returns 0 when the dialog has no
     * window.
     */
    open fun getTopInset(): Int {
        return dialog.window
            ?.decorView
            ?.let { rootView ->
                val child = (rootView.findViewById<View>(android.R.id.content) as? ViewGroup)
                    ?.getChildAt(0)
                WindowInsetsHelper.getBackgroundColor(child ?: rootView)
            } ?: 0
    }

    open fun getDialogView(): View? = contentView
}
