/*
 * Gson-mapped model portfolio: identity, names, risk level, two return figures kept as strings,
 * and a list of positions parsed as ExternalSubAssetClass. Every getter is @Nullable because a
 * missing key leaves its field null. SubAssetClass in this package turns each position into a
 * parcelable value with nulls replaced.
 */
package cn.belnorex.data.network.entity.fund.modelportfolio;

import androidx.annotation.Nullable;

import cn.belnorex.data.commonentity.JsonSerializable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExternalModelPortfolioData implements JsonSerializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("risklevel")
    private String riskLevel;

    @SerializedName("simplename")
    private String simpleName;

    /**
     * The JSON keys begin with an underscore ("_1yr", "_sinceinception"). The Java field names can
     * be renamed freely, but the annotation values must stay as they are.
     */
    @SerializedName("_1yr")
    private String returnLastYear;

    @SerializedName("_sinceinception")
    private String returnSinceInception;

    @SerializedName("positions")
    private List<ExternalSubAssetClass> subAssetClassList;

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getReturnLastYear() {
        return returnLastYear;
    }

    @Nullable
    public String getReturnSinceInception() {
        return returnSinceInception;
    }

    @Nullable
    public String getRiskLevel() {
        return riskLevel;
    }

    @Nullable
    public String getSimpleName() {
        return simpleName;
    }

    @Nullable
    public List<ExternalSubAssetClass> getSubAssetClassList() {
        return subAssetClassList;
    }

    @Override
    public String toString() {
        return "ExternalModelPortfolioData{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", riskLevel='" + riskLevel + '\'' +
                ", subAssetClassList=" + subAssetClassList +
                '}';
    }
}
