/*
 * Exposes the activity's delayNoticeCocosUpdateDeviceInfo call as a no-argument function object.
 */
package org.cocos2dx.javascript

class DeviceInfoNoticeCallback(private val activity: AppActivity) : () -> Unit {
    override fun invoke() {
        activity.delayNoticeCocosUpdateDeviceInfo()
    }
}
