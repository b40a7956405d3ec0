/*
 * Immutable request carrying a register name, a verification code and an id number, all set only
 * by the constructor.
 */
package com.zenbedex.http.model.user;

public class TokenReq {
    final String registerName;
    final String verificationCode;
    final String idNumber;

    public TokenReq(String registerName, String verificationCode, String idNumber) {
        this.registerName = registerName;
        this.verificationCode = verificationCode;
        this.idNumber = idNumber;
    }

    @Override
    public String toString() {
        // Prints every field as is inside single quotes, so a null field shows as 'null'.
        return "TokenReq{" +
                "registerName='" + registerName + '\'' +
                ", verificationCode='" + verificationCode + '\'' +
                ", idNumber='" + idNumber + '\'' +
                '}';
    }
}
