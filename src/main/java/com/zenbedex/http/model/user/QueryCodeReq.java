/*
 * Request for a verification code, built only through its Builder because the constructor is
 * private; values left unset stay null or 0.
 */
package com.zenbedex.http.model.user;

public class QueryCodeReq {

    private String registerName;
    private int verificationType;
    private int registerType;
    /**
     * The field is named retry_times while the builder field and setter are named retry; the
     * constructor copies one into the other, so renaming either side must keep that link.
     */
    private int retry_times;

    private QueryCodeReq(Builder builder) {
        this.registerName = builder.registerName;
        this.verificationType = builder.verificationType;
        this.registerType = builder.registerType;
        this.retry_times = builder.retry;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public final static class Builder {
        private String registerName;
        private int verificationType;
        private int registerType;
        private int retry;

        private Builder() {}

        /**
         * Each call makes a new request from the builder's current values, so one builder can
         * produce several requests.
         */
        public QueryCodeReq build() {
            return new QueryCodeReq(this);
        }

        public Builder registerName(String registerName) {
            this.registerName = registerName;
            return this;
        }

        public Builder registerType(int registerType) {
            this.registerType = registerType;
            return this;
        }

        public Builder retry(int retry) {
            this.retry = retry;
            return this;
        }

        public Builder verificationType(int verificationType) {
            this.verificationType = verificationType;
            return this;
        }
    }
}
