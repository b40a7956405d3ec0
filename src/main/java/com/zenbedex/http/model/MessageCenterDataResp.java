/*
 * Wraps only the system message block, read from the JSON key sysmsg, in an immutable Gson-mapped
 * holder.
 */
package com.zenbedex.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageCenterDataResp implements Serializable {
    @SerializedName("sysmsg")
    public final SystemMessageResp sysMsg;

    public MessageCenterDataResp(SystemMessageResp sysMsg) {
        this.sysMsg = sysMsg;
    }
}
