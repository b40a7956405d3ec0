/*
 * Represents one message with fixed type, id, title, content and release time, plus a read flag
 * and a link URL that can change later.
 */
package com.zenbedex.model;

import java.io.Serializable;

public class MessageModel implements Serializable {
    public final int type;
    public final String id;
    public final String title;
    public final String content;
    public final String releaseTime;
    /**
     * Starts as true, so a new message counts as read until setRead(false) is called.
     */
    private boolean isRead = true;
    private String url;

    /**
     * The read flag is not a parameter, so every message created here begins as read whatever its
     * content.
     */
    public MessageModel(int type, String id, String title, String content, String releaseTime,String url) {
        this.type = type;
        this.id = id;
        this.title = title;
        this.content = content;
        this.releaseTime = releaseTime;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Leaves out url, so two messages differing only in link print the same.
        return "MessageModel{" +
                "type=" + type +
                ", id=" + id +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", releaseTime='" + releaseTime + '\'' +
                ", isRead=" + isRead +
                '}';
    }
}
