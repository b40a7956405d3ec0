/*
 * Request to move an account to a new register name and type, backed by a verification code; it
 * can only be made through its Builder.
 */
package com.zenbedex.http.model.user;

public class ReBindAccountReq {

    int newRegisterType;
    String newRegisterName;
    String verificationCode;

    private ReBindAccountReq(Builder builder) {
        this.newRegisterType = builder.newRegisterType;
        this.newRegisterName = builder.newRegisterName;
        this.verificationCode = builder.verificationCode;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public final static class Builder {
        private int newRegisterType;
        private String newRegisterName;
        private String verificationCode;

        private Builder() { }

        /**
         * Each call creates a fresh request from the builder's current state; names and codes that
         * are never set stay null, and newRegisterType stays 0.
         */
        public ReBindAccountReq build() {
            return new ReBindAccountReq(this);
        }

        public Builder newRegisterName(String newRegisterName) {
            this.newRegisterName = newRegisterName;
            return this;
        }

        public Builder newRegisterType(int newRegisterType) {
            this.newRegisterType = newRegisterType;
            return this;
        }

        public Builder verificationCode(String verificationCode) {
            this.verificationCode = verificationCode;
            return this;
        }
    }
}
