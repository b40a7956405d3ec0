/*
 * Foreign exchange info response: a list of ForeignItem groups, each with title strings and
 * DataItem rows holding a flag, a description, three values and a color code. Every list starts as
 * an empty list, so getters return an empty list instead of null when a key is absent.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class MarketFxInfoResp implements Serializable {
    /**
     * Collections.emptyList() is immutable, so trying to add to the list returned when the key was
     * absent throws UnsupportedOperationException.
     */
    private List<ForeignItem> list = Collections.emptyList();

    public List<ForeignItem> getList() {
        return list;
    }

    public static class DataItem implements Serializable {

        @SerializedName("flag")
        private String flag;
        @SerializedName("desc")
        private String desc;

        @SerializedName("v1")
        private String v1;

        @SerializedName("v2")
        private String v2;
        /**
         * v3 and ct have defaults, "" and 2, used when their keys are missing, while v1 and v2
         * stay null in that case. ct is a boxed Integer, so an explicit JSON null leaves it null.
         */
        @SerializedName("v3")
        private String v3 = "";
        @SerializedName("ct")
        private Integer ct = 2;

        public Integer getCt() {
            return ct;
        }

        public String getDesc() {
            return desc;
        }

        public String getFlag() {
            return flag;
        }

        public String getV1() {
            return v1;
        }

        public String getV2() {
            return v2;
        }

        public String getV3() {
            return v3;
        }
    }

    public static class ForeignItem implements Serializable {

        @SerializedName("titles")
        private List<String> titles = Collections.emptyList();

        @SerializedName("data")

        private List<DataItem> data = Collections.emptyList();

        public List<DataItem> getData() {
            return data;
        }

        public List<String> getTitles() {
            return titles;
        }

    }

}
