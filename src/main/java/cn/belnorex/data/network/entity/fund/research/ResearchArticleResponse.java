/*
 * Paged article response. isValid decides whether the page can be used at all, and Data.isNoMore
 * decides whether another page should be requested.
 */
package cn.belnorex.data.network.entity.fund.research;

import cn.belnorex.data.commonentity.JsonSerializable;
import cn.belnorex.data.network.component.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.util.StringUtils;

public class ResearchArticleResponse extends BaseResponse<ResearchArticleResponse.Data> {

    /**
     * Valid only when StringUtils.isZero accepts the code, data is present and the list is
     * non-null. An empty list still counts as valid.
     */
    public boolean isValid() {
        return StringUtils.isZero(getCode()) && getData() != null && getData().getList() != null;
    }

    public static class Data implements JsonSerializable {

        List<ExternalArticle> list;
        int start = 0;
        int count = 0;
        /**
         * The JSON key "size" fills totalCount, not count.
         */
        @SerializedName("size")
        int totalCount = 0;

        public int getCount() {
            return count;
        }

        public List<ExternalArticle> getList() {
            return list;
        }

        public int getStart() {
            return start;
        }

        public int getTotalCount() {
            return totalCount;
        }

        /**
         * For example, start 20, a list of 10 and totalCount 30 give 30 >= 30, so there is no
         * more. A null list counts as size 0, and a missing totalCount (0) always yields true.
         */
        public boolean isNoMore() {
            int size = list == null ? 0 : list.size();
            return start + size >= totalCount;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "totalCount=" + totalCount +
                    ", start=" + start +
                    ", count=" + count +
                    ", list=" + list +
                    '}';
        }
    }
}
