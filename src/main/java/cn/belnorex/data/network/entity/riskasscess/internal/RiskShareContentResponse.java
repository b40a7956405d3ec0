/*
 * Models a share content response: Gson fills Data's share object and its four fields from the
 * JSON keys in @SerializedName, and ShareContent implements IShareContent over them. The getters
 * turn null fields into empty strings to keep their @NonNull contract, while toString at each
 * level prints the raw values.
 */
package cn.belnorex.data.network.entity.riskasscess.internal;

import androidx.annotation.NonNull;

import cn.belnorex.data.network.component.BaseResponse;

import com.google.gson.annotations.SerializedName;

import app.util.StringUtils;

public class RiskShareContentResponse extends BaseResponse<RiskShareContentResponse.Data> {

    @Override
    public String toString() {
        return "RiskShareContentResponse{" +
                "code='" + getCode() + '\'' +
                ", msg='" + getMsg() + '\'' +
                "data=" + getData() +
                '}';
    }

    public static class Data {
        @SerializedName("share")
        private ShareContent shareContent;

        public ShareContent getShareContent() {
            return shareContent;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "shareContent=" + shareContent +
                    '}';
        }
    }

    public static class ShareContent implements IShareContent {

        @SerializedName("title")
        private String title;

        /**
         * The JSON key abstract is a Java keyword, so the value is stored in a field named
         * description.
         */
        @SerializedName("abstract")
        private String description;

        @SerializedName("icon_url")
        private String thumbnail;

        @SerializedName("shared_url")
        private String url;

        @NonNull
        @Override
        public String getDescription() {
            return description == null ? "" : description;
        }

        @NonNull
        @Override
        public String getThumbnail() {
            return thumbnail == null ? "" : thumbnail;
        }

        @NonNull
        @Override
        public String getTitle() {
            return title == null ? "" : title;
        }

        @NonNull
        @Override
        public String getUrl() {
            return url == null ? "" : url;
        }

        /**
         * Depends only on url, checked with StringUtils.isNotBlank. A share with a title and
         * thumbnail but no url is still invalid.
         */
        @Override
        public boolean isValid() {
            return StringUtils.isNotBlank(url);
        }

        /**
         * Reads the fields directly, so missing values print as null instead of the empty strings
         * the getters return.
         */
        @Override
        public String toString() {
            return "ShareContent{" +
                    "title='" + title + '\'' +
                    ", description='" + description + '\'' +
                    ", thumbnail='" + thumbnail + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }

}
