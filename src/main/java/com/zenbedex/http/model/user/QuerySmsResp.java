/*
 * Reply with one boolean flag, captcha, false unless set.
 */
package com.zenbedex.http.model.user;

public class QuerySmsResp {
    private boolean captcha;

    public boolean isCaptcha() {
        return captcha;
    }
}
