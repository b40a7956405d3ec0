package cn.belnorex.data.network.crypto

/**
 * 加密/解密过程中发生的异常
 */
class CryptoException(msg: String) : RuntimeException(msg)
