/*
 * Routes a version-check result to an update screen. The entity's force value picks the optional
 * or the mandatory overlay. Each is opened through the activity under its class name, with a
 * factory rather than a built fragment.
 */
package org.cocos2dx.javascript

import com.mivono.utils.Toast
import com.quaroza.jnhy.business.update.OverlayUpdate
import com.quaroza.jnhy.business.update.OverlayUpdateMust
import com.quaroza.jnhy.entity.VersionCheckEntity

class VersionCheckHandler(private val activity: AppActivity, private val tips: Boolean) : (VersionCheckEntity) -> Unit {
    override fun invoke(entity: VersionCheckEntity) {
        // force: 0 = optional update, 1 = mandatory update, anything else = no update
        when (entity.force) {
            0 -> {
                activity.navigateFragment(OverlayUpdate::class.java.name, OverlayUpdateFragmentFactory(entity))
            }

            1 -> {
                activity.navigateFragment(OverlayUpdateMust::class.java.name, OverlayUpdateMustFragmentFactory(entity))
            }

            else -> {
                // The tips flag only matters when no update is offered; when it is set, a toast is
                // shown.
                if (tips) {
                    Toast.show("")
                }
            }
        }
    }
}
