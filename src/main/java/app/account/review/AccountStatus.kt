package app.account.review

/**
 * A review state of the account card: activation, password, witness or opening rejection.
 */
interface AccountStatus
