/*
 * Response whose payload wraps a list of ResearchTabPageData, one per tab, each with its own raw
 * items. getTabs returns null when the "tabs" key is absent.
 */
package cn.belnorex.data.network.entity.fund.research;

import androidx.annotation.Nullable;

import cn.belnorex.data.commonentity.JsonSerializable;
import cn.belnorex.data.network.component.BaseResponse;

import java.util.List;

public class ResearchTabV2Response extends BaseResponse<ResearchTabV2Response.Data> {

    public static class Data implements JsonSerializable {

        private List<ResearchTabPageData> tabs;

        @Nullable
        public List<ResearchTabPageData> getTabs() {
            return tabs;
        }
    }
}
