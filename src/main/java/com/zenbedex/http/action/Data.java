/*
 * Wraps one server response: a numeric code where 0 means success, a message read from the JSON
 * key "msg", a payload read from the key "data", a serial key and a time where any nonzero value
 * marks a cached copy. The strict accessors treat a success without a payload as a failure,
 * reporting code 74665 and a fixed message. newBuilder copies an instance into a Builder so
 * callers can change single fields and build a new instance with final fields.
 */
package com.zenbedex.http.action;

import com.google.gson.annotations.SerializedName;

public class Data<T> {

    /**
     * Only the Builder path can set this; every other constructor leaves it null.
     */
    public final String serialKey;

    /**
     * 响应码，0正常
     */
    public final int code;

    /**
     * 错误信息
     */
    @SerializedName("msg")
    public final String error;

    /**
     * 附加的数据
     */
    @SerializedName("data")
    public final T entity;

    /**
     * Zero for a fresh response; any other value makes isCache return true.
     */
    public final long time;

    public Data(int code, String error) {
        this(code, error, null);
    }

    public Data(int code, String error, T entity) {
        this(code, error, entity, 0);
    }

    /**
     * The shorter constructors chain into this one, so serialKey stays null on every non-Builder
     * path.
     */
    public Data(int code, String error, T entity, long time) {
        this.serialKey = null;
        this.code = code;
        this.error = error;
        this.entity = entity;
        this.time = time;
    }

    public Data(Builder<T> builder) {
        this.code = builder.code;
        this.time = builder.time;
        this.error = builder.error;
        this.entity = builder.entity;
        this.serialKey = builder.serialKey;
    }

    public Data(T entity) {
        this(0, null, entity);
    }

    /**
     * 获取严格的返回码
     */
    public int getStrictCode() {
        // Example: code 0 with a null entity gives 74665, while code 0 with an entity, or any
        // nonzero code, returns code unchanged.
        return isSuccess() && !hasEntity() ? 74665 : code;
    }

    public String getStrictMsg() {
        return isSuccess() && !hasEntity() ? "success without data!" : error;
    }

    /**
     * 返回数据是否有值
     */
    public boolean hasEntity() {
        return entity != null;
    }

    /**
     * 是否是缓存（time不为0）
     */
    public boolean isCache() {
        return time != 0;
    }

    /**
     * Stricter than isSuccess because it also needs a non-null entity, matching the rule in
     * getStrictCode.
     */
    public boolean isStrictSuccess() {
        return isSuccess() && hasEntity();
    }

    /**
     * 是否成功
     */
    public boolean isSuccess() {
        return code == 0;
    }

    public Builder<T> newBuilder() {
        return new Builder<>(this);
    }

    @Override
    public String toString() {
        return "Data{"
                + "serialKey='" + serialKey + '\''
                + ", code=" + code
                + ", error='" + error + '\''
                + ", entity=" + entity
                + ", time=" + time
                + '}';
    }

    public static class Builder<T> {

        private int code;
        private String error;
        private T entity;
        private String serialKey;
        private long time;

        public Builder() {
            this.code = 0;
            this.time = 0;
        }

        /**
         * A null source leaves the field defaults (code 0, time 0, the rest null). time is never
         * copied from the source, so a copy built without calling time() has time 0 and isCache
         * returns false.
         */
        public Builder(Data<T> resBean) {
            if (resBean == null) {
                return;
            }
            this.code = resBean.code;
            this.error = resBean.error;
            this.entity = resBean.entity;
            this.serialKey = resBean.serialKey;
        }

        public Data<T> build() {
            return new Data<>(this);
        }

        public Builder<T> code(int code) {
            this.code = code;
            return this;
        }

        public Builder<T> entity(T entity) {
            this.entity = entity;
            return this;
        }

        public Builder<T> error(String error) {
            this.error = error;
            return this;
        }

        public Builder<T> serialKey(String serialKey) {
            this.serialKey = serialKey;
            return this;
        }

        public Builder<T> time(long time) {
            this.time = time;
            return this;
        }
    }
}
