/*
 * Reply whose device_granted string is returned unparsed by getDeviceGranted.
 */
package com.zenbedex.http.model.user;

public class VerifyCommonUseDeviceResp {

    String device_granted;

    public String getDeviceGranted() {
        return device_granted;
    }
}
