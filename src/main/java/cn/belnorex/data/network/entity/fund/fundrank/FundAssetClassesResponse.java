/*
 * Gson-mapped response for asset classes. Data holds a top-level list of AssetClasses plus a count
 * string, and each AssetClasses node nests its own "subassetclasses" list of the same type, so the
 * result is a tree of any depth. Ids and counts stay strings as sent, and getters return the
 * fields unchanged.
 */
package cn.belnorex.data.network.entity.fund.fundrank;

import cn.belnorex.data.network.component.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FundAssetClassesResponse extends BaseResponse<FundAssetClassesResponse.Data> {

    public class Data {
        @SerializedName("assetclasses")
        private List<AssetClasses> assetClasses;

        /**
         * The count arrives as a string, so callers must parse it themselves before using it as a
         * number.
         */
        @SerializedName("count")
        private String count;

        public List<AssetClasses> getAssetClasses() {
            return assetClasses;
        }

        public String getCount() {
            return count;
        }
    }


    public class AssetClasses {

        @SerializedName("id")
        private String id;

        @SerializedName("name")
        private String name;

        @SerializedName("count")
        private String count;

        /**
         * The list is recursive; when a node's JSON has no "subassetclasses" key, Gson leaves this
         * field null, so a walk over the tree must check for null as well as empty.
         */
        @SerializedName("subassetclasses")
        private List<AssetClasses> subAssetClasses;

        public String getCount() {
            return count;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<AssetClasses> getSubAssetClasses() {
            return subAssetClasses;
        }
    }

}
