package util

import java.security.MessageDigest

object Md5Util {
    /**
     * Lower-case hex MD5 of the text's UTF-8 bytes.
     */
    fun getMd5Sum(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}
