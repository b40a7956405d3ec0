/*
 * Builds the request body that adds securities to the portfolio or removes them. Each
 * PortfolioItem sends code, market, stock type and position flag under the keys 0, 100, stock_type
 * and p. The Builder collects the item list, version and echo flag into a private PortfolioUpdate
 * held in data. Defaults are version 0 and is_echo 1, which asks for earnings info in the reply.
 */
package com.zenbedex.http.model.portfolio;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 描述：投组收益更新
 */
public class PortfolioUpdateReq {

    private static class PortfolioUpdate {

        private List<PortfolioItem> portfolio;
        private int version = 0;
        private int is_echo = 1; //  0：不需要返回投组收益信息，1：需要返回投组收益信息

        /**
         * Takes the builder's values; the item list is shared by reference.
         */
        private PortfolioUpdate(Builder builder) {
            portfolio = builder.portfolio;
            version = builder.version;
            is_echo = builder.is_echo;
        }
    }

    public static class PortfolioItem {
        @SerializedName("0")
        String code = "";
        @SerializedName("100")
        String market = "";
        @SerializedName("stock_type")
        String stock_type = "";
        @SerializedName("p")
        int position = 0; // 1 投资组合，0 不在投资组合

        /**
         * position 1 puts the item in the portfolio, 0 takes it out.
         */
        public PortfolioItem(String code, String market, String stockType, int position) {
            this.code = code;
            this.market = market;
            this.stock_type = stockType;
            this.position = position;
        }
    }

    private PortfolioUpdate data;

    private PortfolioUpdateReq(Builder builder) {
        data = new PortfolioUpdate(builder);
    }

    public static Builder getBuilder() {
        return new Builder();
    }

    public static class Builder {

        private List<PortfolioItem> portfolio;
        private int version = 0;
        private int is_echo = 1;

        /**
         * Despite its name, this sets the portfolio item list; if it is never called, the list
         * stays null.
         */
        public Builder index(List<PortfolioItem> portfolio) {
            this.portfolio = portfolio;
            return this;
        }

        public Builder version(int version) {
            this.version = version;
            return this;
        }

        /**
         * 0 asks for no earnings info in the reply and 1 asks for it; other values pass through
         * unchecked.
         */
        public Builder echo(int isEcho) {
            is_echo = isEcho;
            return this;
        }

        public PortfolioUpdateReq build() {
            return new PortfolioUpdateReq(this);
        }
    }
}
