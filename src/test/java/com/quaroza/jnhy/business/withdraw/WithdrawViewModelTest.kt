/*
 * Drives WithdrawViewModel against the fake backend for a signed-in WeChat user. Three reported
 * rewarded videos should raise the balance from 0 to 30 and enable only the first product. A
 * withdrawal should then reset the balance to 0 and leave a single record of 30.
 */
package com.quaroza.jnhy.business.withdraw

import ad.reward.AdRewardRepository
import ad.reward.GetAdRewardUseCase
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
class WithdrawViewModelTest {
    @After
    fun forget() = Host.forget()

    /**
     * Compares by reference, not by equality, because a reloaded page may equal the old one. A new
     * object is what shows that loadPage has finished.
     */
    private fun balance(vm: WithdrawViewModel): Int {
        val before = vm.page.value
        vm.loadPage()
        assertTrue(Host.waitFor { vm.page.value !== before })
        return vm.page.value!!.balance
    }

    @Test
    fun rewardedVideosEarnWhatIsWithdrawn() {
        Host.prepare()
        Host.signIn("wx-withdraw")
        val vm = WithdrawViewModel()
        // A fresh user starts at 0, so the 30 below comes entirely from the three rewards, 10
        // each.
        assertEquals(0, balance(vm))
        // each watched video is reported with its sign, as EventHandler does
        repeat(3) {
            val reward = Host.await<Either<Exception, AdReward>> {
                GetAdRewardUseCase(AdRewardRepository.AdRewardRepositoryHolder.repository)(
                    AdRewardRepository.AdRewardParams(RequestSigner.sign(), 2), onResult = it)
            }
            assertTrue(reward is Either.Right)
        }
        assertEquals(30, balance(vm))
        assertEquals(listOf(true, false, false), vm.page.value!!.products!!.map { it.enable })

        vm.loadRecords()
        // Before any withdrawal, the records list loads as empty.
        assertTrue(Host.waitFor { vm.records.value == emptyList<Any>() })
        val page = vm.page.value
        vm.withdraw(1)
        assertTrue(Host.waitFor { vm.page.value !== page })
        assertEquals(0, vm.page.value!!.balance)
        vm.loadRecords()
        assertTrue(Host.waitFor { vm.records.value!!.size == 1 })
        assertEquals(30, vm.records.value!![0].amount)
    }
}
