/*
 * Builds a header with an index row, a ViewPager of time-share graphs and a dot indicator. The
 * constructor inflates the layout, creates three graphs and hands them to SimpleViewPagerAdapter.
 * Each page selection then updates the index row so its highlighted position matches the page. A
 * call to c() re-applies the times theme model to each graph and redraws it.
 */
package cn.belnorex.market.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import cn.belnorex.graph.SuperTimesGraph
import cn.belnorex.market.R
import cn.belnorex.middleware.helper.ThemeHelper
import cn.belnorex.middleware.widget.DotIndicator
import cn.belnorex.middleware.widget.adapter.SimpleViewPagerAdapter
import cn.belnorex.middleware.widget.indexlayout.IndexLayout
import r4.a_2
import theme.AccountLockStatus

/**
 * 沪深主要指数第一个item容器类
 */
class MarketHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr), a_2 {
    private val indexLayout: IndexLayout
    private val viewPager: ViewPager
    private val dotIndicator: DotIndicator
    /**
     * The constructor fills this list before the adapter is built from it, so the pager starts
     * with three pages.
     */
    private val graphs: MutableList<View>
    private val adapter: SimpleViewPagerAdapter
    /**
     * Starts at 0, matching the index row, which init sets to position 0. It is updated on every
     * page selection.
     */
    private var currentPosition: Int = 0
    private var themeModel: AccountLockStatus? = null

    private var onPageSelectedListener: StepProperties? = null

    var marketId: String = ""

    var exchangeId: String = "sh"

    init {
        View.inflate(context, R.layout.view_market_header, this)
        indexLayout = findViewById(R.id.il_market_hv_ex_container)
        viewPager = findViewById(R.id.ivp_market_hv)
        dotIndicator = findViewById(R.id.sdi_indicator)

        graphs = ArrayList()
        // The range 0..2 is inclusive, so this creates three graphs. They must be in the list
        // before the adapter below is created from it.
        for (i in 0..2) {
            addTimesGraph(context)
        }
        adapter = SimpleViewPagerAdapter(graphs)
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                currentPosition = position
                // Mirrors the selected page onto the index row. For example, swiping to page 2
                // sets the index row to position 2.
                indexLayout.setCurrentPosition(position)
                if (onPageSelectedListener != null) {
                    themeModel
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        indexLayout.setCurrentPosition(0)
        // Runs after the adapter is set, so the indicator attaches to a pager that already has its
        // three pages.
        dotIndicator.setupViewPager(viewPager)
    }

    override fun c() {
        refreshThemes()
    }

    fun setOnPageSelectedListener(listener: StepProperties) {
        onPageSelectedListener = listener
    }

    fun addTimesGraph(context: Context) {
        val timesGraph = SuperTimesGraph(context)
        timesGraph.timesGraph.setTimesThemeModel(ThemeHelper.getTimesThemeModel(context))
        graphs.add(timesGraph)
    }

    /**
     * Reads the theme model from the current context on each call and invalidates each graph so it
     * redraws. Views in the list that are not SuperTimesGraph are skipped.
     */
    fun refreshThemes() {
        for (graph in graphs) {
            if (graph is SuperTimesGraph) {
                graph.timesGraph.setTimesThemeModel(ThemeHelper.getTimesThemeModel(context))
                graph.timesGraph.invalidate()
            }
        }
    }

    interface StepProperties

    companion object
}
