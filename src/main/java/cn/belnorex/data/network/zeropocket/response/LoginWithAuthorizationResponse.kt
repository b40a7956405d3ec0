package cn.belnorex.data.network.zeropocket.response

class LoginWithAuthorizationResponse(
    userName: String,
    tokenType: String,
    accessToken: String
)
