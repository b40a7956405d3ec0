/*
 * Builds query maps for the asset-class request. Both factories set level to "2" and return the
 * base request's getQuery result; only getLevelAllCountQuery adds ext set to "1".
 */
package cn.belnorex.data.network.entity.fund.fundrank;

import cn.belnorex.data.network.component.BaseQueryRequest;

import java.util.Map;

public class FundAssetClassesRequest extends BaseQueryRequest {

    public static Map<String, Object> getLevelAllCountQuery() {
        FundAssetClassesRequest request = new FundAssetClassesRequest();
        request.setParam("level", "2");
        request.setParam("ext", "1");
        return request.getQuery();
    }

    public static Map<String, Object> getLevelAllQuery() {
        FundAssetClassesRequest request = new FundAssetClassesRequest();
        request.setParam("level", "2");
        return request.getQuery();
    }
}
