/*
 * Information entry with public, mutable fields: infoTitle and publishTime read snake_case keys,
 * while id and notice_type use their own names.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StockInformationBaseData implements Serializable {

    @SerializedName("info_title")
    public String infoTitle;

    @SerializedName("publish_time")
    public String publishTime;

    public String id;

    public int notice_type;

}
