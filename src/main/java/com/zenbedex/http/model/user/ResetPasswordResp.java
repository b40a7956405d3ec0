/*
 * Reply with aver and salt; getAver returns 1 if aver is null or not an integer string.
 */
package com.zenbedex.http.model.user;

public class ResetPasswordResp {
    private String aver;
    private String salt;

    public Integer getAver() {
        try {
            return Integer.parseInt(aver);
        } catch (Exception e) {
            return 1;
        }
    }

    public String getSalt() {
        return salt;
    }
}
