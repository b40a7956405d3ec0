package app.stock.remind

/**
 * A sub item under a reminder row. No row has one yet: AttributedPlaceholder.subItem stays null.
 */
class AttributedSubItem
