/*
 * Simulates an app installation screen without installing anything. Tapping the download area
 * hides the action buttons, shows an installing status and a progress animation, and two seconds
 * later swaps in a done icon, completion text and done and open buttons. The clear button empties
 * MMKV storage and the bridge cache, starts the splash activity and removes this fragment after a
 * delay. The close icon and next button only remove the fragment.
 */
package com.quaroza.jnhy.business.videogroup

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.mivono.base.ui.BaseFragment
import com.mivono.data_core.share.CoreMMKV
import com.quaroza.jnhy.R
import com.quaroza.jnhy.business.splash.SplashActivity
import com.quaroza.jnhy.databinding.FragmentFakeInstallBinding
import task.DelayedTask
import org.cocos2dx.javascript.bridge.EventHandler

class FakeInstallFragment : BaseFragment<FragmentFakeInstallBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_fake_install

    /**
     * Dispatches on the clicked view's id; any other id gets only the base handling from super.
     */
    override fun onViewClicked(v: View) {
        super.onViewClicked(v)
        when (v.id) {
            R.id.clear_button -> {
                // Wipe stored state and restart from the splash screen
                CoreMMKV.mmkv.clearAll()
                EventHandler.clearCache(false)

                val intent = Intent(context, SplashActivity::class.java)
                startActivity(intent)
                // Removal waits 2000 ms, so this fragment stays on screen while the splash
                // activity opens; the delayed work is tied to this fragment's lifecycleScope.
                DelayedTask.run(lifecycleScope, 2000) {
                    remove()
                }
            }
            R.id.download_layout -> {
                binding.run {
                    installButton.visibility = View.INVISIBLE
                    cancelButton.visibility = View.INVISIBLE
                    statusText.visibility = View.VISIBLE
                    statusText.text = "正在安装..."
                    // The completion state is scheduled first and the animation started
                    // afterwards, so the animation plays during the 2000 ms wait and is hidden
                    // when the callback runs.
                    DelayedTask.run(lifecycleScope, 2000) {
                        binding.run {
                            progressAnimation.visibility = View.INVISIBLE
                            resultIcon.setImageResource(R.mipmap.install_done)
                            resultIcon.visibility = View.VISIBLE
                            statusText.text = "安装完成"
                            doneButton.visibility = View.VISIBLE
                            openButton.visibility = View.VISIBLE
                            // Resetting progress to 0 lets a later playAnimation start from the
                            // beginning.
                            progressAnimation.progress = 0f
                        }
                    }
                    progressAnimation.visibility = View.VISIBLE
                    progressAnimation.playAnimation()
                }
            }
            // Close icon and next button change no stored state, unlike the clear button.
            R.id.close_icon -> remove()
            R.id.btn_next -> remove()
        }
    }

    /**
     * Registers this fragment as the listener for the four buttons so their taps reach
     * onViewClicked.
     */
    override fun initView() {
        binding.run {
            installButton.setOnClickListener(this@FakeInstallFragment)
            cancelButton.setOnClickListener(this@FakeInstallFragment)
            doneButton.setOnClickListener(this@FakeInstallFragment)
            openButton.setOnClickListener(this@FakeInstallFragment)
        }
    }

}
