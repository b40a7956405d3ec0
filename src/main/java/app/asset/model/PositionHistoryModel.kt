/*
 * Wraps the position history count as a display string for showing.
 */
package app.asset.model

class PositionHistoryModel(
    val positionHistoryCount: String
)
