/*
 * Exposes a currency and a total amount as strings through getters only, so values arrive only
 * through deserialization or reflection.
 */
package com.zenbedex.http.model;

import java.io.Serializable;

public class UnUseAssetSummaryPlans implements Serializable {

    private String currency;
    private String totalAmount;

    public String getCurrency() {
        return currency;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
