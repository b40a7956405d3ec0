/*
 * Response whose payload is the list of BannerItemV3 banners, with no extra logic.
 */
package cn.belnorex.data.network.entity.fund.research;

import cn.belnorex.data.network.component.BaseResponse;
import cn.belnorex.data.network.entity.fund.research.banner.BannerItemV3;

import java.util.List;

public class ResearchBannerResponse extends BaseResponse<List<BannerItemV3>> {
}
