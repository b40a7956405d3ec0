/*
 * Pairs a date string with a value string, mapped from the short JSON keys dt and v, and flattens
 * into a Parcel as two strings in date-then-value order.
 */
package cn.belnorex.data.network.entity.riskasscess.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * des：包含日期，对应数字的封装类
 */
public class DateAndValue implements Parcelable {

    /**
     * 日期
     */
    @SerializedName("dt")
    private String date;
    /**
     * 日期对应的数字
     */
    @SerializedName("v")
    private String value;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Marked Nullable because the field is null when the JSON key is absent, and reading from a
     * Parcel can also yield null.
     */
    @Nullable
    public String getDate() {
        return date;
    }

    @Nullable
    public String getValue() {
        return value;
    }

    /**
     * Returns this so calls can chain, e.g. x.setDate(d).setValue(v).
     */
    public DateAndValue setDate(String date) {
        this.date = date;
        return DateAndValue.this;
    }

    public DateAndValue setValue(String value) {
        this.value = value;
        return DateAndValue.this;
    }

    /**
     * The write order must match the read order in the private constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeString(this.value);
    }

    /**
     * This is the only constructor and it is private, so outside code cannot call new
     * DateAndValue(); instances come from CREATOR or from reflection.
     */
    private DateAndValue(Parcel in) {
        this.date = in.readString();
        this.value = in.readString();
    }

    public static final Creator<DateAndValue> CREATOR = new Creator<DateAndValue>() {
        @Override
        public DateAndValue createFromParcel(Parcel source) {
            return new DateAndValue(source);
        }

        @Override
        public DateAndValue[] newArray(int size) {
            return new DateAndValue[size];
        }
    };
}
