/*
 * Holds one news or notice detail with fixed title, time and content, plus source, link and type,
 * which are set afterwards through setters that return this so calls can be chained. source and
 * link start as empty strings and type as 0.
 */
package com.zenbedex.model;

import java.io.Serializable;

public class SecurityListInfoDetail implements Serializable {
    public String source = "";
    public String link = "";
    public final String title;
    public final String time;
    public final String content;
    public int type;

    public SecurityListInfoDetail(String title, String time, String content) {
        this.title = title;
        this.time = time;
        this.content = content;
    }

    /**
     * Returns the same instance, so a call such as setLink(a).setSource(b).setType(1) fills all
     * three on one object.
     */
    public SecurityListInfoDetail setLink(String link) {
        this.link = link;
        return this;
    }

    public SecurityListInfoDetail setSource(String source) {
        this.source = source;
        return this;
    }

    public SecurityListInfoDetail setType(int type) {
        this.type = type;
        return this;
    }
}
