/*
 * Reply with an int status that starts at -1 rather than 0 until a value is assigned.
 */
package com.zenbedex.http.model.user;

public class TradePasswordStatusResp {
    private int status = -1;

    public int getStatus() {
        return status;
    }
}
