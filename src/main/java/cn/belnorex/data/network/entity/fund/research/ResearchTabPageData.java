/*
 * Holds one research tab's content: category, name and raw JsonObject items that are left
 * unparsed, so each item can be read later according to its own shape. The constructor stores the
 * values as given, and each getter may return null.
 */
package cn.belnorex.data.network.entity.fund.research;

import androidx.annotation.Nullable;

import cn.belnorex.data.commonentity.JsonSerializable;

import com.google.gson.JsonObject;

import java.util.List;

public class ResearchTabPageData implements JsonSerializable {
    private String category;
    private String name;
    private List<JsonObject> list;

    public ResearchTabPageData(String category, String name, List<JsonObject> list) {
        this.category = category;
        this.name = name;
        this.list = list;
    }

    @Nullable
    public String getCategory() {
        return category;
    }

    @Nullable
    public List<JsonObject> getList() {
        return list;
    }

    @Nullable
    public String getName() {
        return name;
    }
}
