/*
 * Builds request headers and request packets for two parallel protobuf families, PushPacket and
 * VaPushPacket, with identical steps for each. A header carries the auth token, the action, and
 * fixed APPID and VERSION_NO values. Its request timestamp is either the current epoch
 * milliseconds or a value the caller supplies. buildPacket wraps a header and an optional Any
 * payload into the matching request packet.
 */
package com.elmeto.nettylib.business.netty.utils;

import com.google.protobuf.Any;
import com.elmeto.nettylib.business.proto.PushPacket;
import com.elmeto.nettylib.business.proto.VaPushPacket;

public class ProtoUtils {

    public static final String APPID = "1";
    public static final String VERSION_NO = "2";

    public static PushPacket.BaseHeader buildHeader(String token, PushPacket.EAction action) {
        // setReqTs takes System.currentTimeMillis(), milliseconds since the Unix epoch, read at
        // the moment the header is built.
        return PushPacket.BaseHeader.newBuilder().setAuthToken(token).setAction(action).setAppId(APPID).setVersion(VERSION_NO).setReqTs(System.currentTimeMillis()).build();
    }

    public static PushPacket.BaseHeader buildHeaderWithTimeStamp( String token, PushPacket.EAction action,long timestamp){
        // Lets the caller choose the timestamp, for example to reuse one value across several
        // packets.
        return PushPacket.BaseHeader.newBuilder().setAuthToken(token).setAction(action).setAppId(APPID).setVersion(VERSION_NO).setReqTs(timestamp).build();
    }

    public static PushPacket.ReqPacket buildPacket(PushPacket.BaseHeader header, Any data) {
        // Generated protobuf setters throw NullPointerException on null, so a null payload skips
        // setData and the data field stays unset.
        if (data != null) {
            return PushPacket.ReqPacket.newBuilder().setHeader(header).setData(data).build();
        } else {
            return PushPacket.ReqPacket.newBuilder().setHeader(header).build();
        }
    }

    public static VaPushPacket.VaBaseHeader buildHeader(String token, VaPushPacket.VaEAction action) {
        return VaPushPacket.VaBaseHeader.newBuilder().setAuthToken(token).setAction(action).setAppId(APPID).setVersion(VERSION_NO).setReqTs(System.currentTimeMillis()).build();
    }

    public static VaPushPacket.VaBaseHeader buildHeaderWithTimeStamp( String token,  VaPushPacket.VaEAction action,long timestamp){
        return VaPushPacket.VaBaseHeader.newBuilder().setAuthToken(token).setAction(action).setAppId(APPID).setVersion(VERSION_NO).setReqTs(timestamp).build();
    }

    public static VaPushPacket.VaReqPacket buildPacket(VaPushPacket.VaBaseHeader header, Any data) {
        // Same null handling as the PushPacket overload: without data, the packet carries only the
        // header.
        if (data != null) {
            return VaPushPacket.VaReqPacket.newBuilder().setHeader(header).setData(data).build();
        } else {
            return VaPushPacket.VaReqPacket.newBuilder().setHeader(header).build();
        }
    }
}
