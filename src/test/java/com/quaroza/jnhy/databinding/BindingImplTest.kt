/*
 * Inflates the market-mine layout inside a Robolectric activity and checks that the generated Impl
 * class is used and that its fields point at the right views. It then checks that the nickname
 * text follows ProfileViewModel's LiveData only while the activity is started.
 */
package com.quaroza.jnhy.databinding

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.quaroza.jnhy.R
import com.quaroza.jnhy.business.profile.ProfileViewModel
import com.quaroza.jnhy.entity.User
import com.quaroza.jnhy.global.GlobalInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BindingImplTest {
    @Test
    fun profileBindingFollowsItsLiveDataWhileStarted() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val binding = DataBindingUtil.inflate<FragmentMarketMineBinding>(
            screen.get().layoutInflater, R.layout.fragment_market_mine, null, false)
        // views found by tag and by id, the included action bar bound on its own
        assertEquals(FragmentMarketMineBindingImpl::class.java, binding.javaClass)
        assertEquals(R.id.mine_nickname, binding.textView.id)
        assertEquals(R.id.unregister_button, binding.unregisterButton.id)
        assertSame(binding.root.findViewById(R.id.action_bar), binding.actionBar.container)

        val vm = ProfileViewModel()
        // With the activity as lifecycle owner, bound LiveData updates the views only while that
        // activity is at least started.
        binding.lifecycleOwner = screen.get()
        binding.setViewModel(vm)
        GlobalInstance.user = User(nickName = "游客10001")
        vm.refresh()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("游客10001", binding.textView.text.toString())

        // While the activity is stopped, the observer is inactive and the new value is held back.
        // On start, LiveData delivers its latest value, which the last check sees.
        screen.pause().stop()
        vm.textLiveData.value = "用户10002"
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("游客10001", binding.textView.text.toString())
        screen.start()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("用户10002", binding.textView.text.toString())
        // Clears the shared user so later tests do not start signed in.
        GlobalInstance.user = null
    }
}
