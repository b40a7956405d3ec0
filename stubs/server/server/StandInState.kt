package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.Security
import org.bouncycastle.jce.provider.BouncyCastleProvider
import java.util.Base64
import javax.crypto.Cipher
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the brokerage back end's data: the instruments with their prices, the users, their login tokens,
 * watchlists, orders and invite relations, and today's trades of each instrument (those that tick makes).
 * Loaded from standin-data.json; requests write to it.
 */
object StandInState {

    class Instrument(
        val assetId: String,
        val name: String,
        val market: String,
        @Volatile var price: String,
        val prevClose: String,
        val open: String,
        @Volatile var high: String,
        @Volatile var low: String,
        @Volatile var totalVol: String,
        val status: Int,
        /** The board lot: the shares an order's quantity is a whole number of (the data file's "lot"). */
        val lot: String,
        @Volatile var ts: Long = System.currentTimeMillis(),
    ) {
        /** The day's turnover: the volume before the state was loaded at the loaded price (those trades are not
         *  kept), then each trade's price x volume (tick). */
        @Volatile var turnover: BigDecimal = BigDecimal(price).multiply(BigDecimal(totalVol))
        val change: String get() = BigDecimal(price).subtract(BigDecimal(prevClose)).toPlainString()
        /** The change as a fraction of the previous close (0.0238 for 2.38%), the form the app's screens format. */
        val changePct: String
            get() = BigDecimal(change).divide(BigDecimal(prevClose), 4, RoundingMode.HALF_UP).toPlainString()
    }

    /** One trade: its number in the day (from 1), time (ms), price, volume (shares) and side by the tick rule:
     *  "2" above the price before it (a buyer took the ask), "1" below (a seller hit the bid), "0" at the same price. */
    class Trade(val pos: Int, val time: Long, val price: String, val volume: Long, val type: String)

    class User(val uin: String, val username: String, @Volatile var phone: String, @Volatile var password: String, val inviteCode: String) {
        @Volatile var invitedBy: String? = null
        @Volatile var areaCode: String = "86"
        @Volatile var email: String = ""
        @Volatile var nickName: String = username
    }

    val instruments = ConcurrentHashMap<String, Instrument>()
    val users = ConcurrentHashMap<String, User>()
    val watchlists = ConcurrentHashMap<String, MutableList<String>>()
    val orders = ConcurrentHashMap<String, MutableList<JsonObject>>()

    /** Today's trades by instrument, oldest first. */
    val trades = ConcurrentHashMap<String, MutableList<Trade>>()

    /** One past day of an instrument: its start (ms), open, high, low, close and volume (shares). */
    class DayBar(val time: Long, val open: String, val high: String, val low: String, val close: String, val volume: Long)

    /** The past days of each instrument, oldest first: 250 weekdays before today, made at load from its data-file
     *  quote as a walk back from the previous close (each day within 2% of the one before, its volume 50-150% of
     *  today's so far, the walk seeded by the asset id so that each load gives the same days). */
    val history = ConcurrentHashMap<String, List<DayBar>>()

    private fun pastDays(i: Instrument): List<DayBar> {
        val random = java.util.Random(i.assetId.hashCode().toLong())
        val scale = BigDecimal(i.prevClose).scale()
        val price = { d: Double -> BigDecimal(d).setScale(scale, RoundingMode.HALF_UP) }
        val zone = java.time.ZoneId.systemDefault()
        var day = java.time.LocalDate.now()
        var close = BigDecimal(i.prevClose).toDouble()
        return List(250) {
            do day = day.minusDays(1) while (day.dayOfWeek.value > 5)
            val open = close / (1 + (random.nextDouble() - 0.5) * 0.04)
            val bar = DayBar(day.atStartOfDay(zone).toInstant().toEpochMilli(), price(open).toPlainString(),
                price(maxOf(open, close) * (1 + random.nextDouble() * 0.01)).toPlainString(),
                price(minOf(open, close) * (1 - random.nextDouble() * 0.01)).toPlainString(), price(close).toPlainString(),
                (BigDecimal(i.totalVol).toDouble() * (0.5 + random.nextDouble())).toLong())
            close = open / (1 + (random.nextDouble() - 0.5) * 0.01)
            bar
        }.reversed()
    }

    /** Ad slots (posCode, img, url, startTimes/endTimes in ms; 0 = open end). */
    val ads = CopyOnWriteArrayList<JsonObject>()

    /** The data file as read, for the parts that only read it. */
    @Volatile var data = JsonObject()

    /** The newest app release (lastVer, minVer, url, md5, size, note): versions below minVer must update. */
    @Volatile var release = JsonObject()
    private val tokens = ConcurrentHashMap<String, String>()

    /** The server's RSA key pair: the app encrypts passwords with the public key (the env's publicKey). */
    val rsa: KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.genKeyPair()

    /** "RSA/None/OAEPWithSHA-256AndMGF1Padding", the app's transformation, as a device's security provider has it. */
    fun rsaCipher(): Cipher = Cipher.getInstance("RSA/None/OAEPWithSHA-256AndMGF1Padding", "BC")

    /** The SMS codes sent, by phone: the captchaKey and the code that a login by code must repeat. */
    val captchas = ConcurrentHashMap<String, Pair<String, String>>()

    /** The devices that uploaded their info, by deviceCode (the latest upload). */
    val devices = ConcurrentHashMap<String, JsonObject>()

    /** The ad clicks reported, as "busType:id". */
    val clicks = CopyOnWriteArrayList<String>()
    private val quoteListeners = CopyOnWriteArrayList<(Instrument) -> Unit>()

    /** Reads the data file again: every test starts from the same state. */
    @JvmStatic
    fun reset() {
        val file = listOf(File("stubs/server/server/standin-data.json"), File("../stubs/server/server/standin-data.json"))
            .first { it.exists() }
        val root = Gson().fromJson(file.readText(), JsonObject::class.java)
        data = root
        instruments.clear(); users.clear(); watchlists.clear(); orders.clear(); tokens.clear(); ads.clear()
        captchas.clear(); devices.clear(); clicks.clear(); trades.clear()
        root.getAsJsonArray("ads").forEach { ads.add(it.asJsonObject) }
        release = root.getAsJsonObject("release")
        root.getAsJsonArray("instruments").forEach {
            val o = it.asJsonObject
            instruments[o["assetId"].asString] = Instrument(
                o["assetId"].asString, o["name"].asString, o["market"].asString, o["price"].asString,
                o["prevClose"].asString, o["open"].asString, o["high"].asString, o["low"].asString,
                o["totalVol"].asString, o["status"].asInt, o["lot"].asString,
            )
        }
        history.clear()
        instruments.values.forEach { history[it.assetId] = pastDays(it) }
        root.getAsJsonArray("users").forEach {
            val o = it.asJsonObject
            users[o["uin"].asString] = User(
                o["uin"].asString, o["username"].asString, o["phone"].asString, o["password"].asString, o["inviteCode"].asString,
            ).apply { email = o["email"]?.asString.orEmpty() }
        }
        root.getAsJsonObject("watchlists").entrySet().forEach { (uin, list) ->
            watchlists[uin] = list.asJsonArray.map { it.asString }.toMutableList()
        }
    }

    /** The ads of the given slots that show at time now. */
    fun adsOf(posCodes: Collection<String>, now: Long): List<JsonObject> = ads.filter {
        it["posCode"].asString in posCodes && it["startTimes"].asLong <= now &&
            (it["endTimes"].asLong == 0L || now < it["endTimes"].asLong)
    }

    /** Compares dotted versions number by number: below 0, 0 or above 0. */
    fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    /** A user whose name, phone (in the area, when one is given) or e-mail and password match gets a new token. */
    @JvmStatic
    fun login(name: String, password: String, area: String = ""): Pair<User, String>? {
        val user = users.values.firstOrNull { (it.username == name || it.uin == name || it.phone == name && (area.isEmpty() || it.areaCode == area) || it.email == name && name.isNotEmpty()) && it.password == password }
            ?: return null
        return user to newToken(user)
    }

    /** The public key as the env carries it: Base64 of the X.509 encoding. */
    val publicKeyBase64: String get() = Base64.getEncoder().encodeToString(rsa.public.encoded)

    /** A password as the app sends it (Base64 of RSA-OAEP with SHA-256), in plain text; null if it does not decrypt. */
    fun decryptPassword(encrypted: String): String? = runCatching {
        val cipher = rsaCipher()
        cipher.init(Cipher.DECRYPT_MODE, rsa.private)
        String(cipher.doFinal(Base64.getMimeDecoder().decode(encrypted)), Charsets.UTF_8)
    }.getOrNull()

    /** Sends a new 6-digit code to the phone: keeps it with a new captchaKey and returns the key. */
    fun sendCaptcha(phone: String): String {
        val key = UUID.randomUUID().toString()
        val code = (100000 + (Math.random() * 900000).toInt()).toString()
        captchas[phone] = key to code
        // The message that reaches the user's phone or mailbox.
        println("== code for $phone: $code")
        return key
    }

    /** A user whose phone (in that area) got this code (under this key) gets a new token; the code is used up. A phone
     *  that no user of the area holds is registered (a new user named by the phone, in that area, without a password
     *  until one is set). */
    fun loginByCaptcha(area: String, phone: String, key: String, code: String): Pair<User, String>? {
        val sent = captchas[phone] ?: return null
        if (sent.first != key || sent.second != code) return null
        captchas.remove(phone)
        val user = users.values.firstOrNull { it.phone == phone && it.areaCode == area } ?: synchronized(users) {
            val uin = ((users.keys.maxOfOrNull { it.toLong() } ?: 1000000L) + 1).toString()
            User(uin, phone, phone, "", "I$uin").also { it.areaCode = area; users[uin] = it }
        }
        return user to newToken(user)
    }

    private fun newToken(user: User): String {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = user.uin
        return token
    }

    @JvmStatic
    fun userOfToken(token: String?): User? = token?.let { tokens[it] }?.let { users[it] }

    @JvmStatic
    fun logout(token: String) {
        tokens.remove(token)
    }

    /** A trade of volume shares (100 unless given) at price: moves the instrument's price, keeps high, low
     *  and the day's volume and turnover, records the trade and tells the push sockets. */
    @JvmStatic
    @JvmOverloads
    fun tick(assetId: String, price: String, volume: Long = 100): Instrument {
        val instrument = instruments.getValue(assetId)
        val side = BigDecimal(price).compareTo(BigDecimal(instrument.price))
        instrument.price = price
        if (BigDecimal(price) > BigDecimal(instrument.high)) instrument.high = price
        if (BigDecimal(price) < BigDecimal(instrument.low)) instrument.low = price
        instrument.totalVol = BigDecimal(instrument.totalVol).add(BigDecimal(volume)).toPlainString()
        instrument.turnover += BigDecimal(price).multiply(BigDecimal(volume))
        instrument.ts = System.currentTimeMillis()
        val day = trades.getOrPut(assetId) { CopyOnWriteArrayList() }
        day += Trade(day.size + 1, instrument.ts, price, volume, if (side > 0) "2" else if (side < 0) "1" else "0")
        quoteListeners.forEach { it(instrument) }
        return instrument
    }

    @JvmStatic
    fun onQuote(listener: (Instrument) -> Unit) {
        quoteListeners += listener
    }

    init {
        // The JVM lacks the "RSA/None/..." transformations that an Android device's providers have.
        if (Security.getProvider("BC") == null) Security.addProvider(BouncyCastleProvider())
        reset()
    }
}
