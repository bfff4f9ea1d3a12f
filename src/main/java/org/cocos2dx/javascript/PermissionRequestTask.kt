/*
 * When invoked, runs the permission request for one game host and reports through a notice
 * callback.
 */
package org.cocos2dx.javascript

import app.bootstrap.AppInitializer

class PermissionRequestTask(private val activity: AppActivity) : () -> Unit {
    override fun invoke() {
        AppInitializer.requestPermissions(activity, DeviceInfoNoticeCallback(activity))
    }
}
