/*
 * Wraps a mutable Int index, so every holder of the instance sees updates.
 */
package app.asset.model

class SelectedIndex(var currentItemIndex: Int)
