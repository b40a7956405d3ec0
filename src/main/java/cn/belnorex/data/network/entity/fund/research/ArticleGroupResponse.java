/*
 * Response whose payload is a named group of article collections. Fields have no annotations, so
 * the JSON keys must be "collections" and "groupName". Either field is null when its key is
 * absent.
 */
package cn.belnorex.data.network.entity.fund.research;

import androidx.annotation.Nullable;

import cn.belnorex.data.commonentity.JsonSerializable;
import cn.belnorex.data.network.component.BaseResponse;

import java.util.List;

public class ArticleGroupResponse extends BaseResponse<ArticleGroupResponse.Data> {

    public static class Data implements JsonSerializable {

        private List<ExternalArticleCollection> collections;
        private String groupName;

        @Nullable
        public List<ExternalArticleCollection> getCollections() {
            return collections;
        }

        public String getGroupName() {
            return groupName;
        }
    }
}
