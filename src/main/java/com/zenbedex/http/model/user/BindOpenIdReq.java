/*
 * Request for binding an openid, assembled through Builder and copied into private fields by the
 * private constructor; the builder's accessToken lands in the access_token field. openidType and
 * uin arrive as text and are stored as long.
 */
package com.zenbedex.http.model.user;

import android.text.TextUtils;

import com.zenbedex.common.util.NumberUtils;

public class BindOpenIdReq {
    private String auth;
    private String openid;
    private String access_token;
    private long openidType;
    private long uin;

    private BindOpenIdReq(Builder builder) {
        auth = builder.auth;
        openid = builder.openid;
        access_token = builder.accessToken;
        openidType = builder.openidType;
        uin = builder.uin;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String auth;
        private String openid;
        private String accessToken;
        private long openidType;
        private long uin;

        private Builder() {
        }

        public Builder accessToken(String val) {
            accessToken = val;
            return this;
        }

        public Builder auth(String val) {
            auth = val;
            return this;
        }

        public BindOpenIdReq build() {
            return new BindOpenIdReq(this);
        }

        public Builder openid(String val) {
            openid = val;
            return this;
        }

        /**
         * Null or empty text skips NumberUtils.toLong and leaves the field at 0, so openidType("")
         * gives the same result as never calling this.
         */
        public Builder openidType(String val) {
            if (!TextUtils.isEmpty(val)) {
                openidType = NumberUtils.toLong(val);
            }
            return this;
        }

        /**
         * Same rule as openidType: uin(null) keeps 0, while non-empty text is converted by
         * NumberUtils.toLong.
         */
        public Builder uin(String val) {
            if (!TextUtils.isEmpty(val)) {
                uin = NumberUtils.toLong(val);
            }
            return this;
        }
    }
}
