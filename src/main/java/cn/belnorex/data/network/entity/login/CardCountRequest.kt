/*
 * Request body that carries only the user's uin for a card count.
 */
package cn.belnorex.data.network.entity.login

class CardCountRequest(
    val uin: String
)
