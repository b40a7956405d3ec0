/*
 * Holds one security's code, market code, type and name, bound by Gson's SerializedName to the
 * numeric JSON keys "0", "100", "109" and "101". Instances come from Gson, the builder or the
 * four-argument constructor, and none of them changes the two final codes afterwards, while type
 * and name stay settable. Equality and the hash use code, market and type but not the name, so two
 * records that differ only in name count as the same security.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Security Basic Info
 */
public class SecurityBasicInfo implements Serializable {
    @SerializedName("0")
    public final String securityCode;
    @SerializedName("100")
    public final String marketCode;
    @SerializedName("109")
    private String securityType;
    @SerializedName("101")
    private String securityName;

    /**
     * Each field starts as an empty string, so a key missing from the JSON leaves "" rather than
     * null.
     */
    protected SecurityBasicInfo() {
        securityCode = "";
        marketCode = "";
        securityType = "";
        securityName = "";
    }

    protected SecurityBasicInfo(Builder builder) {
        this.securityCode = builder.securityCode;
        this.marketCode = builder.marketCode;
        this.securityType = builder.securityType;
        this.securityName = builder.securityName;
    }

    protected SecurityBasicInfo(String securityCode, String marketCode, String securityType,
                                String securityName) {
        this.securityCode = securityCode;
        this.marketCode = marketCode;
        this.securityType = securityType;
        this.securityName = securityName;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public boolean equals(Object object) {
        // Requires the exact same runtime class, so a subclass instance never equals a base
        // instance; comparing hashes first rejects most mismatches before the field comparison.
        if (null != object && object.getClass() == this.getClass()) {
            if (object.hashCode() == hashCode()) {
                SecurityBasicInfo info = (SecurityBasicInfo) object;
                if (info.securityCode.equals(this.securityCode)
                        && info.marketCode.equals(this.marketCode)
                        && info.securityType.equals(this.securityType)) {
                    return true;
                }
            }
        }
        return false;
    }

     /** GET **/

    public String getSecurityName() {
        return securityName;
    }

    public String getSecurityType() {
        return securityType;
    }

    public String getStockMark() {
        // Puts the market code first and the security code second, with no separator: market "A"
        // and code "123" give "A123".
        return marketCode.concat(securityCode);
    }

    @Override
    public int hashCode() {
        // Sums the hashes of the three fields that equals compares, so equal objects get equal
        // hashes; the name is left out to match equals.
        int result = 0;
        result += securityCode.hashCode();
        result += marketCode.hashCode();
        result += securityType.hashCode();
        return result;
    }

    /** SET **/

    public void setSecurityName(String securityName) {
        this.securityName = securityName;
    }

    /**
     * Type is used by equals and hashCode, so changing it on an object already stored in a
     * hash-based set or map leaves that object under its old hash.
     */
    public void setSecurityType(String securityType) {
        this.securityType = securityType;
    }

    public static class Builder {
        private String securityCode;
        private String marketCode;
        private String securityType;
        private String securityName;

        /**
         * Any field the caller never sets reaches the built object as "" rather than null.
         */
        private Builder() {
            securityCode = "";
            marketCode = "";
            securityType = "";
            securityName = "";
        }

        public SecurityBasicInfo build() {
            return new SecurityBasicInfo(this);
        }

        /** SET **/

        public Builder marketCode(String marketCode) {
            this.marketCode = marketCode;
            return this;
        }

        public Builder securityCode(String securityCode) {
            this.securityCode = securityCode;
            return this;
        }

        public Builder securityName(String securityName) {
            this.securityName = securityName;
            return this;
        }

        public Builder securityType(String securityType) {
            this.securityType = securityType;
            return this;
        }
    }
}
