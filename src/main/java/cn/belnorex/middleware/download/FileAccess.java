/*
 * Holds one download record (source URL, local path, optional checksum, completion flag and two
 * opaque byte arrays) and flattens it to and from a Parcel so it can cross Android component
 * boundaries. The Parcel constructor and writeToParcel must read and write the six fields in the
 * same order, so a change to the field list needs both updated together. CREATOR hands the Parcel
 * constructor to the framework.
 */
package cn.belnorex.middleware.download;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * 下载文件记录实体类
 */
public class FileAccess implements Parcelable {

    public String url;

    public String localPath;

    public String checksum;

    public boolean complete;

    //私有数据
    public byte[] data;

    //私有参数
    public byte[] extra;

    /**
     * Leaves checksum, data and extra null; set them afterwards through the chaining setters, each
     * of which returns this.
     */
    public FileAccess(@NonNull String url,
                      @NonNull String localPath,
                      boolean complete) {
        this.url = url;
        this.localPath = localPath;
        this.complete = complete;
    }

    public FileAccess(Parcel in) {
        url = in.readString();
        localPath = in.readString();
        checksum = in.readString();
        // The flag travels as a single byte, 1 for true and 0 for false, matching writeToParcel.
        complete = in.readByte() != 0;
        data = in.createByteArray();
        extra = in.createByteArray();
    }

    @NonNull
    public String getLocalPath() {
        return localPath;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    public byte[] getExtra() {
        return extra;
    }

    public byte[] getData() {
        return data;
    }

    public static final Creator<FileAccess> CREATOR = new Creator<FileAccess>() {
        @Override
        public FileAccess createFromParcel(Parcel in) {
            return new FileAccess(in);
        }

        @Override
        public FileAccess[] newArray(int size) {
            return new FileAccess[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public FileAccess setExtra(byte[] extra) {
        this.extra = extra;
        return this;
    }

    public FileAccess setData(byte[] data) {
        this.data = data;
        return this;
    }

    public FileAccess setChecksum(String sha){
        this.checksum = sha;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(localPath);
        dest.writeString(checksum);
        dest.writeByte((byte) (complete ? 1 : 0));
        dest.writeByteArray(data);
        dest.writeByteArray(extra);
    }
}
