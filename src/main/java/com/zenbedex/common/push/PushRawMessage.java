/*
 * Models a push message as Gson parses it. The top-level PushRawMessage holds display settings, a
 * Body with the notification text and flags, and an Extra block, while Body carries a Custom block
 * with the same keys as Extra. Both Custom and Extra may point at a Content that holds only a URL.
 * Every field is public and final, so instances are read-only once built, and each class is
 * Serializable. The toString overrides build log strings from the fields.
 */
package com.zenbedex.common.push;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PushRawMessage implements Serializable {
    @SerializedName("display_type")
    public final String display_type;
    @SerializedName("random_min")
    public final int random_min;
    @SerializedName("extra")
    public final Extra extra;
    @SerializedName("msg_id")
    public final String msg_id;
    @SerializedName("body")
    public final Body body;

    /**
     * Gson does not call this constructor, because the class has no no-arg constructor: it
     * allocates the object and sets the final fields reflectively, so this constructor only serves
     * code that builds messages by hand.
     */
    public PushRawMessage(String display_type, Extra extra, String msg_id, Body body, int random_min) {
        this.display_type = display_type;
        this.extra = extra;
        this.msg_id = msg_id;
        this.body = body;
        this.random_min = random_min;
    }

    @Override
    public String toString() {
        return "PushRawMessage{" +
                "display_type='" + display_type + '\'' +
                ", extra=" + extra +
                ", msg_id='" + msg_id + '\'' +
                ", body=" + body +
                ", random_min=" + random_min +
                '}';
    }

    /**
     * The play_lights, play_vibrate and play_sound flags stay strings exactly as sent in the JSON;
     * they are not booleans.
     */
    public static class Body implements Serializable {
        @SerializedName("after_open")
        public final String after_open;
        @SerializedName("play_lights")
        public final String play_lights;
        @SerializedName("ticker")
        public final String ticker;
        @SerializedName("play_vibrate")
        public final String play_vibrate;
        @SerializedName("custom")
        public final Custom custom;
        @SerializedName("text")
        public final String text;
        @SerializedName("title")
        public final String title;
        @SerializedName("play_sound")
        public final String play_sound;

        public Body(String after_open, String play_lights, String ticker, String play_vibrate, Custom custom, String text, String title, String play_sound) {
            this.after_open = after_open;
            this.play_lights = play_lights;
            this.ticker = ticker;
            this.play_vibrate = play_vibrate;
            this.custom = custom;
            this.text = text;
            this.title = title;
            this.play_sound = play_sound;
        }
    }

    /**
     * Has the same fields and JSON keys as Extra but is nested under Body, and only this class
     * offers getUrl.
     */
    public static class Custom implements Serializable {
        @SerializedName("releaseTime")
        public final String releaseTime;
        @SerializedName("msgType")
        public final int msgType;
        @SerializedName("msgId")
        public final int msgId;
        @SerializedName("type")
        public final int type;
        @SerializedName("content")
        public final Content content;
        @SerializedName("deviceType")
        public final int deviceType;
        @SerializedName("loginTime")
        public final long loginTime;
        @SerializedName("session")
        public final String session;

        public Custom(String releaseTime, int msgType, int msgId, int type, Content content, int deviceType, long loginTime, String session) {
            this.releaseTime = releaseTime;
            this.msgType = msgType;
            this.msgId = msgId;
            this.type = type;
            this.content = content;
            this.deviceType = deviceType;
            this.loginTime = loginTime;
            this.session = session;
        }

        /**
         * Returns an empty string when the content block is absent, but it can still return null
         * when the JSON had a content block without a url key.
         */
        public String getUrl() {
            if (content == null) {
                return "";
            }
            return content.url;
        }

        @Override
        public String toString() {
            return "Custom{" +
                    "releaseTime='" + releaseTime + '\'' +
                    ", msgType=" + msgType +
                    ", msgId=" + msgId +
                    ", type=" + type +
                    ", content=" + content +
                    ", deviceType=" + deviceType +
                    ", loginTime=" + loginTime +
                    ", session='" + session + '\'' +
                    '}';
        }
    }

    /**
     * Shared by Custom and Extra; it holds only the url key.
     */
    public static class Content implements Serializable {
        @SerializedName("url")
        public final String url;

        public Content(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return "Content{" +
                    "url='" + url + '\'' +
                    '}';
        }
    }

    /**
     * Top-level counterpart of Custom with identical keys but no getUrl, so code reading
     * extra.content.url must null-check content itself.
     */
    public static class Extra implements Serializable {
        @SerializedName("releaseTime")
        public final String releaseTime;
        @SerializedName("msgType")
        public final int msgType;
        @SerializedName("msgId")
        public final int msgId;
        @SerializedName("type")
        public final int type;
        @SerializedName("content")
        public final Content content;
        @SerializedName("deviceType")
        public final int deviceType;
        @SerializedName("loginTime")
        public final long loginTime;
        @SerializedName("session")
        public final String session;

        public Extra(String releaseTime, int msgType, int msgId, int type, Content content, int deviceType, long loginTime, String session) {
            this.releaseTime = releaseTime;
            this.msgType = msgType;
            this.msgId = msgId;
            this.type = type;
            this.content = content;
            this.deviceType = deviceType;
            this.loginTime = loginTime;
            this.session = session;
        }

        @Override
        public String toString() {
            return "Extra{" +
                    "releaseTime='" + releaseTime + '\'' +
                    ", msgType=" + msgType +
                    ", msgId=" + msgId +
                    ", type=" + type +
                    ", content=" + content +
                    ", deviceType=" + deviceType +
                    ", loginTime=" + loginTime +
                    ", session='" + session + '\'' +
                    '}';
        }
    }

}
