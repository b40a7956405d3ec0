/*
 * Request for a thumbs vote on one news item, with fields Gson maps to the keys ver, uin, news_id,
 * opup and opdown. The constructor sets version 1, uin 0, a null news id and both options 0. Any
 * field the caller does not set keeps these defaults.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

public class SentimentNewsThumbsReq {

    @SerializedName("ver")
    private int version;

    @SerializedName("uin")
    private int uin;

    @SerializedName("news_id")
    private String id;

    @SerializedName("opup")
    private int optionUp;

    @SerializedName("opdown")
    private int optionDown;

    public SentimentNewsThumbsReq() {
        this.version = 1;
        this.uin = 0;
        this.id = null;
        this.optionUp = 0;
        this.optionDown = 0;
    }

    /**
     * GET
     */

    public String getId() {
        return id;
    }

    public int getOptionDown() {
        return optionDown;
    }

    public int getOptionUp() {
        return optionUp;
    }

    public int getUin() {
        return uin;
    }

    public int getVersion() {
        return version;
    }

    /**
     * SET
     */

    public void setId(String id) {
        this.id = id;
    }

    public void setOptionDown(int optionDown) {
        this.optionDown = optionDown;
    }

    public void setOptionUp(int optionUp) {
        this.optionUp = optionUp;
    }

    public void setUin(int uin) {
        this.uin = uin;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // uin is an int but is printed inside single quotes like the String id, e.g. uin='0'.
        return "SentimentNewsThumbsReq{" +
                "version=" + version +
                ", uin='" + uin + '\'' +
                ", id='" + id + '\'' +
                ", optionUp=" + optionUp +
                ", optionDown=" + optionDown +
                '}';
    }
}
