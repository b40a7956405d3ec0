/*
 * Holds user name and token fields of an authorized login.
 */
package cn.belnorex.data.network.zeropocket.response

class LoginWithAuthorizationResponse(
    val userName: String,
    val tokenType: String,
    val accessToken: String
)
