package com.quaroza.jnhy.business.update

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.EventReporter
import app.helper.ApkInstaller
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.mivono.base.ui.BaseFragment
import com.mivono.utils.Toast
import com.tencent.bugly.crashreport.CrashReport
import com.quaroza.jnhy.R
import com.quaroza.jnhy.databinding.UpgradeBinding
import com.quaroza.jnhy.entity.VersionCheckEntity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The optional update: like [OverlayUpdateMust], but the user may close it and keep playing.
 */
class OverlayUpdate @JvmOverloads constructor(val versionInfo: VersionCheckEntity? = null) :
    BaseFragment<UpgradeBinding>(), DownloadTaskListener {

    private var downloading: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.upgrade
    }

    override fun onViewClicked(v: View) {
        super.onViewClicked(v)
        when (v.id) {
            R.id.backgroundImage,
            R.id.titleText -> {
                remove()
            }
            R.id.closeIcon -> {
                if (downloading) {
                    return
                }
                binding.closeIcon.isEnabled = false
                val url = versionInfo?.downloadUrl ?: return
                val path = File(requireActivity().filesDir, url.substring(url.lastIndexOf("/") + 1))
                if (Aria.download(this).taskExists(url)) {
                    Aria.get(requireActivity()).delRecord(1, path.absolutePath, true)
                }
                Aria.download(this)
                    .load(url)
                    .setFilePath(path.absolutePath)
                    .ignoreCheckPermissions()
                    .ignoreFilePathOccupy()
                    .create()
            }
        }
    }

    override fun initView() {
        EventReporter.trackPageView("升级")
        Aria.download(this).register()
        binding.backgroundImage.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
        binding.closeIcon.setOnClickListener(this)
        versionInfo?.desc?.let {
            binding.contentText.text = it
        }
    }

    override fun onDestroyView() {
        Aria.download(this).unRegister()
        super.onDestroyView()
    }

    override fun onTaskStart(task: DownloadTask) {
        if (versionInfo?.downloadUrl != task.key) return
        lifecycleScope.launch(Dispatchers.Main) {
            downloading = true
            binding.progressBar.max = 100
            binding.progressBar.progress = 0
            binding.progressBar.visibility = View.VISIBLE
            binding.closeIcon.setImageResource(R.mipmap.ic_upgrade_close_default_clicked)
        }
    }

    override fun onTaskRunning(task: DownloadTask) {
        if (versionInfo?.downloadUrl != task.key) return
        lifecycleScope.launch(Dispatchers.Main) {
            binding.progressBar.progress = task.percent
        }
    }

    override fun onTaskCancel(task: DownloadTask) {
        downloadStopped(task, "下载取消，请重试")
    }

    override fun onTaskFail(task: DownloadTask, e: Exception?) {
        if (e != null && versionInfo?.downloadUrl == task.key) {
            CrashReport.postCatchedException(e, Thread.currentThread())
        }
        downloadStopped(task, "下载失败，请重试")
    }

    private fun downloadStopped(task: DownloadTask, message: String) {
        if (versionInfo?.downloadUrl != task.key) return
        downloading = false
        lifecycleScope.launch(Dispatchers.Main) {
            binding.closeIcon.isEnabled = true
            binding.closeIcon.setImageResource(R.mipmap.ic_upgrade_close_default)
            Toast.show(message)
        }
    }

    override fun onTaskComplete(task: DownloadTask) {
        if (versionInfo?.downloadUrl != task.key || isDetached) return
        lifecycleScope.launch(Dispatchers.Main) {
            downloading = false
            binding.closeIcon.isEnabled = true
            binding.closeIcon.setImageResource(R.mipmap.ic_upgrade_close_default)
            if (task.isComplete) {
                binding.progressBar.progress = 100
                if (isAdded && !isDetached) {
                    ApkInstaller.installApk(task.filePath, requireActivity())
                }
            }
        }
    }

    override fun onWait(task: DownloadTask) {}

    override fun onPre(task: DownloadTask) {}

    override fun onTaskPre(task: DownloadTask) {}

    override fun onTaskResume(task: DownloadTask) {}

    override fun onTaskStop(task: DownloadTask) {}

    override fun onNoSupportBreakPoint(task: DownloadTask) {}
}
