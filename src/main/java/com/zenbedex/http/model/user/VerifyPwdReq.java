/*
 * Request holding a type number and an old password, set only at construction.
 */
package com.zenbedex.http.model.user;

public class VerifyPwdReq {

    int type;
    String oldPwd;

    public VerifyPwdReq(int type, String oldPwd) {
        this.type = type;
        this.oldPwd = oldPwd;
    }
}
