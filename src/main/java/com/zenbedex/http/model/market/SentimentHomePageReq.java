/*
 * Request settings with two ints, created as ver 1 and summary 0 and changed only through the
 * setters.
 */
package com.zenbedex.http.model.market;

public class SentimentHomePageReq {

    private int ver;

    private int summary;

    public SentimentHomePageReq() {
        ver = 1;
        summary = 0;
    }

    /**
     *GET
     */

    public int getSummary() {
        return summary;
    }

    public int getVer() {
        return ver;
    }

    /**
     *SET
     */

    public void setSummary(int summary) {
        this.summary = summary;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }
}
