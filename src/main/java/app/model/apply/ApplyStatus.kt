/*
 * Closed set of four singleton states, so a when expression over them needs no else branch.
 */
package app.model.apply

sealed class ApplyStatus {
    object ApplyStatusFirst : ApplyStatus()
    object ApplyStatusSecond : ApplyStatus()
    object ApplyStatusThird : ApplyStatus()
    object ApplyStatusFourth : ApplyStatus()
}
