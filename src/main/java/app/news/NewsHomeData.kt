/*
 * Bundles featured items with optional subjects, banner and topic image; endFlag defaults false,
 * strings empty.
 */
package app.news

import cn.belnorex.middleware.model.BannerItemModel

class NewsHomeData(
    val items: List<FeaturedNews>,
    val subjects: SubjectData? = null,
    val banner: BannerItemModel? = null,
    val topicImg: SubjectData.SubjectCategoryItem? = null,
    final val endFlag: Boolean = false,
    val subTitle: String = "",
    val subImgUrl: String = "",
) {
}
