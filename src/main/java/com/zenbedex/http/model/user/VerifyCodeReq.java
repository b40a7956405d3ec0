/*
 * Immutable request pairing a register name with its verification code.
 */
package com.zenbedex.http.model.user;

public class VerifyCodeReq {
    final String registerName;
    final String verificationCode;

    public VerifyCodeReq(String registerName, String verificationCode) {
        this.registerName = registerName;
        this.verificationCode = verificationCode;
    }

    @Override
    public String toString() {
        // Prints both values inside single quotes, with no masking.
        return "VerifyCodeReq{" +
                "registerName='" + registerName + '\'' +
                ", verificationCode='" + verificationCode + '\'' +
                '}';
    }
}
