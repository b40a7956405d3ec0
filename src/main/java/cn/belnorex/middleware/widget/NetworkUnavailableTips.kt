/*
 * Shows an inflated network-unavailable banner while NetworkMonitor reports the network unusable,
 * and clears it when the network is usable again. Observation starts in a post so the view-tree
 * LifecycleOwner can be found after attach; without an owner, nothing is observed. heightData
 * follows the view's effective height, which is 0 when the view itself is GONE.
 */
package cn.belnorex.middleware.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.margin.RouteNavigator
import app.monitor.NetworkMonitor
import app.resources.ResourceIds2
import cn.belnorex.base.extension.Settings2

class NetworkUnavailableTips @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val heightData = MutableLiveData<Int>()

    init {
        heightData.value = height
        if (!NetworkMonitor.isUsable) {
            showTips()
        }
        post {
            findViewTreeLifecycleOwner()?.let { owner ->
                observeNetwork(owner)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (heightData.value != h) {
            heightData.value = h
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (changedView == this) {
            val targetValue = if (visibility == GONE) 0 else height
            if (heightData.value != targetValue) {
                heightData.value = targetValue
            }
        }
    }

    /**
     * Hides the view only when there were children to remove, so calling it when empty leaves
     * visibility alone.
     */
    override fun removeAllViews() {
        if (childCount > 0) {
            super.removeAllViews()
            visibility = GONE
        }
    }

    private fun observeNetwork(owner: LifecycleOwner) {
        // The emitted value is ignored; isUsable is read again on each change.
        NetworkMonitor.observeNetworkState().observe(owner, Observer {
            if (NetworkMonitor.isUsable) {
                removeAllViews()
            } else {
                showTips()
            }
        })
    }

    private fun showTips() {
        if (childCount == 0) {
            // Inflates only once; later calls only make the view visible. With a root given,
            // View.inflate returns the root, so the click listener goes on this FrameLayout. The
            // same Settings2 throttle as the banner drops repeated clicks within durationMillis.
            val v = View.inflate(context, ResourceIds2.layoutNetworkUnavailableTips, this)
            v.setOnClickListener {
                Settings2.instance.apply {
                    if(it.hashCode() != count) {
                        count = it.hashCode()
                        timeMillis = System.currentTimeMillis()
                    }else{
                        if(System.currentTimeMillis() - timeMillis > durationMillis) {
                            timeMillis = System.currentTimeMillis()
                         }else{
                            return@setOnClickListener
                        }
                    }
                    RouteNavigator.navigate("/belnorex_mine/NetWorkDetectionActivity", it.context)
                }
            }
        }
        visibility = View.VISIBLE
    }
}
