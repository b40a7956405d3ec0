/*
 * Holds a Gson-mapped description of a configurable tab: content and icon links, an MD5 string, a
 * title in two scripts, a version and a visibility flag, each with plain getters and setters.
 */
package com.zenbedex.http.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DynamicTabResp implements Serializable {
    @SerializedName("content_link")
    public String contentUrl;
    @SerializedName("icon_link")
    public String iconUrl;
    /**
     * md5 and version have no SerializedName, so their JSON keys are the field names themselves.
     */
    public String md5;
    @SerializedName("title")
    public Title title;
    public int version;
    /**
     * As a primitive, it is false whenever it has not been set.
     */
    @SerializedName("visibility")
    public boolean visibility;

    public String getContentUrl() {
        return contentUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getMd5() {
        return md5;
    }

    public Title getTitle() {
        return title;
    }

    public int getVersion() {
        return version;
    }

    public boolean isVisibility() {
        return visibility;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setTitle(Title title) {
        this.title = title;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }

    /**
     * Title is an inner class, not a static one, so each instance keeps a reference to an
     * enclosing DynamicTabResp. Java serialization of a Title therefore also writes that outer
     * object.
     */
    public class Title implements Serializable {
        /**
         * The key hans fills simplify and the key hant fills traditional.
         */
        @SerializedName("hans")
        public String simplify;
        @SerializedName("hant")
        public String traditional;

        public String getSimplify() {
            return simplify;
        }

        public String getTraditional() {
            return traditional;
        }

        public void setSimplify(String simplify) {
            this.simplify = simplify;
        }

        public void setTraditional(String traditional) {
            this.traditional = traditional;
        }
    }
}
