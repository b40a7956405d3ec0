/*
 * Reply with error_times and token, both kept as strings and not parsed.
 */
package com.zenbedex.http.model.user;

public class VerifyPwdResp {
    String error_times;
    String token;

    public String getErrorTimes() {
        return error_times;
    }

    public String getToken() {
        return token;
    }
}
