/*
 * Immutable holder for one server time value, set once in the constructor.
 */
package com.zenbedex.http.model.user;

public class GetServerTimeResp {
    public final long server_sync_time;

    public GetServerTimeResp(long server_sync_time) {
        this.server_sync_time = server_sync_time;
    }
}
