/*
 * Encrypts strings with RSA public keys and returns Base64 text. A key in Base64 X.509 form is
 * decoded into a PublicKey, then the UTF-8 bytes of the input are encrypted with PKCS#1 v1.5
 * padding. The result is Base64 encoded without line breaks, and encryptWithBuiltInKey picks one
 * of two embedded keys by the isCN flag.
 */
package app.security

import android.util.Base64
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

class RsaEncryptor {

    companion object {
        val instance: RsaEncryptor = RsaEncryptor()
        var UTF8 = Charset.forName("UTF-8")
        private val pubCN =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC1SPd+x7W+vxiLLSsK7SEpQ6btwKEgVOlMi+XzaqDlRwXf5VyPMD7l3Tub1CvE/y7/VlAtN6rntSQZtW+8jqyxT6eqCiUXmd7Q0AdBAw2UR9ACjuIN+0Ozt0IUSOCJ3a/Hk1hDPF+xmUhQaL5sqxnec1SqTeF4AI0iiqsepK9IZQIDAQAB"
        private val pubEN =
            "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAIvrbMM3mHUceVQlJwTwsZIvBmA6iN5SuqQu01VSpK8wO7pjVwNi/8N78a2xNcs9VsIId3J0+VUW9CwLWHMWKRECAwEAAQ=="
    }

    fun encrypt(plainText: String, key: PublicKey?): String {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // PKCS#1 v1.5 padding takes 11 bytes, so the input may be at most the key size minus 11
        // bytes, for example 117 bytes with a 1024-bit key. Longer input makes doFinal throw.
        return Base64.encodeToString(cipher.doFinal(plainText.toByteArray(StandardCharsets.UTF_8)), Base64.NO_WRAP)
    }

    fun encryptWithBuiltInKey(data: String, isCN: Boolean): String {
        return encrypt(data, parsePublicKey(if (isCN) pubCN else pubEN))
    }

    fun parsePublicKey(pubStr: String): PublicKey {
        val bytes = Base64.decode(pubStr, Base64.NO_WRAP)
        val keySpec = X509EncodedKeySpec(bytes)
        val factory = KeyFactory.getInstance("RSA")
        return factory.generatePublic(keySpec)
    }
}
