package cn.belnorex.news.module.featured.viewmodel

import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.BannerItemModel
import cn.belnorex.middleware.model.Result
import jobs.JobRig
import app.news.FeaturedNews
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 22: the featured news tab lists the news newest first with their related stock, under a headline banner. */
@RunWith(RobolectricTestRunner::class)
@Config(application = jobs.JobApp::class)
class NewsJobTest {
    @Test
    fun featuredNewsWithHeadlineBanner() {
        JobRig.start()
        val model = FeatureNewsViewModel()
        model.fetchInformationNews(Action.InitLoading(), "featurednews")
        val page = JobRig.await { model.news.value?.also { if (it is Result.Failed) throw it.error }?.data }
        assertEquals(listOf("Results beat forecasts"), (page[0] as BannerItemModel).models.map { it.description })
        val news = page.filterIsInstance<FeaturedNews>()
        assertEquals(listOf("Index closes higher", "Results beat forecasts", "New product launched"), news.map { it.title })
        assertEquals(listOf(listOf(), listOf("00700.HK"), listOf("AAPL.US")), news.map { n -> n.stockModelList.map { it.stockCode } })
    }
}
