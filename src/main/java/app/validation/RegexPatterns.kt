/*
 * Exposes Android's built-in phone and email regex source strings as static fields for Java
 * callers.
 */
package app.validation

import android.util.Patterns
import kotlin.jvm.JvmField

object RegexPatterns {

    /** 手机号校验 */
    @JvmField
    val phonePattern =
        Patterns.PHONE.pattern()

    /** 邮箱校验 */
    @JvmField
    val emailPattern =
        Patterns.EMAIL_ADDRESS.pattern()
}
