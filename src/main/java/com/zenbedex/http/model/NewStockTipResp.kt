/*
 * Holds two URLs, read from the JSON keys hans and hant into simplifiedUrl and traditionalUrl.
 */
package com.zenbedex.http.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class NewStockTipResp(@SerializedName("hans") val simplifiedUrl: String,
                      @SerializedName("hant") val traditionalUrl: String) : Serializable
