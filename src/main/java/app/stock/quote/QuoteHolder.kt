/*
 * Mutable holder pairing a nullable quote row with an integer status and volume.
 */
package app.stock.quote

import app.ui.item.InfoRow

class QuoteHolder {
    var status: Int = 0

    var quote: InfoRow? = null

    var volume = 0
}
