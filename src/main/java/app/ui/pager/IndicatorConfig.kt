package app.ui.pager

/**
 * Size and colour settings of a page indicator; each indicator reads the kind it knows.
 */
interface IndicatorConfig
