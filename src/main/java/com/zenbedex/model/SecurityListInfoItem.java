/*
 * Holds one entry of a security news list: id, title and time are fixed at construction, while
 * source, link, timestamp and type are filled later through setters that each return this for
 * chaining. source and link start empty, and timestamp and type start at 0.
 */
package com.zenbedex.model;

import java.io.Serializable;

public class SecurityListInfoItem implements Serializable {
    public final String id;
    public final String title;
    public final String time;
    public String source = "";
    public String link = "";
    /**
     * Stored separately from the time string; nothing here derives one from the other, so they can
     * disagree if set inconsistently.
     */
    public long timestamp;
    public int type;

    public SecurityListInfoItem(String id, String title, String time) {
        this.id = id;
        this.title = title;
        this.time = time;
    }

    public SecurityListInfoItem setLink(String link) {
        this.link = link;
        return this;
    }

    public SecurityListInfoItem setSource(String source) {
        this.source = source;
        return this;
    }

    public SecurityListInfoItem setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public SecurityListInfoItem setType(int type) {
        this.type = type;
        return this;
    }
}
