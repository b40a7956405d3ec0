/*
 * Wraps the "alldata" array of rank rows. getRank returns the live list, not a copy, and gives an
 * empty ArrayList when the key is absent.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MarketOneConceptRankResp implements Serializable {
    @SerializedName("alldata")
    private List<RankItemDetailResp> rank = new ArrayList<>();

    public List<RankItemDetailResp> getRank() {
        return rank;
    }
}
