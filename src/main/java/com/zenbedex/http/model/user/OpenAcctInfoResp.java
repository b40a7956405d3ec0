/*
 * Immutable account-opening status reply that maps lower-case JSON keys onto public final fields.
 * Several Java names differ from their keys, so the annotations, not the names, decide what is
 * read. The constructor assigns its thirteen arguments in order with no checks.
 */
package com.zenbedex.http.model.user;

import com.google.gson.annotations.SerializedName;

public final class OpenAcctInfoResp {

    @SerializedName("openacctstatus")
    public final int openAcctStatus;

    /**
     * Read from the key "region", not "openacctregion".
     */
    @SerializedName("region")
    public final int openAcctRegion;

    /**
     * The reject reason arrives under the generic key "message".
     */
    @SerializedName("message")
    public final String rejectReason;

    @SerializedName("expresscode")
    public final String expressCode;

    @SerializedName("expresscompany")
    public final String expressCompany;

    @SerializedName("expressstatus")
    public final int expressStatus;

    @SerializedName("rejecttimes")
    public final int rejectTimes;

    @SerializedName("witnessway")
    public final int witnessWay;

    /**
     * activecodeexpiry is an int and activecodeexpirydate a long; they are separate values, and
     * neither is derived from the other here.
     */
    @SerializedName("activecodeexpiry")
    public final int activeCodeExpiry;

    @SerializedName("activecodeexpirydate")
    public final long activeCodeExpiryDate;

    @SerializedName("activecodestatus")
    public final int activeCodeStatus;

    /**
     * The keys "salt" and "aver" fill activeSalt and activeAver; aver is an int here, unlike the
     * string aver that the password replies parse.
     */
    @SerializedName("salt")
    public final String activeSalt;

    @SerializedName("aver")
    public final int activeAver;

    public OpenAcctInfoResp(int openAcctStatus, int openAcctRegion, String rejectReason, String expressCode, String expressCompany, int expressStatus, int rejectTimes, int witnessWay, int activeCodeExpiry, long activeCodeExpiryDate, int activeCodeStatus, String activeSalt, int activeAver) {
        this.openAcctStatus = openAcctStatus;
        this.openAcctRegion = openAcctRegion;
        this.rejectReason = rejectReason;
        this.expressCode = expressCode;
        this.expressCompany = expressCompany;
        this.expressStatus = expressStatus;
        this.rejectTimes = rejectTimes;
        this.witnessWay = witnessWay;
        this.activeCodeExpiry = activeCodeExpiry;
        this.activeCodeExpiryDate = activeCodeExpiryDate;
        this.activeCodeStatus = activeCodeStatus;
        this.activeSalt = activeSalt;
        this.activeAver = activeAver;
    }
}
