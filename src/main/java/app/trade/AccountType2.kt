/*
 * Sealed set of three singleton account kinds, so `when` checks can be exhaustive.
 */
package app.trade

sealed class AccountType2 {

    object Cash : AccountType2()

    object Credit : AccountType2()

    object Hybrid : AccountType2()

}
