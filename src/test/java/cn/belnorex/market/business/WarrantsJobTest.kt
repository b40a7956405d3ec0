/*
 * Checks warrant listing, search and filtering against the data served after JobRig.start().
 * WarrantsViewModel is asked for an underlying's call warrants and exposes both the warrant rows
 * and the underlying's quote. WarrantsSearchActivity's list is awaited after text is typed, with
 * WarrantsActivity set up first. WarrantsFilterDialog is driven by clicking a checkbox found by
 * its label and then a submit view, and its callback keeps the chosen model.
 */
package cn.belnorex.market.business

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import app.heatmap2.WarrantsFilterDialog
import cn.belnorex.data.network.entity.market.WarrantsFilterModel
import cn.belnorex.middleware.model.Action
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.data.commonentity.StockBasicEntity
import cn.belnorex.market.view.warrants.WarrantsActivity
import cn.belnorex.market.view.warrants.WarrantsSearchActivity
import cn.belnorex.middleware.widget.recyclerview.RecyclerHeaderFooterAdapter
import jobs.JobRig
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Job 12: the call warrants of an underlying are listed with their price, under the underlying's quote. */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
class WarrantsJobTest {
    @Test
    fun callWarrantsOfUnderlying() {
        JobRig.start()
        val model = WarrantsViewModel()
        // Calls with Action.InitLoading and a filter with only the call option type set; the other
        // filter fields keep their defaults.
        model.getWarrants(Action.InitLoading(), "HK", "00700", 0, "", WarrantsFilterModel(optionTypes = listOf("call")), 1)
        val rows = JobRig.await { model.warrants.value }.data
        assertEquals(listOf("12345.HK"), rows.map { it.assetId })
        // The row's first value is the price, shown with three decimals.
        assertEquals("0.250", rows[0].values[0].text)
        assertEquals("320.40", model.stockQuote.value!!.stockPrice)
    }

    /** The warrants screen opens; its search lists the stocks that match the typed text. */
    @Test
    fun searchListsTheMatches() {
        JobRig.start()
        Robolectric.buildActivity(WarrantsActivity::class.java).setup()
        val search = Robolectric.buildActivity(WarrantsSearchActivity::class.java).setup().get()
        // Typing starts the lookup; the adapter's items are polled until they are no longer empty.
        search.findViewById<EditText>(app.res2.ViewIds.et_search).setText("700")
        val list = search.findViewById<RecyclerView>(app.res2.ViewIds.recycler_view).adapter as RecyclerHeaderFooterAdapter<*>
        val found = JobRig.await { list.items.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Instrument 700"), found.map { (it as StockBasicEntity).chineseName })
    }

    /** The filter: a leverage ratio ticked and submitted is the leverage ratio filter, and shows ticked on the next open. */
    @Test
    fun leverageRatioFilter() {
        JobRig.start()
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var chosen: WarrantsFilterModel? = null
        // The callback loads the submitted model into a fresh WarrantsFilterModel through setTo
        // and keeps it in chosen.
        val filter = WarrantsFilterDialog(screen) { chosen = WarrantsFilterModel().apply { setTo(it) } }
        fun box(text: String): CheckBox {
            // Each lookup first advances the main looper 100 ms so the latest dialog's views
            // exist, then searches its view tree for the CheckBox whose text equals the label;
            // first throws if none matches.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            fun boxes(v: View): List<CheckBox> = (v as? CheckBox)?.let { listOf(it) }
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { boxes(g.getChildAt(it)) } } ?: emptyList()
            return boxes(ShadowDialog.getLatestDialog().window!!.decorView).first { it.text.toString() == text }
        }
        filter.show(WarrantsFilterModel())
        box(screen.getString(resources.ResourceIds.leverageRatioType1)).performClick()
        // Clicking view_id_l_5 submits the dialog, which fires the callback.
        ShadowDialog.getLatestDialog().findViewById<View>(resources.R.id.view_id_l_5).performClick()
        assertEquals(listOf(1), chosen!!.leverageRatioType)
        // An unset maturity filter may be null or empty; takeIf maps both to null.
        assertEquals(null, chosen!!.maturityDayType?.takeIf { it.isNotEmpty() })
        // Reopening with the chosen model must show the ticked box again on the new dialog.
        filter.show(chosen!!)
        assertEquals(true, box(screen.getString(resources.ResourceIds.leverageRatioType1)).isChecked)
    }
}
