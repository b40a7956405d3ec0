/*
 * Builds the request body for a portfolio earnings query. A Builder gathers index codes, portfolio
 * codes, needIndex and not_need_version, and build() wraps them in a private PortfolioQuery held
 * in data. needIndex takes GET_PORTFOLIO_AND_INDEX (0) or ONLY_GET_INDEX (1), and nothing checks
 * the value.
 */
package com.zenbedex.http.model.portfolio;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：投组收益查询请求
 */
public class PortfolioQueryReq {

    // 返回投组和大盘指数
    public static final int GET_PORTFOLIO_AND_INDEX = 0;
    // 只返回大盘指数
    public static final int ONLY_GET_INDEX = 1;

    private static class PortfolioQuery {

        private List<String> index;
        private List<String> portfolio;
        /**
         * These initializers are always overwritten by the constructor, from builder defaults that
         * match them.
         */
        private int need_index = GET_PORTFOLIO_AND_INDEX;
        private int not_need_version = 0;

        /**
         * Keeps the builder's list references, so a list passed to index() or portfolio() and
         * changed afterwards changes this request too.
         */
        private PortfolioQuery(Builder builder) {
            index = builder.index;
            portfolio = builder.portfolio;
            need_index = builder.needIndex;
            not_need_version = builder.not_need_version;
        }

        /**
         * Prints only the two lists; need_index and not_need_version are left out.
         */
        @Override
        public String toString() {
            return "PortfolioQuery{" +
                    "index=" + index +
                    ", portfolio=" + portfolio +
                    '}';
        }
    }

    private PortfolioQuery data;

    private PortfolioQueryReq(Builder builder) {
        data = new PortfolioQuery(builder);
    }

    public static Builder getBuilder() {
        return new Builder();
    }

    public static class Builder {

        /**
         * Empty lists by default, so a request built without index() or portfolio() sends empty
         * lists, not nulls.
         */
        private List<String> index     = new ArrayList<>();
        private List<String> portfolio = new ArrayList<>();
        private int needIndex = GET_PORTFOLIO_AND_INDEX;
        private int not_need_version = 0;

        public Builder index(List<String> index) {
            this.index = index;
            return this;
        }

        public Builder portfolio(List<String> portfolio) {
            this.portfolio = portfolio;
            return this;
        }

        public Builder needIndex(int needIndex) {
            this.needIndex = needIndex;
            return this;
        }

        public Builder notNeedVersion(int notNeedVersion) {
            not_need_version = notNeedVersion;
            return this;
        }

        public PortfolioQueryReq build() {
            return new PortfolioQueryReq(this);
        }
    }

    @Override
    public String toString() {
        return "PortfolioQueryReq{" +
                "data=" + data +
                '}';
    }
}
