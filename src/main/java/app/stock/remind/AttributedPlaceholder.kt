package app.stock.remind

class AttributedPlaceholder protected constructor() : AttributionBase("") {
    var content: String? = null

    /**
     * Always null; the getter stores and computes nothing.
     */
    val subItem: AttributedSubItem?
        get() = null
}
