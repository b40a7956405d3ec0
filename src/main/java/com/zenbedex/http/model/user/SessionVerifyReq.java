/*
 * Request pairing a uin with a session string, both set once at construction.
 */
package com.zenbedex.http.model.user;

public class SessionVerifyReq {

    String uin;
    String session;

    public SessionVerifyReq(String uin, String session) {
        this.uin = uin;
        this.session = session;
    }
}
