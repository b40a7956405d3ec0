/*
 * Holds Retrofit-generated clients for the backend interfaces as process-wide singletons, and
 * repoints them when a new NetDomainEntity arrives. initProviders builds each client through
 * AppHttpService.INSTANCE.createRetrofit, passing the entity's baseUrl (only the market interface
 * gets mktQuot) and an integer argument that varies between interfaces. It then disconnects the
 * TCP connections at ServerConfig's current addresses and stores the entity's TCP hosts and ports
 * in ServerConfig. Callers read the fields directly, so initProviders must have run before any of
 * them is touched.
 */
package cn.belnorex.data.network.component

import app.common.ServerConfig
import cn.belnorex.data.commonentity.NetDomainEntity
import cn.belnorex.data.network.provider.CaptchServerApi
import cn.belnorex.data.network.provider.IAgentProvider
import cn.belnorex.data.network.provider.IAppLogProvider
import cn.belnorex.data.network.provider.ICashProvider
import cn.belnorex.data.network.provider.ICashTradeEncryptProvider
import cn.belnorex.data.network.provider.IDCUploadErrorProvider
import cn.belnorex.data.network.provider.IDCUploadProvider
import cn.belnorex.data.network.provider.IFundEncryptProvider
import cn.belnorex.data.network.provider.IFundSearchProvider
import cn.belnorex.data.network.provider.IFundTabProvider
import cn.belnorex.data.network.provider.IMarketCacheProvider
import cn.belnorex.data.network.provider.IMarketProvider
import cn.belnorex.data.network.provider.IMessageProvider
import cn.belnorex.data.network.provider.INewsProvider
import cn.belnorex.data.network.provider.IOmProvider
import cn.belnorex.data.network.provider.IOssProvider
import cn.belnorex.data.network.provider.IPassProvider
import cn.belnorex.data.network.provider.IPointProvider
import cn.belnorex.data.network.provider.IRiskAssessProvider
import cn.belnorex.data.network.provider.ISearchProvider
import cn.belnorex.data.network.provider.IServiceProvider
import cn.belnorex.data.network.provider.IShareContentProvider
import cn.belnorex.data.network.provider.IStockProvider
import cn.belnorex.data.network.provider.IStockSearchProvider
import cn.belnorex.data.network.provider.ITradeBridgeProvider
import cn.belnorex.data.network.provider.ITradePlainProvider
import cn.belnorex.data.network.provider.ITradeProvider
import cn.belnorex.data.network.provider.IUserEncryptProvider
import cn.belnorex.data.network.provider.IUserNotLoginEncryptProvider
import cn.belnorex.data.network.provider.IUserPlainProvider
import cn.belnorex.data.network.provider.IUserTradeEncryptProvider
import cn.belnorex.data.network.provider.ProviderMarker

import com.elmeto.nettylib.business.netty.NettyClientManager

/**
 * Every field uses private set, so only code in this object can assign it. Because the fields are
 * lateinit, reading one before it has been assigned throws UninitializedPropertyAccessException
 * rather than returning null.
 */
object NetProviderService {

    lateinit var agentProvider: IAgentProvider
        private set

    lateinit var appLogProvider: IAppLogProvider
        private set

    lateinit var captchServerApi: CaptchServerApi
        private set

    lateinit var cashProvider: ICashProvider
        private set

    lateinit var cashTradeEncryptProvider: ICashTradeEncryptProvider
        private set

    lateinit var dcUploadErrorProvider: IDCUploadErrorProvider
        private set

    lateinit var dcUploadProvider: IDCUploadProvider
        private set

    lateinit var fundEncryptProvider: IFundEncryptProvider
        private set

    @JvmStatic
    lateinit var fundProvider: IFundTabProvider
        private set

    lateinit var fundSearchProvider: IFundSearchProvider
        private set

    lateinit var marketCacheProvider: IMarketCacheProvider
        private set

    lateinit var marketProvider: IMarketProvider
        private set

    lateinit var messageProvider: IMessageProvider
        private set

    lateinit var newsProvider: INewsProvider
        private set

    lateinit var omProvider: IOmProvider
        private set

    lateinit var ossProvider: IOssProvider
        private set

    lateinit var passProvider: IPassProvider
        private set

    lateinit var pointProvider: IPointProvider
        private set

    lateinit var riskAssessProvider: IRiskAssessProvider
        private set

    lateinit var searchProvider: ISearchProvider
        private set

    lateinit var serviceProvider: IServiceProvider
        private set

    lateinit var shareContentProvider: IShareContentProvider
        private set

    /**
     * Unlike its neighbours, this field is typed as ProviderMarker rather than an interface of its
     * own. Callers therefore see only what ProviderMarker declares.
     */
    lateinit var ssoProvider: ProviderMarker
        private set

    lateinit var stockProvider: IStockProvider
        private set

    lateinit var stockSearchProvider: IStockSearchProvider
        private set

    lateinit var tradeBridgeProvider: ITradeBridgeProvider
        private set

    lateinit var tradePlainProvider: ITradePlainProvider
        private set

    lateinit var tradeProvider: ITradeProvider
        private set

    lateinit var userEncryptProvider: IUserEncryptProvider
        private set

    lateinit var userNotLoginEncryptProvider: IUserNotLoginEncryptProvider
        private set

    lateinit var userPlainProvider: IUserPlainProvider
        private set

    lateinit var userTradeEncryptProvider: IUserTradeEncryptProvider
        private set

    /**
     * Can be called more than once: each call overwrites every field it assigns with a client
     * built from the new entity's URLs, and then resets the TCP servers. A reference a caller
     * copied out of an earlier call still points at the old client, so callers that cache a
     * provider keep using the previous domain.
     */
    fun initProviders(netDomainEntity: NetDomainEntity) {
        // The common pattern is baseUrl, second argument 0 and an explicit null third argument.
        // The interfaces that pass a different integer are noted where they appear, since that
        // value is the only thing separating, for example, a plain provider from its encrypted
        // counterpart in these calls.
        shareContentProvider =
            AppHttpService
                .INSTANCE
                .createRetrofit(netDomainEntity.baseUrl, 0, null)
                .create(IShareContentProvider::class.java)
        passProvider =
            AppHttpService
                .INSTANCE
                .createRetrofit(netDomainEntity.baseUrl, 0, null)
                .create(IPassProvider::class.java)
        // Passes 1 rather than 0. The same value is used for userEncryptProvider and
        // fundEncryptProvider, so these three interfaces share the same createRetrofit setting.
        riskAssessProvider =
            AppHttpService
                .INSTANCE
                .createRetrofit(netDomainEntity.baseUrl, 1, null)
                .create(IRiskAssessProvider::class.java)
        userPlainProvider =
            AppHttpService
                .INSTANCE
                .createRetrofit(netDomainEntity.baseUrl, 0, null)
                .create(IUserPlainProvider::class.java)
        // The value 3 is passed only here, so this interface gets a createRetrofit setting that no
        // other provider shares.
        userNotLoginEncryptProvider =
            AppHttpService
                .INSTANCE
                .createRetrofit(netDomainEntity.baseUrl, 3, null)
                .create(IUserNotLoginEncryptProvider::class.java)
        userEncryptProvider =
            AppHttpService
                .INSTANCE
                .createRetrofit(netDomainEntity.baseUrl, 1, null)
                .create(IUserEncryptProvider::class.java)
        ssoProvider =
            AppHttpService
                .INSTANCE
                .createRetrofit(netDomainEntity.baseUrl, 0, null)
                .create(ProviderMarker::class.java)
        stockProvider =
            AppHttpService
                .INSTANCE
                .createRetrofit(netDomainEntity.baseUrl, 0, null)
                .create(IStockProvider::class.java)
        // This is the only client built from mktQuot instead of baseUrl. Market requests therefore
        // follow that separate field of the entity, while marketCacheProvider below stays on
        // baseUrl.
        marketProvider =
            AppHttpService
                .INSTANCE
                .createRetrofit(netDomainEntity.mktQuot, 0, null)
                .create(IMarketProvider::class.java)
        marketCacheProvider =
            AppHttpService
                .INSTANCE
                .createRetrofit(netDomainEntity.baseUrl, 0, null)
                .create(IMarketCacheProvider::class.java)
        newsProvider =
            AppHttpService
                .INSTANCE
                .createRetrofit(netDomainEntity.baseUrl, 0, null)
                .create(INewsProvider::class.java)
        messageProvider =
            AppHttpService
                .INSTANCE
                .createRetrofit(netDomainEntity.baseUrl, 0, null)
                .create(IMessageProvider::class.java)
        stockSearchProvider =
            AppHttpService
                .INSTANCE
                .createRetrofit(netDomainEntity.baseUrl, 0, null)
                .create(IStockSearchProvider::class.java)
        searchProvider =
            AppHttpService
                .INSTANCE
                .createRetrofit(netDomainEntity.baseUrl, 0, null)
                .create(ISearchProvider::class.java)
        fundSearchProvider =
            AppHttpService
                .INSTANCE
                .createRetrofit(netDomainEntity.baseUrl, 0, null)
                .create(IFundSearchProvider::class.java)
        ossProvider =
            AppHttpService
                .INSTANCE
                .createRetrofit(netDomainEntity.baseUrl, 0, null)
                .create(IOssProvider::class.java)
        fundProvider =
            AppHttpService
                .INSTANCE
                .createRetrofit(netDomainEntity.baseUrl, 0, null)
                .create(IFundTabProvider::class.java)
        fundEncryptProvider =
            AppHttpService
                .INSTANCE
                .createRetrofit(netDomainEntity.baseUrl, 1, null)
                .create(IFundEncryptProvider::class.java)
        serviceProvider =
            AppHttpService
                .INSTANCE
                .createRetrofit(netDomainEntity.baseUrl, 0, null)
                .create(IServiceProvider::class.java)
        tradeProvider =
            AppHttpService
                .INSTANCE
                .createRetrofit(netDomainEntity.baseUrl, 0, null)
                .create(ITradeProvider::class.java)
        // The value 4 appears only here, while tradeProvider just above uses 0. The two trade
        // interfaces therefore get different createRetrofit settings.
        tradePlainProvider =
            AppHttpService
                .INSTANCE
                .createRetrofit(netDomainEntity.baseUrl, 4, null)
                .create(ITradePlainProvider::class.java)
        pointProvider =
            AppHttpService
                .INSTANCE
                .createRetrofit(netDomainEntity.baseUrl, 0, null)
                .create(IPointProvider::class.java)
        appLogProvider =
            AppHttpService
                .INSTANCE
                .createRetrofit(netDomainEntity.baseUrl, 0, null)
                .create(IAppLogProvider::class.java)
        // The value 8 is passed only for cashProvider, while cashTradeEncryptProvider right after
        // it uses 2.
        cashProvider =
            AppHttpService
                .INSTANCE
                .createRetrofit(netDomainEntity.baseUrl, 8, null)
                .create(ICashProvider::class.java)
        // The value 2 is shared by this client and the next two, tradeBridgeProvider and
        // userTradeEncryptProvider.
        cashTradeEncryptProvider =
            AppHttpService
                .INSTANCE
                .createRetrofit(netDomainEntity.baseUrl, 2, null)
                .create(ICashTradeEncryptProvider::class.java)
        tradeBridgeProvider =
            AppHttpService
                .INSTANCE
                .createRetrofit(netDomainEntity.baseUrl, 2, null)
                .create(ITradeBridgeProvider::class.java)
        userTradeEncryptProvider =
            AppHttpService
                .INSTANCE
                .createRetrofit(netDomainEntity.baseUrl, 2, null)
                .create(IUserTradeEncryptProvider::class.java)
        dcUploadErrorProvider =
            AppHttpService
                .INSTANCE
                .createRetrofit(netDomainEntity.baseUrl, 0, null)
                .create(IDCUploadErrorProvider::class.java)
        dcUploadProvider =
            AppHttpService
                .INSTANCE
                .createRetrofit(netDomainEntity.baseUrl, 0, null)
                .create(IDCUploadProvider::class.java)
        // This client and captchServerApi call createRetrofit with only two arguments. They rely
        // on whatever that form supplies for the third argument instead of the explicit null used
        // by every call above.
        omProvider =
            AppHttpService
                .INSTANCE
                .createRetrofit(netDomainEntity.baseUrl, 0)
                .create(IOmProvider::class.java)
        captchServerApi =
            AppHttpService
                .INSTANCE
                .createRetrofit(netDomainEntity.baseUrl, 0)
                .create(CaptchServerApi::class.java)

        // The disconnects read ServerConfig.tcpAddress and vaAddress before setServers runs, so
        // they act on the addresses in effect before this call. Placing them after setServers
        // would aim them at whatever addresses the new values produce.
        NettyClientManager.nettyManager.disconnect(ServerConfig.tcpAddress, true)
        NettyClientManager.nettyManager.disconnect(ServerConfig.vaAddress, true)
        // Passes the plain TCP port and host first, then the other port and host pair. Each port
        // comes before its host, so reordering these arguments would pair values with the wrong
        // parameters.
        ServerConfig.setServers(
            netDomainEntity.tcpPort,
            netDomainEntity.tcpHost,
            netDomainEntity.vaTcpPort,
            netDomainEntity.vaTcpHost,
        )
    }
}
