/*
 * Carries a password-change request that can only be made through its Builder, since the
 * constructor is private. Fields left unset keep Java defaults: null for token and password, 0 for
 * type and aver.
 */
package com.zenbedex.http.model.user;

public class ModifyPwdReq {

    String token;
    String password;
    int type;
    int aver;

    private ModifyPwdReq(Builder builder) {
        this.token = builder.token;
        this.password = builder.password;
        this.type = builder.type;
        this.aver = builder.aver;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public final static class Builder {
        private String token;
        private String password;
        private int type;
        private int aver;

        private Builder() {}

        public Builder aver(int aver) {
            this.aver = aver;
            return this;
        }

        /**
         * Copies the builder's current values into a new request, so the builder can be changed
         * and built again without touching earlier results.
         */
        public ModifyPwdReq build() {
            return new ModifyPwdReq(this);
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }
    }
}
