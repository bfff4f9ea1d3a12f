/*
 * Creates an OverlayUpdate fragment for the held version-check entity; VersionCheckHandler hands
 * this factory over when force is 0.
 */
package org.cocos2dx.javascript

import androidx.fragment.app.Fragment
import com.quaroza.jnhy.business.update.OverlayUpdate
import com.quaroza.jnhy.entity.VersionCheckEntity

class OverlayUpdateFragmentFactory(private val entity: VersionCheckEntity) : () -> Fragment {
    override fun invoke(): Fragment {
        return OverlayUpdate(entity)
    }
}
