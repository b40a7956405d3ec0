/*
 * Declares one read-only LiveEvent carrying NewsActionEvent values for implementers to supply.
 */
package app.data.source

import app.messenger.NewsActionEvent
import bus.LiveEvent

interface DetailSource {
    val detail: LiveEvent<NewsActionEvent>
}
