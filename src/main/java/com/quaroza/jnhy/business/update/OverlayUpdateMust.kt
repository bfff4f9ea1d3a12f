/*
 * Shows a mandatory-update overlay that either downloads the new APK or ends the app. A close-icon
 * tap starts an Aria download of the version's URL into the activity's files directory. The
 * listener callbacks, filtered to that URL, then drive the progress bar, the icon's image and
 * enabled state, and the shared downloading flag. On completion the file goes to ApkInstaller.
 */
package com.quaroza.jnhy.business.update

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.EventReporter
import app.helper.ApkInstaller
import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.mivono.base.ui.BaseFragment
import com.mivono.utils.ThreadUtils
import com.mivono.utils.Toast
import com.tencent.bugly.crashreport.CrashReport
import com.quaroza.jnhy.R
import com.quaroza.jnhy.databinding.UpgradeMustBinding
import com.quaroza.jnhy.entity.VersionCheckEntity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OverlayUpdateMust : BaseFragment<UpgradeMustBinding>, DownloadTaskListener {

    /**
     * The no-argument constructor leaves versionInfo null, so no description is shown and a
     * close-icon tap returns without downloading.
     */
    constructor() : this(null)

    constructor(versionInfo: VersionCheckEntity?) : super() {
        this.versionInfo = versionInfo
    }

    val versionInfo: VersionCheckEntity?

    override fun getLayoutId(): Int {
        return R.layout.upgrade_must
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onViewClicked(v: View) {
        super.onViewClicked(v)
        when (v.id) {
            // Taps on the background image or the title end the whole app rather than dismissing
            // the overlay.
            R.id.backgroundImage,
            R.id.titleText,-> {
                killApp()
            }
            R.id.closeIcon -> {
                // Disabled at once so repeated taps are ignored; only the cancel, fail and
                // complete callbacks enable it again.
                binding.closeIcon.isEnabled = false
                if (downloading == true) {
                    return
                }
                val url = versionInfo?.downloadUrl ?: return
                val apkName = url.substring(url.lastIndexOf("/") + 1)
                val path = File(requireActivity().filesDir, apkName)
                // If a task for this URL already exists, its record for this path is cleared
                // before create() is called again.
                val taskExists = Aria.download(this).taskExists(url)
                if (taskExists) {
                    Aria.get(requireActivity()).delRecord(1, path.absolutePath, true)
                }
                Aria.download(this)
                    .load(url) // 读取下载地址
                    .setFilePath(path.absolutePath) // 设置文件保存的完整路径
                    .ignoreCheckPermissions()
                    .ignoreFilePathOccupy()
                    .create()
            }
        }
    }

    fun killApp() {
        val activityManager =
            requireActivity().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Every task is finished first, then background processes are killed; killing this process
        // comes last because nothing after it runs.
        for (task in activityManager.appTasks) {
            task.finishAndRemoveTask()
        }
        activityManager.killBackgroundProcesses(requireActivity().packageName)
        Process.killProcess(Process.myPid())
    }

    override fun initView() {
        EventReporter.trackPageView("强制升级")
        // Registering here routes Aria's callbacks to this fragment; onDestroyView unregisters, so
        // callbacks stop before the view binding goes away.
        Aria.download(this).register()
        binding.backgroundImage.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
        binding.closeIcon.setOnClickListener(this)
        versionInfo?.desc?.let {
            binding.contentText.setText(it)
        }
    }

    override fun onDestroyView() {
        Aria.download(this).unRegister()
        super.onDestroyView()
    }

    @Download.onTaskRunning()
    override fun onTaskRunning(task: DownloadTask) {
        // Only the task whose key equals this overlay's download URL is handled, and the same
        // check opens each handler below.
        if (versionInfo?.downloadUrl != task.key) {
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            binding.progressBar.max = 100
            binding.progressBar.progress = task.percent
        }
    }

    @Download.onTaskCancel()
    override fun onTaskCancel(task: DownloadTask) {
        if (versionInfo?.downloadUrl != task.key) {
            return
        }
        downloading = false
        lifecycleScope.launch(Dispatchers.Main) {
            binding.closeIcon.isEnabled = true
            binding.closeIcon.setImageResource(R.mipmap.ic_upgrade_close_default)
            Toast.show("下载取消，请重试")
        }
    }

    @Download.onTaskFail()
    override fun onTaskFail(task: DownloadTask, e: Exception?) {
        if (versionInfo?.downloadUrl != task.key) {
            return
        }
        if (e != null) {
            CrashReport.postCatchedException(e, Thread.currentThread())
        }
        downloading = false
        lifecycleScope.launch(Dispatchers.Main) {
            binding.closeIcon.isEnabled = true
            binding.closeIcon.setImageResource(R.mipmap.ic_upgrade_close_default)
            Toast.show("下载失败，请重试")
        }
    }

    @Download.onTaskStart()
    override fun onTaskStart(task: DownloadTask) {
        if (versionInfo?.downloadUrl != task.key) {
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            // The flag is set here on the main dispatcher, while cancel and fail clear it directly
            // in the callback.
            downloading = true
            binding.progressBar.max = 100
            binding.progressBar.progress = 0
            binding.progressBar.visibility = View.VISIBLE
            binding.closeIcon.setImageResource(R.mipmap.ic_upgrade_close_default_clicked)
        }
    }

    /**
     * True from task start until cancel, fail or completion; a close-icon tap while it is true
     * does nothing.
     */
    private var downloading: Boolean = false

    @Download.onTaskComplete()
    override fun onTaskComplete(task: DownloadTask) {
        if (versionInfo?.downloadUrl != task.key) {
            return
        }
        // The fragment's state is checked again inside the coroutine, where isAdded is also
        // required, because requireActivity throws when the fragment has no activity.
        if (isDetached) {
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            binding.closeIcon.isEnabled = true
            binding.closeIcon.setImageResource(R.mipmap.ic_upgrade_close_default)
            downloading = false
            // Only a task that reports itself complete sets the bar to 100 and installs the file
            // at task.filePath.
            if (task.isComplete) {
                // 下载完成安装
                binding.progressBar.progress = 100
                if (isAdded && !isDetached) {
                    ApkInstaller.installApk(task.filePath, requireActivity())
                }
            }
        }
    }

    // Aria reports these too (its annotation processor is not used, so the listener interface
    // carries the calls); the overlay has nothing to do on them.
    override fun onWait(task: DownloadTask) {}

    override fun onPre(task: DownloadTask) {}

    override fun onTaskPre(task: DownloadTask) {}

    override fun onTaskResume(task: DownloadTask) {}

    override fun onTaskStop(task: DownloadTask) {}

    override fun onNoSupportBreakPoint(task: DownloadTask) {}

}
