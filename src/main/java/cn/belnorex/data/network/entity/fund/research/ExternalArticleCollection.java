/*
 * Holds one article collection: id and name come from "collectionId" and "collectionName", plus a
 * total count and the articles. It is filled either by Gson or by the constructor, which stores
 * all four arguments as given, nulls included.
 */
package cn.belnorex.data.network.entity.fund.research;

import androidx.annotation.Nullable;

import cn.belnorex.data.commonentity.JsonSerializable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExternalArticleCollection implements JsonSerializable {

    @SerializedName("collectionId")
    private String id;

    @SerializedName("collectionName")
    private String name;

    /**
     * The total count is a boxed Long and can be null, so callers check it before unboxing.
     */
    private Long totalCount;

    private List<ExternalArticle> articles;

    public ExternalArticleCollection(String id, String name, Long totalCount, List<ExternalArticle> articles) {
        this.id = id;
        this.name = name;
        this.totalCount = totalCount;
        this.articles = articles;
    }

    @Nullable
    public List<ExternalArticle> getArticles() {
        return articles;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getTotalCount() {
        return totalCount;
    }
}
