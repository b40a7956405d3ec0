/*
 * Request to register or unregister a device, filled in field by field through a Builder; the
 * private constructor copies all seven builder values at build time.
 */
package com.zenbedex.http.model.user;

public class RegisterDeviceReq {

    /**
     * Constants 1 and 2 for action; nothing forces their use, and an action that is never set
     * stays 0, which matches neither.
     */
    public final static int REGISTER = 1;
    public final static int UNREGISTER = 2;
    String uin;
    String deviceToken;
    String c_platform;
    String productId;
    String lang;
    String deviceId;
    int action;

    private RegisterDeviceReq(Builder builder) {
        this.uin = builder.uin;
        this.deviceToken = builder.deviceToken;
        this.c_platform = builder.c_platform;
        this.productId = builder.productId;
        this.lang = builder.lang;
        this.deviceId = builder.deviceId;
        this.action = builder.action;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public final static class Builder {
        private String uin;
        private String deviceToken;
        private String c_platform;
        private String productId;
        private String lang;
        private String deviceId;
        private int action;

        private Builder() {}

        public Builder action(int action) {
            this.action = action;
            return this;
        }

        /**
         * Setters may be called in any order and more than once; only the last value given for
         * each field reaches the built request.
         */
        public RegisterDeviceReq build() {
            return new RegisterDeviceReq(this);
        }

        public Builder c_platform(String c_platform) {
            this.c_platform = c_platform;
            return this;
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder deviceToken(String deviceToken) {
            this.deviceToken = deviceToken;
            return this;
        }

        public Builder lang(String lang) {
            this.lang = lang;
            return this;
        }

        public Builder productId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder uin(String uin) {
            this.uin = uin;
            return this;
        }
    }
}
