/*
 * Declares one read-only LiveEvent carrying ItemListMessenger values for implementers to supply.
 */
package app.data.source

import app.messenger.ItemListMessenger
import bus.LiveEvent

interface ItemListSource {
    val items: LiveEvent<ItemListMessenger>
}
