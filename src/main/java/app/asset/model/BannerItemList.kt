/*
 * Converts banner config entries into BannerItem objects once, at construction, and keeps them in
 * the read-only banners list. A null config yields an empty list.
 */
package app.asset.model

import app.banner.BannerItem
import app.trade.order.FundUrls
import cn.belnorex.data.network.entity.fund.FundProductIdsResponse
import cn.belnorex.trade.model.BannerConfigItemModel

/**
 * 从 [BannerConfigItemModel] 构建banner数据
 * @param bannerConfig banner配置列表
 * @param productIds isin-productid映射关系
 */
class BannerItemList(
    bannerConfig: List<BannerConfigItemModel>?,
    productIds: List<FundProductIdsResponse.FundProductIdsItem>?
) {

    val banners: List<BannerItem> = bannerConfig?.map { banner ->
        BannerItem(
            imageUrl = FundUrls.buildImageUrl(banner.banner),
            jumpUrl = when (banner.type) {
                // Type 1 matches the banner link, as an isin, against productIds and builds a
                // product URL. The lambda is invoked immediately so that this branch yields a
                // value.
                1 -> ({
                    // With no match, or with null productIds, the id is an empty string, and the
                    // URL is still built from it.
                    val productId = productIds?.find { banner.link == it.isin }?.productid.orEmpty()
                    FundUrls.buildProductUrl(productId)
                })()
               // 跳转H5
                2 -> banner.link
                // 其他类型都不跳转
                else -> null
            }
        )
    } ?: emptyList()
}
