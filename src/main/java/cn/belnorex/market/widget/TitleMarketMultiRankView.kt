/*
 * Shows a titled card with several rank lists as ViewPager pages behind tabs. bind builds one
 * MarketRankView per RankType, keyed by its type string, and wires the title and each page's more
 * link to openRankActivity. updateRankData caches each type's list in rankDataMap but draws it
 * only on the selected page; onPageSelected replays the cached list when the user switches tabs.
 * The card stays hidden until the first updateRankData call. The selected type is also passed
 * along when navigating.
 */
package cn.belnorex.market.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.belnorex.market.model.MarketTabStockItemModel
import cn.belnorex.middleware.widget.viewpager.AutoHeightViewPager
import cn.belnorex.quote.rank.data.RankModule
import cn.belnorex.quote.rank.data.RankType
import com.google.android.material.tabs.TabLayout
import app.res2.LayoutIds2
import app.res2.ViewIds
import app.margin.RouteNavigator

class TitleMarketMultiRankView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    val viewPager: AutoHeightViewPager
    val titleView: View
    val titleText: TextView
    val tabLayout: TabLayout

    private var currentRankView: MarketRankView? = null
    private var rankAdapter: RankAdapter? = null
    private var currentRankType: RankType? = null
    /**
     * Pages keyed by RankType.type, filled in bind and used by updateRankData to check that a type
     * has a page.
     */
    private val rankViewMap = hashMapOf<String, MarketRankView>()
    /**
     * Last non-null list per type string, kept so pages not selected when their data arrived can
     * be filled on selection.
     */
    private val rankDataMap = hashMapOf<String, List<MarketTabStockItemModel>>()


    init {
        LayoutInflater.from(context).inflate(LayoutIds2.viewTitleMarketMultiRank, this, true)
        viewPager = findViewById(ViewIds.rankViewPager)
        titleView = findViewById(ViewIds.titleLayout)
        titleText = findViewById(ViewIds.titleText)
        tabLayout = findViewById(ViewIds.rankTabLayout)
        // Hidden until updateRankData runs, which shows the card even for null data.
        visibility = View.GONE
    }

    fun bind(
        title: String,
        rankModule: RankModule,
        tabs: Array<String>,
        rankTypes: ArrayList<RankType>
    ) {
        titleText.text = title
        // rankTypes must be non-empty, or this throws; the first entry is the page at adapter
        // position 0, so it starts as the selected type.
        currentRankType = rankTypes[0]
        titleView.setOnClickListener(
            MultiRankClickListener(
                titleView,
                this,
                tabs,
                title,
                rankTypes,
                rankModule
            )
        )

        val rankViewList = mutableListOf<MarketRankView>()
        rankTypes.forEach {
            MarketRankView(context, null).apply {
                // The tag stores the type string so onPageSelected can map a page back to its
                // RankType.
                tag = it.type
                rankViewMap[it.type] = this
                // The more link opens the screen directly, without the debounce used by the title
                // click.
                setMoreOnClickListener {
                    val rankTypeStrings = arrayListOf<String>().apply {
                        rankTypes.forEach { add(it.type) }
                    }
                    openRankActivity(tabs, title, rankTypeStrings, rankModule)
                }
                rankViewList.add(this)
            }
        }

        currentRankType?.type?.let { currentRankView = rankViewMap[it] }
        // Deferred with post so the first page has been laid out before the auto-height pager
        // sizes itself to it.
        currentRankView?.post { viewPager.updateHeight(currentRankView) }

        rankAdapter = RankAdapter(rankViewList)
        viewPager.adapter = rankAdapter
        // Tabs are created from the adapter's pages; the adapter supplies no page titles, so the
        // texts are set from tabs by index at the end of bind.
        tabLayout.setupWithViewPager(viewPager)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentRankView = rankAdapter?.rankViews?.get(position)
                // The cast relies on every page's tag having been set to its type string in bind.
                currentRankType = RankType.findByType(currentRankView?.tag as String)
                // Show any data already received for the newly selected rank type
                currentRankType?.type?.let { type ->
                    rankDataMap[type]?.let {
                        currentRankView?.updateItems(it)
                    }
                }
                viewPager.updateHeight(currentRankView)
            }
        })

        // getTabAt returns null past the last tab, so extra entries in tabs are skipped; if tabs
        // is shorter than rankTypes, the later tabs stay without text.
        tabs.indices.forEach {
            tabLayout.getTabAt(it)?.text = tabs[it]
        }
    }

    fun openRankActivity(
        tabs: Array<String>,
        title: String,
        rankTypes: ArrayList<String>,
        rankModule: RankModule
    ) {
        RouteNavigator.routeTo("/belnorex_quote/MarketRankActivity") {
            withStringArrayList("KEY_RANK_TABS", ArrayList(tabs.toList()))
            withString("KEY_RANK_TITLE", title)
            withStringArrayList("KEY_RANK_TYPE", rankTypes)
            withParcelable("KEY_RANK_MODULE", rankModule)
            // The type of the selected page, so the target screen can open on it; it is null if
            // bind has not run.
            withString("KEY_CUR_RANK_TYPE", currentRankType?.type)
        }
    }

    /**
     * Non-null data is always cached but drawn only for the selected type; e.g. data for the
     * second type while the first tab is shown waits in rankDataMap until onPageSelected. Null
     * data changes nothing except visibility.
     */
    fun updateRankData(type: RankType, data: List<MarketTabStockItemModel>?) {
        visibility = View.VISIBLE
        data?.let {
            rankDataMap[type.type] = it
            if (rankViewMap[type.type] != null && type.type == currentRankType?.type) {
                currentRankView?.updateItems(it)
            }
        }
    }

    /**
     * Pages over a fixed list of prebuilt views. Each view is its own page key, so instantiateItem
     * attaches the stored instance and destroyItem only detaches it, which keeps the view for
     * reuse.
     */
    class RankAdapter(rankViewList: List<MarketRankView>) : PagerAdapter() {
        val rankViews: List<MarketRankView> = rankViewList

        override fun getCount(): Int {
            return rankViews.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = rankViews[position]
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
