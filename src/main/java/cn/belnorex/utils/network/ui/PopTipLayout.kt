/*
 * A container that is VISIBLE only while NetworkUtils reports no available network, and GONE
 * otherwise.
 */
package cn.belnorex.utils.network.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cn.belnorex.utils.android.NetworkUtils

class PopTipLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs), LifecycleObserver {

    fun updateVisibility() {
        setVisibility(if (NetworkUtils.isNetworkAvailable(context)) View.GONE else View.VISIBLE)
    }

    /**
     * Re-checks connectivity on each ON_RESUME, but only after this view has been added to a
     * Lifecycle as an observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        updateVisibility()
    }
}
