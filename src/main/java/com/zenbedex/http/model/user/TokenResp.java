package com.zenbedex.http.model.user;

/**
 * Reply holding a token string, exposed only through getToken.
 */
public class TokenResp {
    private String token;

    public String getToken() {
        return token;
    }
}
