/*
 * One validation error for a product: product id, error code and message, mapped from "productid",
 * "errcode" and "errmsg". Any of the three is null when its key is absent.
 */
package cn.belnorex.data.network.entity.fund.modelportfolio;

import androidx.annotation.Nullable;

import cn.belnorex.data.commonentity.JsonSerializable;

import com.google.gson.annotations.SerializedName;

public class ValidateErrorItem implements JsonSerializable {

    @SerializedName("productid")
    private String productId;

    @SerializedName("errcode")
    private String errorCode;

    @SerializedName("errmsg")
    private String errorMsg;

    @Nullable
    public String getErrorCode() {
        return errorCode;
    }

    @Nullable
    public String getErrorMsg() {
        return errorMsg;
    }

    @Nullable
    public String getProductId() {
        return productId;
    }
}
