/*
 * Builds a new LoginFragment on each invoke, whose callback restarts the game through the
 * activity's gameRestart.
 */
package org.cocos2dx.javascript

import androidx.fragment.app.Fragment
import com.quaroza.jnhy.business.splash.LoginFragment

class LoginFragmentFactory(private val activity: AppActivity) : () -> Fragment {
    override fun invoke(): Fragment {
        return LoginFragment {
            activity.gameRestart()
        }
    }
}
