/*
 * Parcelable copy of an ExternalSubAssetClass for passing between Android components. The
 * converting constructor replaces null strings with "", a NaN weight with 0, drops null funds and
 * sorts the rest by rank. writeToParcel and the Parcel constructor must handle the same fields in
 * the same order: id, assetName, subAssetName, weight, then the fund list. Changing one side alone
 * corrupts every later read.
 */
package cn.belnorex.data.network.entity.fund.modelportfolio;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.ListUtils;
import app.util.StringUtils;

public class SubAssetClass implements Parcelable {

    public static final Parcelable.Creator<SubAssetClass> CREATOR = new Creator<SubAssetClass>() {
        @Override
        public SubAssetClass createFromParcel(Parcel source) {
            return new SubAssetClass(source);
        }

        @Override
        public SubAssetClass[] newArray(int size) {
            return new SubAssetClass[size];
        }
    };

    @NonNull
    private String id;

    @NonNull
    private String assetName;

    @NonNull
    private String subAssetName;

    private double weight;

    @NonNull
    private List<ExternalSubAssetFund> fundList;

    public SubAssetClass(@NonNull ExternalSubAssetClass eac) {
        this.id = StringUtils.nullToEmpty(eac.getId());
        this.assetName = StringUtils.nullToEmpty(eac.getAssetName());
        this.subAssetName = StringUtils.nullToEmpty(eac.getSubAssetName());
        // A NaN weight becomes 0 so that sums and percentages built from weights stay finite.
        this.weight = Double.isNaN(eac.getWeight()) ? 0 : eac.getWeight();
        // 要对基金进行排序
        List<ExternalSubAssetFund> list = ListUtils.removeNulls(eac.getRecommendFunds());
        if (!list.isEmpty()) {
            this.fundList = new ArrayList<>(list);
            sortSubAssetFundListByRank(fundList);
        } else {
            this.fundList = list;
        }
    }

    private void sortSubAssetFundListByRank(@NonNull List<ExternalSubAssetFund> list) {
        Collections.sort(list, (o1, o2) -> {
            // A null rank counts as 0, so unranked funds sort ahead of positive ranks. For
            // example, ranks 3, null, 1 end up in the order null, 1, 3.
            int rank1 = o1.getRank() == null ? 0 : o1.getRank(), rank2 =
                    o2.getRank() == null ? 0 : o2.getRank();
            return rank1 - rank2;
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    public String getAssetName() {
        return assetName;
    }

    @NonNull
    public String getCurrencyCode() {
        // Returns the currency of the first fund after sorting, which is the lowest-ranked entry.
        // It returns "" when there are no funds or that fund's currency is null.
        String currencyCode = fundList.size() > 0 ? fundList.get(0).getCurrency() : "";
        return currencyCode == null ? "" : currencyCode;
    }

    @NonNull
    public List<ExternalSubAssetFund> getFundList() {
        return fundList;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getSubAssetName() {
        return subAssetName;
    }

    public double getWeight() {
        return weight;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(assetName);
        dest.writeString(subAssetName);
        dest.writeDouble(weight);
        // writeList stores the whole fund list; the matching readList in the Parcel constructor
        // needs ExternalSubAssetFund's class loader to rebuild the elements.
        dest.writeList(fundList);
    }

    public SubAssetClass(Parcel in) {
        this.id = in.readString();
        this.assetName = in.readString();
        this.subAssetName = in.readString();
        this.weight = in.readDouble();
        // A list read from a parcel keeps the written order and is not sorted again.
        this.fundList = new ArrayList<>();
        in.readList(this.fundList, ExternalSubAssetFund.class.getClassLoader());
    }

}
