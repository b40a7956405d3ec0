/*
 * WayTypeDefault carries a null wayType; WayTypeEleven carries 11.
 */
package state

sealed class WayType(val wayType: Int? = null) {

    object WayTypeDefault : WayType()
    object WayTypeEleven: WayType(11)

}
