/*
 * Carries one fund choice (product ID, name, fund code, and the first- and second-level asset
 * class names) as a Parcelable so it can be passed between Android components. Fields are set only
 * by the constructors, and the getters expose them.
 */
package cn.belnorex.middleware.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class FundPickModel implements Parcelable {

    /**
     * CREATOR is the static field the framework looks up to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<FundPickModel> CREATOR = new Creator<FundPickModel>() {
        @Override
        public FundPickModel createFromParcel(Parcel source) {
            return new FundPickModel(source);
        }

        @Override
        public FundPickModel[] newArray(int size) {
            return new FundPickModel[size];
        }
    };

    private String productId; //产品ID
    private String name;
    private String isin; //基金代码
    private String assetClass;// 一级资产大类名称
    private String subAssetClass;// 二级资产子类名称

    public FundPickModel(@NonNull String productId,
                         @NonNull String name,
                         @NonNull String isin,
                         @NonNull String assetClass,
                         @NonNull String subAssetClass) {
        this.productId = productId;
        this.name = name;
        this.isin = isin;
        this.assetClass = assetClass;
        this.subAssetClass = subAssetClass;
    }

    /**
     * Reads the five strings in exactly the order writeToParcel writes them; reordering either
     * side would shift values into the wrong fields.
     */
    public FundPickModel(Parcel in) {
        productId = in.readString();
        name = in.readString();
        isin = in.readString();
        assetClass = in.readString();
        subAssetClass = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    public String getAssetClass() {
        return assetClass;
    }

    @NonNull
    public String getIsin() {
        return isin;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getProductId() {
        return productId;
    }

    @NonNull
    public String getSubAssetClass() {
        return subAssetClass;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(name);
        dest.writeString(isin);
        dest.writeString(assetClass);
        dest.writeString(subAssetClass);
    }
}
