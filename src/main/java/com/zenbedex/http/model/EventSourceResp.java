/*
 * Holds one immutable message from the event stream: a numeric id, an event name and the raw data
 * text. The constants name the codes 100, 101 and 102 for quote, order and ticker, and 200 for
 * heart beat.
 */
package com.zenbedex.http.model;

public class EventSourceResp {
    public static final int QUOTE = 100;
    public static final int ORDER = 101;
    public static final int TICKER = 102;
    public static final int HEART_BEAT = 200;
    public final int id;
    public final String event;
    public final String data;

    public EventSourceResp(int id, String event, String data) {
        this.id = id;
        this.event = event;
        this.data = data;
    }

    @Override
    public String toString() {
        return "EventSourceResp{" +
                "id=" + id +
                ", event='" + event + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
