/*
 * Gson-mapped position inside a model portfolio: asset and sub-asset names, a weight and the
 * recommended funds. SubAssetClass copies it into a parcelable form, with nulls replaced and the
 * funds sorted by rank.
 */
package cn.belnorex.data.network.entity.fund.modelportfolio;

import androidx.annotation.Nullable;

import cn.belnorex.data.commonentity.JsonSerializable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExternalSubAssetClass implements JsonSerializable {

    private String id;

    @SerializedName("assetclass")
    private String assetName;

    @SerializedName("subassetclass")
    private String subAssetName;

    private double weight;

    @SerializedName("recommendfunds")
    private List<ExternalSubAssetFund> recommendFunds;

    @Nullable
    public String getAssetName() {
        return assetName;
    }

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public List<ExternalSubAssetFund> getRecommendFunds() {
        return recommendFunds;
    }

    @Nullable
    public String getSubAssetName() {
        return subAssetName;
    }

    public double getWeight() {
        return weight;
    }

    @Override
    public String toString() {
        return "ExternalModelPosition{" +
                "id='" + id + '\'' +
                ", assetName='" + assetName + '\'' +
                ", subAssetName='" + subAssetName + '\'' +
                ", weight=" + weight +
                ", recommendFunds=" + recommendFunds +
                '}';
    }

}
