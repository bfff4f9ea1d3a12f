/*
 * Checks the invite page's view model against the backend. A friend account binds itself to a
 * master account and claims three ad rewards, then the master signs in again. The page's invite
 * code, income, friend count, condition and reward texts, first friend row and share URL are then
 * compared with what the backend returns. The order of sign-ins matters because GlobalInstance
 * holds one user at a time, and the After hook clears it.
 */
package com.quaroza.jnhy.business.invite

import ad.reward.AdRewardRepository
import ad.reward.GetAdRewardUseCase
import app.friends.InviteRepository
import app.security.RequestSigner
import com.mivono.data_core.functional.Either
import com.quaroza.jnhy.Host
import com.quaroza.jnhy.entity.AdReward
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InviteMoneyViewModelTest {
    @After
    fun forget() = Host.forget()

    @Test
    fun invitePageShowsValidFriendsIncomeAndShareUrl() {
        Host.prepare()
        // Each signIn replaces the user in GlobalInstance, so the bind and the ad claims below run
        // as the friend.
        val master = Host.signIn("wx-master")
        val friend = Host.signIn("wx-friend")
        // the friend binds to the master and watches the videos that make a friend valid
        assertTrue(InviteRepository.RepositoryHolder.getRepository().bindFriend(master.id.toString()) is Either.Right)
        // Three reward claims, each with a fresh signature and each awaited before the next one;
        // the income and texts expected below are what the backend gives after these three.
        repeat(3) {
            Host.await<Either<Exception, AdReward>> {
                GetAdRewardUseCase(AdRewardRepository.AdRewardRepositoryHolder.repository)(
                    AdRewardRepository.AdRewardParams(RequestSigner.sign(), 1), onResult = it)
            }
        }
        // Back to the master, so the view model loads the master's page.
        Host.signIn("wx-master")

        val vm = InviteMoneyViewModel()
        vm.loadInviteData()
        vm.loadFriends()
        vm.requestShareUrl()
        // The three loads finish in the background; waiting for all three LiveData values keeps
        // the asserts from reading unset ones.
        assertTrue(Host.waitFor { vm.inviteDataLive.value != null && vm.friend0NameLive.value != null && vm.shareUrlLive.value != null })
        assertEquals("我的邀请码：${master.id}", vm.inviteCodeTextLive.value)
        assertEquals(1.0, vm.inviteDataLive.value!!.income, 0.0)
        assertEquals("好友人数：1人", vm.friendCountTextLive.value)
        assertEquals("近7天新增有效好友3人", vm.conditionText1Live.value)
        assertEquals("最高得188元", vm.highestReward1Live.value)
        assertEquals(friend.nickName, vm.friend0NameLive.value)
        assertEquals(friend.photoUrl, vm.friend0AvatarLive.value)
        // Only the suffix is compared, so the host and path in front of it are free.
        assertTrue(vm.shareUrlLive.value!!.endsWith("invite?code=${master.id}"))
    }
}
