package app.account.review

/**
 * The type the review steps are drawn as.
 */
interface AxisRenderer
