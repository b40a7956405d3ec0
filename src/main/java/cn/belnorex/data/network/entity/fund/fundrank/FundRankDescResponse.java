/*
 * Response carrying the hint texts for fund ranking. Each Desc pairs an assetId with a message and
 * an optional click label and target. No field has @SerializedName, so JSON keys must match the
 * field names exactly.
 */
package cn.belnorex.data.network.entity.fund.fundrank;

import cn.belnorex.data.network.component.BaseResponse;

import java.util.List;

/**
 * 基金排行的提示语
 */
public class FundRankDescResponse extends BaseResponse<FundRankDescResponse.Data> {

    /**
     * Any key missing from a Desc object leaves that string null, so callers check clickText and
     * clickTarget before showing a link.
     */
    public static class Desc {
        private String assetId;
        private String desc;
        private String clickText;
        private String clickTarget;

        public String getAssetId() {
            return assetId;
        }

        public String getClickTarget() {
            return clickTarget;
        }

        public String getClickText() {
            return clickText;
        }

        public String getDesc() {
            return desc;
        }
    }

    public static class Data {
        private List<Desc> descList;

        public List<Desc> getDescList() {
            return descList;
        }
    }
}
