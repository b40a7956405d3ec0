/*
 * Holds one shared set of Retrofit service interfaces, all built by initProvider from a single
 * NetDomainEntity through the lazily created NewAppHttpService.INSTANCE client. initProvider must
 * run before any provider is read, because every property is lateinit and reading one earlier
 * throws UninitializedPropertyAccessException. The market quote and crypto market interfaces are
 * bound to the mktQuot host, and every other one to baseUrl. A later call to initProvider swaps in
 * fresh instances for a new domain, while code that already copied an old reference keeps calling
 * the old host.
 */
package cn.belnorex.data.network.zeropocket

import cn.belnorex.data.commonentity.NetDomainEntity
import cn.belnorex.data.network.provider.CaptchServerApi
import cn.belnorex.data.network.provider.IAgentProvider
import cn.belnorex.data.network.provider.ICryptoMarketProvider
import cn.belnorex.data.network.provider.IFeedbackProvider
import cn.belnorex.data.network.provider.IGrowthProvider
import cn.belnorex.data.network.zeropocket.provider.CommonProvider
import cn.belnorex.data.network.zeropocket.provider.IMKTQuotProvider
import cn.belnorex.data.network.zeropocket.provider.IMsgCenterProvider
import cn.belnorex.data.network.zeropocket.provider.INewsProvider
import cn.belnorex.data.network.zeropocket.provider.IPortfolioProvider
import cn.belnorex.data.network.zeropocket.provider.ISearchProvider
import cn.belnorex.data.network.zeropocket.provider.ITradeProvider
import cn.belnorex.data.network.zeropocket.provider.IUserLoginProvider
import cn.belnorex.data.network.zeropocket.provider.IVerificationCodeProvider
import cn.belnorex.data.network.zeropocket.provider.TestIOssProvider

object InterfaceProviderService {

    /**
     * Kept so callers can read the domain in use; unlike most fields it has a public setter, so
     * assigning it directly does not rebuild any provider.
     */
    lateinit var netDomainEntity: NetDomainEntity

    lateinit var commonProvider: CommonProvider
        private set

    /**
     * This and the verification code, sso, portfolio and trade providers have public setters, so
     * code outside this object may replace what initProvider created.
     */
    lateinit var userLoginProvider: IUserLoginProvider

    lateinit var captchServerApi: CaptchServerApi
        private set

    lateinit var newsProvider: INewsProvider
        private set

    lateinit var mktQuotProvider: IMKTQuotProvider
        private set

    lateinit var msgCenterProvider: IMsgCenterProvider
        private set

    lateinit var searchProvider: ISearchProvider
        private set

    lateinit var verifyCodeProvider: IVerificationCodeProvider

    lateinit var ssoProvider: TestIOssProvider

    lateinit var portfolioProvider: IPortfolioProvider
    lateinit var tradeProvider: ITradeProvider

    lateinit var cryptoMarketProvider: ICryptoMarketProvider
        private set

    lateinit var agentProvider: IAgentProvider
        private set

    lateinit var feedbackProvider: IFeedbackProvider
        private set

    lateinit var growthProvider: IGrowthProvider
        private set

    fun initProvider(netDomainEntity: NetDomainEntity) {
        this.netDomainEntity = netDomainEntity
        // Every assignment follows the same pattern: get a Retrofit for the host from the shared
        // client, then create the interface from it; the calls differ only in the host and in
        // whether a trailing null argument is passed.
        commonProvider = NewAppHttpService.INSTANCE.getRetrofit(netDomainEntity.baseUrl, 0, null).create(CommonProvider::class.java)
        userLoginProvider =NewAppHttpService.INSTANCE.getRetrofit(netDomainEntity.baseUrl, 0, null).create(IUserLoginProvider::class.java)
        captchServerApi = NewAppHttpService.INSTANCE.getRetrofit(netDomainEntity.baseUrl, 0).create(CaptchServerApi::class.java)
        newsProvider = NewAppHttpService.INSTANCE.getRetrofit(netDomainEntity.baseUrl, 0, null).create(INewsProvider::class.java)
        mktQuotProvider = NewAppHttpService.INSTANCE.getRetrofit(netDomainEntity.mktQuot, 0, null).create(IMKTQuotProvider::class.java)
        msgCenterProvider =  NewAppHttpService.INSTANCE.getRetrofit(netDomainEntity.baseUrl, 0, null).create(IMsgCenterProvider::class.java)
        searchProvider = NewAppHttpService.INSTANCE.getRetrofit(netDomainEntity.baseUrl, 0, null).create(ISearchProvider::class.java)
        verifyCodeProvider = NewAppHttpService.INSTANCE.getRetrofit(netDomainEntity.baseUrl, 0, null).create(IVerificationCodeProvider::class.java)
        ssoProvider = NewAppHttpService.INSTANCE.getRetrofit(netDomainEntity.baseUrl, 0, null).create(TestIOssProvider::class.java)
        portfolioProvider = NewAppHttpService.INSTANCE.getRetrofit(netDomainEntity.baseUrl, 0, null).create(IPortfolioProvider::class.java)
        tradeProvider = NewAppHttpService.INSTANCE.getRetrofit(netDomainEntity.baseUrl, 0, null).create(ITradeProvider::class.java)
        cryptoMarketProvider = NewAppHttpService.INSTANCE.getRetrofit(netDomainEntity.mktQuot, 0, null).create(ICryptoMarketProvider::class.java)
        agentProvider = NewAppHttpService.INSTANCE.getRetrofit(netDomainEntity.baseUrl, 0).create(IAgentProvider::class.java)
        feedbackProvider = NewAppHttpService.INSTANCE.getRetrofit(netDomainEntity.baseUrl, 0).create(IFeedbackProvider::class.java)
        growthProvider = NewAppHttpService.INSTANCE.getRetrofit(netDomainEntity.baseUrl, 0).create(IGrowthProvider::class.java)
    }

    fun isInitialized(): Boolean {
        // Checks only commonProvider, the first provider assigned in initProvider, as the sign
        // that the whole set has been built.
        return this::commonProvider.isInitialized
    }
}
