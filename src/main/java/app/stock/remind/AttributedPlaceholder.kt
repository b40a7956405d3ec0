package app.stock.remind

class AttributedPlaceholder protected constructor() : AttributionBase("") {
    var content: String? = null

    /** Whether the row's switch is on. */
    var subItem: Boolean = false
}
