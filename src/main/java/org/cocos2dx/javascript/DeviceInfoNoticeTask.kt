/*
 * Same forwarding as DeviceInfoNoticeCallback: each invoke calls
 * activity.delayNoticeCocosUpdateDeviceInfo.
 */
package org.cocos2dx.javascript

class DeviceInfoNoticeTask(private val activity: AppActivity) : () -> Unit {
    override fun invoke() {
        activity.delayNoticeCocosUpdateDeviceInfo()
    }
}
