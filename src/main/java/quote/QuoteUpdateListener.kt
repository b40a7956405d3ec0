package quote

import androidx.lifecycle.LifecycleOwner

/**
 * A part of the stock page that takes quote updates: [onQuoteUpdated] with the new data, and
 * [onDetach] when the page that observes it goes away.
 */
interface QuoteUpdateListener {
    fun onQuoteUpdated(data: Any?)

    fun onDetach(owner: LifecycleOwner)
}
