/*
 * Holds an immutable CMS entries payload: a top-level version, one invite card and a list of
 * time-bounded variations. Each nested bean is a plain value filled in by its constructor, with a
 * toString that prints every field for logging. There are no SerializedName annotations here, so
 * Gson would use the Java field names as the JSON keys.
 */
package com.zenbedex.http.model;

import java.io.Serializable;
import java.util.List;

public final class CMSEntriesResp implements Serializable {
    public final long version;
    public final InviteBean invite;
    /**
     * The list is stored as passed, without a copy, and may be null if the caller passes null.
     */
    public final List<VariationBean> variation;

    public CMSEntriesResp(long version, InviteBean invite, List<VariationBean> variation) {
        this.version = version;
        this.invite = invite;
        this.variation = variation;
    }

    /**
     * Describes one invite card: where it is placed, where it links, its title and description,
     * and a thumbnail URL with an MD5 string for that image. Its version is an int, while the
     * outer and variation versions are long.
     */
    public static final class InviteBean implements Serializable {
        public final int version;
        public final String position;
        public final String jumpUrl;
        public final String title;
        public final String desc;
        public final String thumbnailUrl;
        public final String thumbnailMd5;

        /**
         * Takes its arguments in the same order as the fields, so a positional call must keep
         * thumbnailUrl before thumbnailMd5.
         */
        public InviteBean(int version, String position, String jumpUrl, String title, String desc, String thumbnailUrl, String thumbnailMd5) {
            this.version = version;
            this.position = position;
            this.jumpUrl = jumpUrl;
            this.title = title;
            this.desc = desc;
            this.thumbnailUrl = thumbnailUrl;
            this.thumbnailMd5 = thumbnailMd5;
        }

        @Override
        public String toString() {
            return "InviteBean{" +
                    "version=" + version +
                    ", position='" + position + '\'' +
                    ", jumpUrl='" + jumpUrl + '\'' +
                    ", title='" + title + '\'' +
                    ", desc='" + desc + '\'' +
                    ", thumbnailUrl='" + thumbnailUrl + '\'' +
                    ", thumbnailMd5='" + thumbnailMd5 + '\'' +
                    '}';
        }
    }

    /**
     * Describes a named entry that has a position, a link and a begin and end time. Unlike
     * CMSBannerResp, its toString prints those times as raw numbers, not as dates.
     */
    public static final class VariationBean implements Serializable {
        public final long version;
        public final long beginTime;
        public final long endTime;
        public final String name;
        public final String position;
        public final String jumpUrl;

        public VariationBean(long version, long beginTime, long endTime, String name, String position, String jumpUrl) {
            this.version = version;
            this.beginTime = beginTime;
            this.endTime = endTime;
            this.name = name;
            this.position = position;
            this.jumpUrl = jumpUrl;
        }

        @Override
        public String toString() {
            return "VariationBean{" +
                    "version=" + version +
                    ", beginTime=" + beginTime +
                    ", endTime=" + endTime +
                    ", name='" + name + '\'' +
                    ", position='" + position + '\'' +
                    ", jumpUrl='" + jumpUrl + '\'' +
                    '}';
        }
    }
}
