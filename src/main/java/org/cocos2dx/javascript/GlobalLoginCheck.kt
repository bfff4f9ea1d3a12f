package org.cocos2dx.javascript

import com.quaroza.jnhy.global.GlobalInstance

object GlobalLoginCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return GlobalInstance.isRestricted()
    }
}
