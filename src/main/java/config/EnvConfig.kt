package config

import app.prefs2.PrefsHolder
import cn.belnorex.data.commonentity.NetDomainEntity

/**
 * The server addresses of each env. The env name is kept in the pref "New_APP_HOST_ENV"; the system property
 * belnorex.env overrides it.
 * The env "local" takes its hosts from system properties (belnorex.local.host, belnorex.local.httpPort,
 * belnorex.local.tcpPort, belnorex.local.vaTcpPort) and points at this machine by default; its RSA public key
 * (passwords are sent encrypted with it) is belnorex.local.publicKey.
 */
object EnvConfig {

    const val KEY_HOST_ENV = "New_APP_HOST_ENV"
    const val ENV_LOCAL = "local"
    const val ENV_PRD = "prd"

    private fun remote(env: String, tcpHost: String, vaTcpHost: String) = NetDomainEntity(
        baseUrl = "https://api-$env.example/",
        h5 = "https://h5-$env.example",
        mktQuot = "https://quote-$env.example/",
        tcpHost = tcpHost,
        vaTcpHost = vaTcpHost,
        esop = "https://esop-$env.example",
        resources = "https://res-$env.example",
    )

    private fun local(): NetDomainEntity {
        val host = System.getProperty("belnorex.local.host", "127.0.0.1")
        val http = "http://$host:" + System.getProperty("belnorex.local.httpPort", "8080")
        return NetDomainEntity(
            baseUrl = "$http/",
            h5 = "$http/h5",
            mktQuot = "$http/",
            tcpHost = host,
            tcpPort = System.getProperty("belnorex.local.tcpPort", "9000").toInt(),
            vaTcpHost = host,
            vaTcpPort = System.getProperty("belnorex.local.vaTcpPort", "9010").toInt(),
            esop = "$http/esop",
            resources = "$http/resources",
            publicKey = System.getProperty("belnorex.local.publicKey", ""),
        )
    }

    /**
     * Built on each call, so that a changed system property takes effect.
     */
    @JvmStatic
    fun domains(): Map<String, NetDomainEntity> = mapOf(
        "dev" to remote("dev", "203.0.113.10", "10.9.68.108"),
        "sit" to remote("sit", "203.0.113.10", "10.9.68.108"),
        "uat" to remote("uat", "203.0.113.10", "10.9.68.108"),
        ENV_PRD to remote(ENV_PRD, "203.0.113.10", "10.9.68.108"),
        ENV_LOCAL to local(),
    )

    /**
     * The system property belnorex.env, when set, wins over the env asked for: a run on this machine
     * (the stand-in servers set it to "local") reaches no other host.
     */
    @JvmStatic
    fun domainOf(env: String): NetDomainEntity? = domains()[System.getProperty("belnorex.env") ?: env]

    /**
     * The system property belnorex.env, else the saved env (the pref store is there once the app has set
     * it up), else prd.
     */
    @JvmStatic
    fun currentEnv(): String {
        System.getProperty("belnorex.env")?.let { return it }
        val saved = PrefsHolder.getPrefsComponent()?.businessPrefs?.getString(KEY_HOST_ENV, "").orEmpty()
        return saved.ifEmpty { ENV_PRD }
    }

    private fun current(): NetDomainEntity = domainOf(currentEnv()) ?: domains().getValue(ENV_PRD)

    val baseUrl: String
        get() = current().baseUrl

    val h5Url: String
        @JvmName("h5Url") get() = current().h5

    @JvmStatic
    fun getH5Url(): String = h5Url

    val esopUrl: String
        get() = current().esop

    val resourcesUrl: String
        get() = current().resources
}
