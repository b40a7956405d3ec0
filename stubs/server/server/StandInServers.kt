package server

/**
 * Starts the stand-in servers on 127.0.0.1 and points the env "local" of config.EnvConfig at them through
 * system properties (belnorex.env, belnorex.local.*). StartApp and the tests call [start].
 */
object StandInServers {

    @JvmStatic
    @Synchronized
    fun start() {
        TradeStandIn.install()
        LoginStandIn.install()
        JobsStandIn.install()
        OpenAccountStandIn.install()
        FundStandIn.install()
        PassportStandIn.install()
        CaptchaStandIn.install()
        StockStandIn.install()
        SearchStandIn.install()
        MarketStandIn.install()
        WatchlistStandIn.install()
        NewsStandIn.install()
        QuoteStandIn.install()
        ShellStandIn.install()
        VaChartStandIn.install()
        val http = HttpStandIn.start()
        val push = PushStandIn.start()
        System.setProperty("belnorex.env", "local")
        System.setProperty("belnorex.local.host", "127.0.0.1")
        System.setProperty("belnorex.local.httpPort", http.toString())
        System.setProperty("belnorex.local.tcpPort", push.toString())
        System.setProperty("belnorex.local.publicKey", StandInState.publicKeyBase64)
        println("== stand-in servers: http 127.0.0.1:$http, push 127.0.0.1:$push")
    }
}
