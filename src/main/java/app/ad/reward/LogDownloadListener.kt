/*
 * Logs download start, pause, finish, failure and install of an ad's download under the
 * "adSdkDemo" tag, and ignores progress and idle. AdUnit attaches a new instance to every ad it
 * binds.
 */
package app.ad.reward

import android.util.Log
import listener.DownloadListener

class LogDownloadListener : DownloadListener {
    override fun onDownloadFinished() {
        Log.d("adSdkDemo", "adSdkDemo **** download: 下载完成")
    }

    override fun onProgress(current: Long, total: Long) {
    }

    override fun onDownloadStarted(fileName: String, appName: String) {
        Log.d("adSdkDemo", "adSdkDemo **** download: 开始下载")
    }

    override fun onDownloadPaused() {
        Log.d("adSdkDemo", "adSdkDemo **** download: 下载暂停")
    }

    override fun onIdle() {}

    override fun onInstalled() {
        Log.d("adSdkDemo", "adSdkDemo **** download: 安装完成")
    }

    override fun onDownloadFailed() {
        Log.d("adSdkDemo", "adSdkDemo **** download: 下载失败")
    }
}
