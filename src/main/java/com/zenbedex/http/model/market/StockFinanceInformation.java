/*
 * Finance block with a list of Item entries (title, value, desc), an item string and a list of
 * column titles. No field has @SerializedName, so Gson maps each JSON key of the same name; every
 * field is null when its key is absent.
 */
package com.zenbedex.http.model.market;

import java.io.Serializable;
import java.util.List;

public class StockFinanceInformation implements Serializable {

    private List<Item> data;
    private String item;
    private List<String> titles;

    public List<Item> getData() {
        return data;
    }

    public String getItem() {
        return item;
    }

    public List<String> getTitles() {
        return titles;
    }

    public static class Item implements Serializable {
        private String desc;
        private String title;
        private String value;

        public String getDesc() {
            return desc;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }

}
