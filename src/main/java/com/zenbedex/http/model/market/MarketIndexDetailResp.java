/*
 * Index detail response that adds constituent data and two int flags to StockDetailResp.
 * Constituents groups InfoItem sections, each with a title, a url and a list of RankItemResp rows.
 * Field initializers keep constituents non-null and its lists empty when those keys are absent.
 */
package com.zenbedex.http.model.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class MarketIndexDetailResp extends StockDetailResp {
    @SerializedName("hasConstituents")
    private int hasConstituents = 0;
    @SerializedName("constituents")
    private Constituents constituents = new Constituents();
    @SerializedName("option_flag")
    private int optionFlag = 0;

    public Constituents getConstituents() {
        return constituents;
    }

    public int getHasConstituents() {
        return hasConstituents;
    }

    public int getOptionFlag() {
        return optionFlag;
    }

    public static class InfoItem implements Serializable {
        @SerializedName("title")
        private String title;
        @SerializedName("url")
        private String url;
        @SerializedName("data")
        private List<RankItemResp> data = Collections.emptyList();

        /**
         * Returns a read-only view over data rather than a copy. Trying to modify it throws
         * UnsupportedOperationException, and a later reassignment of data is not seen by a view
         * already handed out.
         */
        public List<RankItemResp> getData() {
            return Collections.unmodifiableList(data);
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }


    }

    public static class Constituents implements Serializable {
        @SerializedName("focus")
        private int focus = 0;
        @SerializedName("delay")
        private int delay = 0;
        @SerializedName("info")
        private List<InfoItem> info = Collections.emptyList();

        public int getFocus() {
            return focus;
        }

        public List<InfoItem> getInfo() {
            return info;
        }

        /**
         * Turns the raw delay count into a flag: 0 or any negative value gives false, and 1 or
         * more gives true.
         */
        public boolean getIsDelay() {
            return this.delay > 0;
        }

    }
}
