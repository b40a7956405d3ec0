/*
 * Response whose payload is the list of ExternalSingleTab entries.
 */
package cn.belnorex.data.network.entity.fund.research;

import cn.belnorex.data.network.component.BaseResponse;

import java.util.List;

public class ResearchTabResponse extends BaseResponse<List<ExternalSingleTab>> {
}
