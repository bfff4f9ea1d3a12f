/*
 * Sets up an invite scene on the backend, then walks the invite page and the screens it leads to.
 * The user is the master of two bound friends; only the one that watched three videos is valid.
 * tap waits out the 320 ms click window, clicks and lets 300 ms pass. top waits for a visible
 * fragment of the given type. The order matters. The step popup must be removed before the invite
 * page is on top. The friends list is removed before withdraw is tapped.
 */
package org.cocos2dx.javascript.bridge

import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.fragment.app.Fragment
import com.quaroza.jnhy.Host
import com.quaroza.jnhy.business.invite.FriendsFragment
import com.quaroza.jnhy.business.invite.InviteMoneyFragment
import com.quaroza.jnhy.business.invite.InviteMoneyViewModel
import com.quaroza.jnhy.business.invite.PopupQrCode
import com.quaroza.jnhy.business.invite.PopupStep
import com.quaroza.jnhy.business.withdraw.WithdrawFragment
import com.quaroza.jnhy.databinding.FragmentFriendsBinding
import com.quaroza.jnhy.databinding.FragmentInviteMoneyBinding
import com.quaroza.jnhy.databinding.FragmentWithdrawBinding
import com.quaroza.jnhy.databinding.PopupQrcodeBinding
import com.quaroza.jnhy.global.GlobalInstance
import com.mivono.base.ui.VMFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InviteMoneyTest {

    @Test
    fun invitePageShowsFriendsAndIncomeAndLeadsToQrFriendsAndWithdraw() {
        val game = GameHost.start("code-invite-master")
        val me = GlobalInstance.userId
        val valid = friend("code-invite-f1", me, videos = 3) // a valid friend earns the master 1 yuan
        // No videos, so this friend stays not valid.
        friend("code-invite-f2", me)
        fun tap(view: View) { Thread.sleep(320); view.performClick(); Host.waitFor(300) { false } }
        fun <T : Fragment> top(type: Class<T>): T {
            assertTrue("${game.currentFragment}", Host.waitFor { type.isInstance(game.currentFragment) && game.currentFragment!!.isVisible })
            return type.cast(game.currentFragment)!!
        }

        GameHost.call("navigateInviteMoney")
        // one friend is not valid yet: the step popup tells what it would bring
        val step = top(PopupStep::class.java)
        assertEquals(100 * 100, step.requireArguments().getInt("reward"))
        step.remove()
        val invite = top(InviteMoneyFragment::class.java)
        val b = invite.binding as FragmentInviteMoneyBinding
        // Income loads from the backend, so it is polled; one valid friend gives 1 yuan.
        assertTrue(Host.waitFor { b.tvIncome.text.toString() == "我的收益：1元" })
        // The friend count includes both friends, valid or not.
        assertEquals("我的好友：2位", b.tvFriendCount.text.toString())
        assertTrue(b.tvFirstReward.text.startsWith("最高得"))
        val vm = (invite as VMFragment<*, *>).viewModel as InviteMoneyViewModel
        assertTrue(Host.waitFor { vm.friend0NameLive.value != null && vm.shareUrlLive.value != null })
        // Logging in as f1 again returns its profile, whose photoUrl must be the first valid
        // friend's avatar.
        assertEquals(backendCall("POST", "user/login/wechat", form = "code=code-invite-f1")!!["photoUrl"], vm.friend0AvatarLive.value)
        assertEquals(null, vm.friend1NameLive.value) // only valid friends show

        // The copy icon puts the user id on the clipboard as the invite code.
        tap(b.ivCopyCode)
        val clip = game.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(me, clip.primaryClip!!.getItemAt(0).text)

        tap(b.ivQrCode)
        val qr = top(PopupQrCode::class.java)
        assertNotNull(((qr.binding as PopupQrcodeBinding).qrcodeImage.drawable as BitmapDrawable).bitmap)
        qr.remove()

        tap(b.tvFriendCount)
        val friends = top(FriendsFragment::class.java).binding as FragmentFriendsBinding
        // The friends list holds both friends, unlike the friend slots on the invite page.
        assertTrue(Host.waitFor { friends.recyclerView.adapter!!.itemCount == 2 })
        top(FriendsFragment::class.java).remove()

        tap(top(InviteMoneyFragment::class.java).binding.let { (it as FragmentInviteMoneyBinding).tvWithdraw })
        val withdraw = top(WithdrawFragment::class.java).binding as FragmentWithdrawBinding
        // The balance of 1 is the valid friend's reward, and the product list must have loaded.
        assertTrue(Host.waitFor { withdraw.balanceText.text.toString() == "1" && withdraw.productList.childCount > 0 })
        tap(withdraw.productList.getChildAt(0)) // 0.3 yuan
        // The first product is 0.3 yuan, so 1 - 0.3 leaves 0.7 shown.
        assertTrue(Host.waitFor { withdraw.balanceText.text.toString() == "0.7" })
        // The withdrawal left exactly one record on the backend.
        assertEquals(1, (backendCall("GET", "cooperation/cash/page", GlobalInstance.accessKey)!!["recordCount"] as Double).toInt())
    }
}
