/*
 * Pairs a string key with a list of string values and carries them through a Parcel between
 * Android components.
 */
package cn.belnorex.middleware.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FundRankFilterModel implements Parcelable {

    private String key;
    private ArrayList<String> value;

    public FundRankFilterModel(String key, ArrayList<String> value) {
        this.key = key;
        // The list is stored as passed, so later changes by the caller show through getValue.
        this.value = value;
    }

    public FundRankFilterModel(Parcel in) {
        key = in.readString();
        // Must mirror writeToParcel: the key comes first, then the list written by writeStringList
        // and rebuilt here as an ArrayList.
        value = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getKey() {
        return key;
    }

    public ArrayList<String> getValue() {
        return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeStringList(value);
    }

    public static final Creator<FundRankFilterModel> CREATOR = new Creator<FundRankFilterModel>() {
        @Override
        public FundRankFilterModel createFromParcel(Parcel in) {
            return new FundRankFilterModel(in);
        }

        @Override
        public FundRankFilterModel[] newArray(int size) {
            return new FundRankFilterModel[size];
        }
    };

}
