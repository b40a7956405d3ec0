/*
 * Immutable reset request holding a token, a new password and an aver value, which may be null
 * since it is an Integer.
 */
package com.zenbedex.http.model.user;

public class ResetPasswordReq {
    final String token;
    final String password;
    final Integer aver;

    public ResetPasswordReq(String token, String password, Integer aver) {
        this.token = token;
        this.password = password;
        this.aver = aver;
    }

    @Override
    public String toString() {
        // Shows the password as *** when present and as null otherwise.
        return "ResetPasswordReq{" +
                "token='" + token + '\'' +
                ", password='" + (password == null ? null : "***") + '\'' +
                ", aver=" + aver +
                '}';
    }
}
