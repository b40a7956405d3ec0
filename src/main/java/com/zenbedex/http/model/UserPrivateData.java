/*
 * Mutable holder of a user's account, uin, salt, login session, id type and active flag. It is
 * built empty or through the builder, and can be filled later from another instance or a
 * CheckUserResp. An id type of 0, the default, means no account.
 */
package com.zenbedex.http.model;

import com.zenbedex.http.model.user.CheckUserResp;

import java.io.Serializable;

public class UserPrivateData implements Serializable {
    private static final long serialVersionUID = 1L;

    public String account;
    public String uin;
    public String salt;
    public String loginSession;
    public int idType = 0;
    public boolean isActive;

    public UserPrivateData() {
    }

    // ---------------------------- start build ----------------------------------
    private UserPrivateData(Builder builder) {
        this.account = builder.account;
        this.uin = builder.uin;
        this.salt = builder.salt;
        this.loginSession = builder.loginSession;
        this.idType = builder.idType;
        this.isActive = builder.isActive;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String account;
        private String uin;
        private String salt;
        private String loginSession;
        private int idType;
        private boolean isActive;

        private Builder() {
        }

        public Builder account(String val) {
            account = val;
            return this;
        }

        public Builder uin(String val) {
            uin = val;
            return this;
        }

        public Builder isActive(boolean val) {
            isActive = val;
            return this;
        }

        public Builder salt(String val) {
            salt = val;
            return this;
        }

        public Builder loginSession(String val) {
            loginSession = val;
            return this;
        }

        public Builder idType(int val) {
            idType = val;
            return this;
        }

        public UserPrivateData build() {
            return new UserPrivateData(this);
        }
    }

    // ---------------------------- end ----------------------------------

    public boolean hasAccount() {
        // Any non-zero idType counts as having an account; a fresh empty instance reports false.
        return idType != 0;
    }

    /**
     * Copies every field except loginSession, which keeps its current value.
     */
    public void setCheckedData(UserPrivateData data) {
        this.account = data.account;
        this.uin = data.uin;
        this.salt = data.salt;
        this.idType = data.idType;
        this.isActive = data.isActive;
    }

    /**
     * Takes uin, salt, id type and active flag from the response, and leaves account and
     * loginSession untouched.
     */
    public void setCheckedDataResp(CheckUserResp resp){
        uin = resp.getUin();
        salt = resp.getSalt();
        idType = resp.getIdType();
        isActive = resp.isActive();

    }
}
