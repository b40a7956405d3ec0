/*
 * Carries a display index plus flags for active accounts, opening eligibility and maintenance.
 */
package app.asset.model

class AccountStatusModel(
    val showIndex: Int,
    val hasActiveHSAcct: Boolean,
    val hasActiveFNZAcct: Boolean,
    val hasActiveVAAcct: Boolean,
    val canOpenVAAcct: Boolean,
    val systemMaintenance: Boolean
)
