/*
 * Declares three separate read-only LiveEvent properties, all carrying
 * UserInfoUpdateStatusMessenger values, for implementers to supply.
 */
package app.data.source

import app.messenger.UserInfoUpdateStatusMessenger
import bus.LiveEvent

interface TripleSource {
    val first: LiveEvent<UserInfoUpdateStatusMessenger>
    val second: LiveEvent<UserInfoUpdateStatusMessenger>
    val third: LiveEvent<UserInfoUpdateStatusMessenger>
}
