/*
 * Base screen that shows a static network help tip; the back button is its only action. Subclasses
 * supply the base Context through wrapContext. onCreate inflates the layout, then colors the back
 * icon, the title, the tip texts and the root background from NetworkUtils.config. Finally it
 * hooks the back button to finish. Views come from findViewCached, which keeps its own map for
 * each activity instance.
 */
package cn.belnorex.utils.network.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.network.NetworkUtils
import networkres.Ids
import networkres.Layouts

abstract class NetworkTipActivity : AppCompatActivity() {

    /**
     * 拦截两个方法
     * 1、attachBaseContext，通过wrapContext包装Context
     */
    override fun attachBaseContext(newBase: Context) {
        // The subclass's wrapping is applied before the base class receives the Context, so
        // resource and color lookups in onCreate go through the wrapped Context.
        super.attachBaseContext(wrapContext(newBase))
    }

    abstract fun wrapContext(newBase: Context): Context

    /**
     * 2、onCreate，初始化并设置监听
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layouts.activity_network_tip)

        applyTheme()

        setListeners()
    }

    private fun applyTheme() {
        val config = NetworkUtils.config

        findViewCached<ImageView>(Ids.iv_back).setImageResource(config.dPeriod)
        findViewCached<TextView>(Ids.tv_title).setTextColor(ContextCompat.getColor(this, config.longPeriod))
        findViewCached<TextView>(Ids.tv_tip_header).setTextColor(ContextCompat.getColor(this, config.longPeriod))
        findViewCached<TextView>(Ids.tv_tip_content).setTextColor(ContextCompat.getColor(this, config.midPeriod))
        findViewCached<TextView>(Ids.tv_tip_hint).setTextColor(ContextCompat.getColor(this, config.midPeriod))
        findViewCached<TextView>(Ids.tv_tip_footer).setTextColor(ContextCompat.getColor(this, config.longPeriod))
        findViewCached<LinearLayout>(Ids.ll_tip_root).setBackgroundColor(ContextCompat.getColor(this, config.fastPeriod))
    }

    private fun setListeners() {
        findViewCached<ImageView>(Ids.iv_back).setOnClickListener { finish() }
    }

    private val tipViewCache = HashMap<Int, View?>()

    /**
     * Works like the resolve screen's cache: a miss calls findViewById and stores the result, and
     * the cast to T is unchecked.
     */
    fun <T : View> findViewCached(id: Int): T {
        var view: View? = tipViewCache[id]
        if (view == null) {
            view = findViewById(id)
            tipViewCache[id] = view
        }
        return view as T
    }
}
