/*
 * Two mutable flags, enabled and visible, both false until set.
 */
package app.asset.model

class ToggleState {
    var enabled: Boolean = false
    var visible: Boolean = false
}
