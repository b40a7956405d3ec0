/*
 * Adds the technical_data object to the fields inherited from SecurityBasicInfo; the field starts
 * null and is set only by reflective deserialization.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Desc 技术数据返回数据模型
 */
public final class TechnicalDataResp extends SecurityBasicInfo implements Serializable {

    @SerializedName("technical_data")
    public final TechnicalData technicalData = null;

}
