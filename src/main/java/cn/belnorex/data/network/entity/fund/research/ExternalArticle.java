/*
 * Gson-mapped article card: author, date, summary, thumbnail, title, click and link data, a read
 * count and content tags. Only summary and thumbnail carry @SerializedName; the other fields match
 * keys by their own names.
 */
package cn.belnorex.data.network.entity.fund.research;

import androidx.annotation.Nullable;

import cn.belnorex.data.commonentity.JsonSerializable;
import cn.belnorex.data.network.entity.fund.ExternalContentTag;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExternalArticle implements JsonSerializable {

    private String author;

    private String date;

    /**
     * "abstract" is a reserved word in Java, so the JSON key is mapped onto the field summary.
     */
    @SerializedName("abstract")
    private String summary;

    @SerializedName("thumbnail")
    private String thumbnail;

    private String title;

    private String clickTarget;

    private String linkId;

    /**
     * The read count is a boxed Long that is null when the key is absent, so callers must check it
     * before unboxing.
     */
    private Long readPoint;

    private List<ExternalContentTag> tags;

    public String getAuthor() {
        return author;
    }

    public String getClickTarget() {
        return clickTarget;
    }

    public String getDate() {
        return date;
    }

    public String getLinkId() {
        return linkId;
    }

    public Long getReadPoint() {
        return readPoint;
    }

    public String getSummary() {
        return summary;
    }

    @Nullable
    public List<ExternalContentTag> getTags() {
        return tags;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }
}
