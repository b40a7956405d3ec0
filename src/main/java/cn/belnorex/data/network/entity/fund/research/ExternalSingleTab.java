/*
 * One research tab sent by the server: name, category, a query URL read from the key "url", and a
 * banner flag.
 */
package cn.belnorex.data.network.entity.fund.research;

import cn.belnorex.data.commonentity.JsonSerializable;

import com.google.gson.annotations.SerializedName;

public class ExternalSingleTab implements JsonSerializable {

    /**
     * The flag is stored as an int. isNeedBanner returns true only for 1, so 0, a missing key (0)
     * or any other number all mean no banner.
     */
    private int needBanner;
    private String name;
    private String category;
    @SerializedName("url")
    private String queryUrl;

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public String getQueryUrl() {
        return queryUrl;
    }

    public boolean isNeedBanner() {
        return needBanner == 1;
    }

    @Override
    public String toString() {
        return "ExternalSingleTab{" +
                "needBanner=" + needBanner +
                ", name='" + name + '\'' +
                ", category='" + category + '\'' +
                ", queryUrl='" + queryUrl + '\'' +
                '}';
    }
}
