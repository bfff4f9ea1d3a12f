/*
 * Builds a signature string from the current user id, a millisecond timestamp and the given fields
 * joined with dashes, then encrypts it through RsaEncryptor.
 */
package app.security

import com.quaroza.jnhy.global.GlobalInstance

/**
 * 签名
 */
object RequestSigner {
    /**
     * 签名
     */
    fun sign(type: Int = 0, reward: String = "0", extra: String = "", secure: Boolean = false): String {
        var signature = ""
        try {
            val time = System.currentTimeMillis()
            val id = GlobalInstance.userId
            val data = "$id-$time-$type-$reward-$extra"
            signature = RsaEncryptor.instance.encryptWithBuiltInKey(data, secure)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return signature
    }
}
