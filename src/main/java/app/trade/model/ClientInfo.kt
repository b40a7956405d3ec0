/*
 * Immutable pair of a client name and its integer id.
 */
package app.trade.model

class ClientInfo(
    val clientName: String,
    val clientId: Int
)
