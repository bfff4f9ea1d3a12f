/*
 * When invoked, reports whether GlobalInstance marks the app restricted.
 */
package org.cocos2dx.javascript

import com.quaroza.jnhy.global.GlobalInstance

object RestrictedCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return GlobalInstance.isRestricted()
    }
}
