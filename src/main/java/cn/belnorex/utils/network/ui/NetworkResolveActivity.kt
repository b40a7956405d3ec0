/*
 * Base screen that lists DNS resolve timings, leaving the wrapped base Context and the retry
 * action to subclasses. onCreate inflates the layout, binds a SimpleAdapter over the items list,
 * colors the views from NetworkUtils.config, wires the back and retry buttons, and then registers
 * a resolve listener. When results arrive, showResults rebuilds items as a current-network row
 * plus one row per host, then tells the adapter to redraw. Views come through findViewCached, so
 * repeated lookups of the same id hit a map instead of the view tree.
 */
package cn.belnorex.utils.network.ui

import android.content.Context
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.SimpleAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import cn.belnorex.utils.network.dns.ResolveResult
import net.zalrorix.ResolveListener
import app.network.NetworkUtils
import networkres.Ids
import networkres.Layouts
import networkres.Strings

abstract class NetworkResolveActivity : AppCompatActivity() {

    /**
     * The SimpleAdapter reads this list directly, so showResults changes it in place and never
     * replaces it.
     */
    private val items = mutableListOf<Map<String, String>>()

    /**
     * Assigned in initViews; if showResults runs before that, the access throws.
     */
    private lateinit var adapter: SimpleAdapter

    /**
     * 拦截两个方法
     * 1、attachBaseContext，通过wrapContext包装Context
     */
    override fun attachBaseContext(newBase: Context) {
        // wrapContext runs here, before onCreate, so implementations cannot use this activity's
        // views yet.
        super.attachBaseContext(wrapContext(newBase))
    }

    abstract fun wrapContext(newBase: Context): Context

    /**
     * 1、onCreate，初始化并初始化监听器
     * 2、onRetry抽象（页面必须实现这个方法）
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layouts.activity_network_resolve)

        // initViews must run before loadResolveResults, because a delivered result calls
        // showResults, which needs the adapter.
        initViews()
        setListeners()
        loadResolveResults()
    }

    private fun initViews() {
        // Each row map's "name" and "value" entries fill tv_item_name and tv_item_value, matched
        // by index between columnNames and viewIds.
        adapter = SimpleAdapter(this, items, Layouts.item_network_resolve, columnNames, viewIds)
        findViewCached<ListView>(Ids.lv_resolve_result).addFooterView(LayoutInflater.from(this).inflate(Layouts.footer_network_resolve, null))
        findViewCached<ListView>(Ids.lv_resolve_result).adapter = adapter

        val config = NetworkUtils.config

        findViewCached<TextView>(Ids.tv_retry).setTextColor(ContextCompat.getColor(this, config.signalPeriod))
        findViewCached<ImageView>(Ids.iv_back).setImageResource(config.kPeriod)
        findViewCached<TextView>(Ids.tv_title).text = getString(Strings.network_resolve_title)
        findViewCached<TextView>(Ids.tv_title).setTextColor(ContextCompat.getColor(this, config.longPeriod))
        findViewCached<LinearLayout>(Ids.ll_resolve_root).setBackgroundColor(ContextCompat.getColor(this, config.fastPeriod))
    }

    private fun setListeners() {
        findViewCached<ImageView>(Ids.iv_back).setOnClickListener { finish() }
        findViewCached<TextView>(Ids.tv_retry).setOnClickListener { onRetry() }
    }

    // 点击重试时调用
    abstract fun onRetry()

    private val viewCache = HashMap<Int, View?>()

    /**
     * On a miss it calls findViewById and stores the result in viewCache; later calls reuse it. A
     * null result is stored but is treated as a miss on the next call. The cast to T is unchecked,
     * so asking for the wrong view type fails where the result is used.
     */
    fun <T : View> findViewCached(id: Int): T {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<T>(id)
            viewCache[id] = view
        }
        return view as T
    }

    fun loadResolveResults() {
        // The weak reference keeps the registered listener from holding the activity. If the
        // activity has been collected or destroyed, the results are dropped.
        val activityRef = WeakReference(this)
        NetworkUtils.addResolveListener(object : ResolveListener {
            // Failures are ignored, so the list keeps whatever rows it last showed.
            override fun onFailed(throwable: Throwable) {
                // do nothing
            }

            override fun onResolved(resolveResultList: List<ResolveResult>) {
                val activity = activityRef.get()
                if (activity != null && !activity.isDestroyed) activity.showResults(resolveResultList)
            }
        })
    }

    fun showResults(resolveResultList: List<ResolveResult>) {
        // Example: two hosts, one resolved in 35 ms and one failed, give three rows: the current
        // network, "35ms" and "--". An empty list leaves only the network row.
        items.clear()
        items.add(
                ArrayMap<String, String>().apply {
                    put(columnNames[0], getString(Strings.current_network))
                    put(columnNames[1], NetworkUtils.getNetworkDescription(this@NetworkResolveActivity))
                }
        )

        for (resolveResult in resolveResultList) {
            items.add(
                    ArrayMap<String, String>().apply {
                        put(columnNames[0], resolveResult.hostName)
                        put(columnNames[1], if (resolveResult.isSuccess) resolveResult.duration.toString() + "ms" else "--")
                    }
            )
        }
        adapter.notifyDataSetChanged()
    }

    companion object {
        private val columnNames = arrayOf("name", "value")
        private val viewIds = intArrayOf(Ids.tv_item_name, Ids.tv_item_value)
    }
}
