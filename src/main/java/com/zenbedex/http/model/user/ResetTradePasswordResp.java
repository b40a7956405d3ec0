/*
 * Reply holding one data string, null until a value is assigned.
 */
package com.zenbedex.http.model.user;

public class ResetTradePasswordResp {
    private String data = null;

    public String getData() {
        return data;
    }
}
