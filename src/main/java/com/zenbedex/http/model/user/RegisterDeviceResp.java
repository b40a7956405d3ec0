/*
 * Reply carrying a single did string, read through getDid.
 */
package com.zenbedex.http.model.user;

public class RegisterDeviceResp {

    String did;

    public String getDid() {
        return did;
    }

}
