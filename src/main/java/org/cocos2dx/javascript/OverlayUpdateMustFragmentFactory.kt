/*
 * Creates an OverlayUpdateMust fragment for the held version-check entity; VersionCheckHandler
 * hands this factory over when force is 1.
 */
package org.cocos2dx.javascript

import androidx.fragment.app.Fragment
import com.quaroza.jnhy.business.update.OverlayUpdateMust
import com.quaroza.jnhy.entity.VersionCheckEntity

class OverlayUpdateMustFragmentFactory(private val entity: VersionCheckEntity) : () -> Fragment {
    override fun invoke(): Fragment {
        return OverlayUpdateMust(entity)
    }
}
