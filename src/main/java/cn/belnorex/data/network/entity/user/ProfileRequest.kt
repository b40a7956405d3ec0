/*
 * Builds a query request through chained setters, each of which hands a key and value to the
 * inherited setParam and returns the same instance. A zero client id is left out, but any login id
 * is added.
 */
package cn.belnorex.data.network.entity.user

import cn.belnorex.data.network.component.BaseQueryRequest

class ProfileRequest : BaseQueryRequest() {
  fun setClientId(clientId: Int): ProfileRequest {
    // A client id of 0 adds no "clientid" key. For example,
    // ProfileRequest().setClientId(0).setLoginId(5) passes only "loginid" to setParam.
    if (clientId != 0) {
      setParam(QUERY_KEY_CLIENT_ID, clientId)
    }
    return this
  }

  fun setLoginId(loginId: Long): ProfileRequest {
    setParam(QUERY_KEY_LOGIN_ID, loginId)
    return this
  }

  companion object {
    private const val QUERY_KEY_CLIENT_ID = "clientid"
    private const val QUERY_KEY_LOGIN_ID = "loginid"
  }
}
