package market.model

/**
 * The footer row at the end of the foreign-currency list; it carries no data.
 */
class ForeignCurrencyFooterItem
