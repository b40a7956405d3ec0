/*
 * Holds a mutable record for one message list entry: an id, a title, the content, the release time
 * as text and an Extra block. There are no SerializedName annotations, so the JSON keys are the
 * field names.
 */
package com.zenbedex.http.model;

import java.io.Serializable;
import java.util.List;

public class MessageListResp implements Serializable {
    public String content;
    public Extra extra;
    public int id;
    public String releaseTime;
    public String title;

    public String getContent() {
        return content;
    }

    public Extra getExtra() {
        return extra;
    }

    public int getId() {
        return id;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Extra is an inner class, not a static one, holding three string lists and an int type. Each
     * instance keeps a reference to its enclosing MessageListResp.
     */
    public class Extra {
        public List<String> content;
        public List<String> param1;
        public List<String> param2;
        public int type;
    }
}
