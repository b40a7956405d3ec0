package cn.belnorex.watchlist

import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.supery.R
import cn.belnorex.watchlist.module.edit.view.viewbinder.GroupListItemViewBinder
import cn.belnorex.watchlist.module.roottab.model.WatchsDBManagaer
import cn.belnorex.watchlist.module.roottab.model.WatchsOptionalManager
import cn.belnorex.watchlist.module.roottab.view.NewWatchsFragment
import cn.belnorex.watchlist.module.roottab.viewmodel.NewWatchViewModel
import com.drakeet.multitype.MultiTypeAdapter
import jobs.JobRig
import jobs.loginAs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import server.StandInState
import watchlist2.WatchlistTabState

/** Job 19: the user's watchlist is loaded into the database, a group made and renamed, stocks added, pinned and
 *  removed, and the all group shown with its quotes, by default order and sorted by price, and on the watchlist page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
class WatchlistJobTest {
    @Test
    fun viewGroupAddPinRemoveSort() {
        JobRig.start()
        loginAs("alice", "alice-pass")
        runBlocking { WatchsOptionalManager.queryWatchlistSaveDb() }
        val stocks = WatchsDBManagaer.getDatabase()!!.getStockDao()!!
        val ids = { group: String -> stocks.findByGroup(group)!!.map { it.assetId } }
        assertEquals(listOf("00700.HK", "AAPL.US"), ids("1"))

        var group: String? = null
        WatchsOptionalManager.newWatchGroup("tech") { _, id -> group = id }
        var done: Boolean? = null
        WatchsOptionalManager.addStocksToGroupByAssetId(listOf(JobRig.await { group }), listOf("09988.HK"), false) { done = it }
        JobRig.await { done }
        assertEquals(listOf("09988.HK", "00700.HK"), ids("3"))
        assertEquals(listOf("09988.HK"), ids(group!!))
        done = null
        WatchsOptionalManager.updateGroup(group!!, "chips", "1") { done = it }
        JobRig.await { done }
        runBlocking { WatchsOptionalManager.queryWatchlistSaveDb() }
        assertEquals("chips", WatchsDBManagaer.getDatabase()!!.getGroupDao()!!.findById(group!!)!!.name)

        done = null
        WatchsOptionalManager.topStockInGroup("1", "AAPL.US") { done = it }
        JobRig.await { done }
        done = null
        WatchsOptionalManager.deleteStockFromGroup("1", "00700.HK") { done = it }
        JobRig.await { done }
        assertEquals(listOf("AAPL.US", "09988.HK"), ids("1"))
        assertEquals("1", stocks.findByGroupAndAsset("4", "AAPL.US")!!.isTop)
        assertEquals(listOf("09988.HK", "AAPL.US"), StandInState.watchlists["1000001"])

        val view = NewWatchViewModel("1")
        view.noticeViewModelWithLocal()
        val shown = JobRig.await { view.watchListData.value?.takeIf { rows -> rows.all { it.price != null } } }
        assertEquals(listOf("AAPL.US" to "189.30", "09988.HK" to "82.15"), shown.map { it.assetId to it.price })
        view.sortByPrice()
        // Quote updates still in flight may post the default order first; the price order has to follow.
        val byPrice = listOf("09988.HK", "AAPL.US")
        JobRig.await { view.watchListData.value?.map { it.assetId }?.takeIf { it == byPrice } }

        // The watchlist page shows the group's rows, the pinned stock first.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = NewWatchsFragment.newInstance("1")
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The page refreshes 400 ms after it resumes: the clock moves on while it waits.
        val row = JobRig.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            page.view?.findViewById<RecyclerView>(R.id.rvWatchlistId)?.getChildAt(0)
        }
        assertEquals("Instrument AAPL", row.findViewById<TextView>(R.id.THE_WATCHLIST_TV_STOCK_NAME).text.toString())
    }

    /** A rename of a group the database holds reaches its row: the new name and display. */
    @Test
    fun renamedGroupIsSavedLocally() {
        JobRig.start()
        loginAs("alice", "alice-pass")
        var group: String? = null
        WatchsOptionalManager.newWatchGroup("tech") { _, id -> group = id }
        val id = JobRig.await { group }
        var done: Boolean? = null
        WatchsOptionalManager.updateGroup(id, "chips", "1") { done = it }
        JobRig.await { done }
        val row = WatchsDBManagaer.getDatabase()!!.getGroupDao()!!.findById(id)!!
        assertEquals("chips" to "1", row.name to row.display)
    }

    /** In the group editor a row dragged one place down and then ticked selects the group now at its place. */
    @Test
    fun groupTickedAfterAMoveSelectsItsNewPosition() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val clicks = mutableListOf<Pair<Int, Int>>()
        val rows = MutableList(3) { i -> WatchlistTabState().apply { title = "g$i"; selected = true; tabType = 3 } }
        val adapter = MultiTypeAdapter().apply {
            register(WatchlistTabState::class.java, GroupListItemViewBinder({}) { type, position -> clicks += type to position })
            items = rows
        }
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); this.adapter = adapter }
        host.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        // The editor's drag: the list swaps the rows and the adapter hears of the move, rebinding neither.
        java.util.Collections.swap(rows, 0, 1)
        adapter.notifyItemMoved(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<CheckBox>(R.id.cbGroupSelectId).performClick()
        assertEquals(listOf(GroupListItemViewBinder.CLICK_TYPE_SELECT to 1), clicks)
    }

    @Test
    fun addToGroupOpensTheGroupChoiceWhenLoggedIn() {
        JobRig.start()
        loginAs("alice", "alice-pass")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        cn.belnorex.middleware.helper.WatchlistRouter.openGroupSelector(
            activity, arrayListOf(cn.belnorex.data.network.entity.watchlist.Portfolio(stockCode = "AAPL.US", marketCode = "US"))
        )
        val started = JobRig.await { shadowOf(activity).nextStartedActivity }
        assertEquals("cn.belnorex.watchlist.module.group.view.SelectGroupActivity", started.component!!.className)
    }

    /** A web page's fund add that the server refuses (a fund it does not list) is answered with code 1. */
    @Test
    fun refusedFundAddFromThePageIsAnswered() {
        JobRig.start()
        loginAs("alice", "alice-pass")
        val host = object : app.host.HostContract {
            override fun getActivityHolder(): app.host.ActivityHolder? = null
            override fun detach() {}
            override fun addListener(listener: (() -> Unit)?) {}
            override fun goBack() {}
        }
        var answer: org.json.JSONObject? = null
        jsbridge.watchlist.WatchlistJsBridge(host).modifyFundWatchlist(
            app.jockey.JockeyRequest(org.json.JSONObject("""{"action":"add","ids":["1003"]}""")) { answer = it })
        assertEquals(1, JobRig.await { answer }.getInt("code"))
    }

    /** A group's stock that the server sends without its flags reads as none set, with isZht's default; so does a
     *  quote's extra without isZht. */
    @Test
    fun groupStockWithoutFlags() {
        val stock = com.google.gson.Gson().fromJson("""{"assetId":"AAPL.US","mkt":"US","sortNum":1}""",
            cn.belnorex.data.network.zeropocket.response.option.GroupStock::class.java)
        assertEquals(listOf(false, false, false, true), stock.run { listOf(isSpecial(), isPosition(), isMargin(), isZht) })
        val extra = com.google.gson.Gson().fromJson("""{"0":"000001.SZ","100":"CNSESZ"}""",
            cn.belnorex.data.network.entity.watchlist.UpdateTabResponse.WatchlistExtra::class.java)
        assertEquals(true, extra.isZht)
    }

    /** A pushed price of 10.20 after 9.80 is a rise: the row flashes up. */
    @Test
    fun pushedPriceRiseIsUp() {
        val watch = cn.belnorex.watchlist.module.roottab.model.Watchs("AAPL.US", "0", "US", 1, "", "", "", "", null).apply { price = "9.80" }
        cn.belnorex.watchlist.module.roottab.model.WatchItemUpdater().diffOptional(watch,
            com.elmeto.nettylib.business.proto.OtherContents.Optional.newBuilder().setPrice("10.20").build())
        assertEquals(1, watch.rank)
    }
}
