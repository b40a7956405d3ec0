/*
 * Converts between byte arrays and lowercase hex text, two characters per byte. Parsing accepts
 * either letter case.
 */
package app.util

object HexCodec {
    private val hexDigits = "0123456789abcdef".toCharArray()

    @JvmStatic
    fun toHex(bytes: ByteArray): String {
        val hex = CharArray(2 * bytes.size)

        for (byteIndex in bytes.indices) {
            val byte = bytes[byteIndex].toInt()
            val hexIndex = 2 * byteIndex
            // Infix calls group left to right, so this is (byte and 255) ushr 4. For example, byte
            // -1 becomes 255, then 15, giving 'f'.
            hex[hexIndex] = hexDigits[byte and 255 ushr 4]
            hex[hexIndex + 1] = hexDigits[byte and 15]
        }

        return String(hex)
    }

    @JvmStatic
    fun hexValue(char: Char): Int {
        return when (char) {
            in '0'..'9' -> char.minus('0')
            in 'A'..'F' -> char.minus('A').plus(10)
            in 'a'..'f' -> char.minus('a').plus(10)
            else -> throw IllegalArgumentException("Invalid char:$char")
        }
    }

    @JvmStatic
    fun fromHex(hex: String): ByteArray {
        // Odd lengths are rejected because each byte needs a high and a low digit.
        require(hex.length % 2 == 0) { "Invalid hex string:$hex" }

        val byteArray = ByteArray(hex.length / 2)

        // Steps over digit pairs. For example, "0aFF" yields byte 10 and then byte -1 (0xFF).
        for(index in hex.indices step 2) {
            val high = hexValue(hex[index])
            val low = hexValue(hex[index + 1])
            byteArray[index / 2] = ((high shl 4) or low).toByte()
        }

        return byteArray
    }
}
