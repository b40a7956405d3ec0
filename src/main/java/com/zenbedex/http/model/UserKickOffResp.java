/*
 * Describes another login session's device type, login time and session, and turns a JSON payload
 * of that shape into an app-wide broadcast.
 */
package com.zenbedex.http.model;

import android.content.Intent;

import com.zenbedex.common.AppUtils;
import com.zenbedex.http.util.GsonHelper;

public class UserKickOffResp {
    public final String session;
    public final int deviceType;
    public final long loginTime;

    public UserKickOffResp(String session, int deviceType, long loginTime) {
        this.session = session;
        this.deviceType = deviceType;
        this.loginTime = loginTime;
    }

    /**
     * Maps 1 to "iOS" and 2 to "Android"; any other value returns null, so callers must handle a
     * missing name.
     */
    public static String getDeviceType(int type) {
        String typeName = null;

        switch (type) {
            case 1:
                typeName = "iOS";
                break;
            case 2:
                typeName = "Android";
                break;
        }

        return typeName;
    }

    /**
     * Parses the JSON and sends nothing if parsing gives null. Otherwise it broadcasts the
     * user_status_error action with the fixed code 7012 and the three parsed fields as extras.
     */
    public static void notifyKickOff(String json) {
        UserKickOffResp resp = GsonHelper.fromJson(json, UserKickOffResp.class);

        if (resp == null) {
            return;
        }

        Intent intent = new Intent("user_status_error");
        intent.putExtra("code", 7012);
        intent.putExtra("deviceType", resp.deviceType);
        intent.putExtra("loginTime", resp.loginTime);
        intent.putExtra("session", resp.session);
        AppUtils.sendBroadcast(intent);
    }
}
