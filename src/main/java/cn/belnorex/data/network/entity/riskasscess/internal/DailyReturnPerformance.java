/*
 * Carries a daily return series and summary figures since inception. Gson reads it from JSON using
 * lowercase keys, and Android components pass it between each other as a Parcelable. Every value
 * stays a string and is never parsed here. writeToParcel and the Parcel constructor must write and
 * read the same nine values in the same order, and CREATOR rebuilds instances through that
 * constructor.
 */
package cn.belnorex.data.network.entity.riskasscess.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * des：每日收益表现
 */
public class DailyReturnPerformance implements Parcelable {

    /**
     * 币种
     */
    private String currency;
    /**
     * Gson maps the JSON key drs to this field; each entry is a date and value pair.
     */
    @SerializedName("drs")
    private List<DateAndValue> dailyReturn;
    /**
     * 最大回撤
     */
    @SerializedName("maxdrawdownsinceinception")
    private String maxDrawdownSinceInception;
    /**
     * 排序字段名
     */
    @SerializedName("orderby")
    private String orderBy;
    /**
     * 成立以来的收益率（usd）
     */
    @SerializedName("fxreturnsinceinceptionusd")
    private String fxReturnSinceInceptionUsd = "";
    /**
     * 成立以来的收益率（hkd）
     */
    @SerializedName("fxreturnsinceinceptionhkd")
    private String fxReturnSinceInceptionHkd = "";
    /**
     * 成立以来的收益率
     */
    @SerializedName("returnsinceinception")
    private String returnSinceInception;
    /**
     * Like the two fx fields, this defaults to an empty string when built with the no-argument
     * constructor or when the JSON omits the key. Reading from a Parcel can still set it to null.
     */
    @SerializedName("returnsinceinceptioncny")
    private String returnSinceInceptionCNY = "";
    /**
     * 成立以来的波动率
     */
    @SerializedName("volatilitysinceinception")
    private String volatilitySinceInception;

    public DailyReturnPerformance() {

    }

    /**
     * Returning 0 means the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCurrency() {
        return currency;
    }

    public List<DateAndValue> getDailyReturn() {
        return dailyReturn;
    }

    public String getFxReturnSinceInceptionHkd() {
        return fxReturnSinceInceptionHkd;
    }

    public String getFxReturnSinceInceptionUsd() {
        return fxReturnSinceInceptionUsd;
    }

    public String getMaxDrawdownSinceInception() {
        return maxDrawdownSinceInception;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public String getReturnSinceInception() {
        return returnSinceInception;
    }

    public String getReturnSinceInceptionCNY() {
        return returnSinceInceptionCNY;
    }

    public String getVolatilitySinceInception() {
        return volatilitySinceInception;
    }

    /**
     * The write order here differs from the field declaration order, and the Parcel constructor
     * mirrors it exactly. A new field must be written and read at the same position in both
     * places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderBy);
        dest.writeString(this.currency);
        dest.writeString(this.returnSinceInception);
        dest.writeString(this.returnSinceInceptionCNY);
        dest.writeString(this.volatilitySinceInception);
        dest.writeString(this.maxDrawdownSinceInception);
        // A null list is written with length -1, and createTypedArrayList reads it back as null.
        dest.writeTypedList(this.dailyReturn);
        dest.writeString(this.fxReturnSinceInceptionUsd);
        dest.writeString(this.fxReturnSinceInceptionHkd);
    }

    /**
     * Field initializers run before this body, but each readString overwrites them, so a value
     * written as null comes back as null.
     */
    public DailyReturnPerformance(Parcel in) {
        this.orderBy = in.readString();
        this.currency = in.readString();
        this.returnSinceInception = in.readString();
        this.returnSinceInceptionCNY = in.readString();
        this.volatilitySinceInception = in.readString();
        this.maxDrawdownSinceInception = in.readString();
        this.dailyReturn = in.createTypedArrayList(DateAndValue.CREATOR);
        this.fxReturnSinceInceptionUsd = in.readString();
        this.fxReturnSinceInceptionHkd = in.readString();
    }

    /**
     * Android looks up this static field by name to unparcel the class; newArray only allocates an
     * empty array.
     */
    public static final Creator<DailyReturnPerformance> CREATOR = new Creator<DailyReturnPerformance>() {
        @Override
        public DailyReturnPerformance createFromParcel(Parcel source) {
            return new DailyReturnPerformance(source);
        }

        @Override
        public DailyReturnPerformance[] newArray(int size) {
            return new DailyReturnPerformance[size];
        }
    };

}
