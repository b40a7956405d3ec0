package account2

/**
 * Refresh signal posted on the trade event bus; it carries no data.
 */
class AccountDetail
