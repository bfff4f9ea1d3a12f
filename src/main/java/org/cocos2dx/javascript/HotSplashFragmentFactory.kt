/*
 * Singleton factory that returns a new HotSplashFragment on every invoke, so no fragment instance
 * is shared between calls.
 */
package org.cocos2dx.javascript

import androidx.fragment.app.Fragment
import com.quaroza.jnhy.business.splash.HotSplashFragment

object HotSplashFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment {
        return HotSplashFragment()
    }
}
