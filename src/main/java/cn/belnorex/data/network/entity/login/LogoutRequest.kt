/*
 * Request to log out, sending the uin and session, both of which are mutable.
 */
package cn.belnorex.data.network.entity.login

class LogoutRequest(var uin: String, var session: String) {
}
