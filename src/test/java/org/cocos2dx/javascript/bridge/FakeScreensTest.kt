/*
 * Runs the fake-video and fake-withdraw commands and walks the screens they open. top waits until
 * a fragment of the given type is the visible top fragment and returns it. later advances the main
 * looper's clock by the given milliseconds, so countdowns and delayed steps run at once. The video
 * test gives the player a known duration and a surface by hand. The withdraw test first puts a
 * balance and one cash-out record on the backend.
 */
package org.cocos2dx.javascript.bridge

import android.media.MediaMetadataRetriever
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.news.HistoryStore
import com.mivono.data_core.share.CoreMMKV
import com.quaroza.jnhy.Host
import com.quaroza.jnhy.business.videogroup.FakeInstallFragment
import com.quaroza.jnhy.business.videogroup.FakeVideoFragment
import com.quaroza.jnhy.business.withdraw.FakeWithdrawFragment
import com.quaroza.jnhy.business.withdraw.WithdrawRecordFragment
import com.quaroza.jnhy.databinding.FragmentFakeInstallBinding
import com.quaroza.jnhy.databinding.FragmentFakeVideoBinding
import com.quaroza.jnhy.databinding.FragmentFakeWithdrawBinding
import com.quaroza.jnhy.databinding.FragmentWithdrawRecordBinding
import com.quaroza.jnhy.entity.SimpleVideoBean
import com.quaroza.jnhy.global.GlobalInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FakeScreensTest {

    private fun <T : Fragment> top(game: org.cocos2dx.javascript.AppActivity, type: Class<T>): T {
        // The message is the current fragment, so a failed wait shows what was on top instead.
        assertTrue("${game.currentFragment}", Host.waitFor { type.isInstance(game.currentFragment) && game.currentFragment!!.isVisible })
        return type.cast(game.currentFragment)!!
    }

    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun fakeVideoPlaysTheLastVideoCountsDownAndFakesTheInstall() {
        val game = GameHost.start("code-fake-video")
        val url = Host.backend.baseUrl() + "video/last.mp4"
        // The shadow retriever reports 3000 ms for exactly this URL, so the player reading it gets
        // a 3 s video.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(url), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        HistoryStore.video = SimpleVideoBean("1", "last", "", url) // the video the market showed last

        // The first evaluated script is awaited; one of the answers must toggle the game's voice.
        val voice = GameHost.call("fakeVideo", answers = 1)
        assertTrue(voice.toString(), voice.any { it.startsWith("gameVoiceToggle(") })
        val video = top(game, FakeVideoFragment::class.java).binding as FragmentFakeVideoBinding
        // the device makes the player's surface
        val surface = video.videoPlayer.getChildAt(video.videoPlayer.childCount - 1) as SurfaceView
        // Robolectric never creates a real surface, so its holder's callbacks are fired by hand
        // with a 720x1280 size. The player added the SurfaceView as its last child.
        val holder = shadowOf(surface).fakeSurfaceHolder
        // toList copies the callbacks, so one that changes the holder's list does not upset the
        // loop.
        holder.callbacks.toList().forEach { it.surfaceCreated(holder); it.surfaceChanged(holder, 0, 720, 1280) }
        assertTrue(Host.waitFor { video.subtitleText.text.startsWith("奖励将于") })
        // 3100 ms passes the 3000 ms duration by 100 ms. Playback has ended, so the cover shows
        // and the title offers the download.
        later(3100)
        assertEquals(View.VISIBLE, video.coverImage.visibility)
        assertEquals("下载打开", video.titleText.text.toString())

        // Tapping the progress bar starts the fake download; 5100 ms later the install screen must
        // be on top.
        video.progressBar.performClick()
        assertEquals("下载中", video.titleText.text.toString())
        later(5100)
        val install = top(game, FakeInstallFragment::class.java).binding as FragmentFakeInstallBinding
        // Waits past the 320 ms rapid-click window so the tap is not dropped.
        Thread.sleep(320)
        install.installButton.performClick()
        assertEquals("正在安装...", install.statusText.text.toString())
        // 2100 ms lets the fake install finish, which shows the done status and the open button.
        later(2100)
        assertEquals("安装完成", install.statusText.text.toString())
        assertEquals(View.VISIBLE, install.openButton.visibility)
    }

    @Test
    fun fakeWithdrawBannerOpensTheAmountsAndTheRecords() {
        val game = GameHost.start("code-fake-withdraw")
        val key = GlobalInstance.accessKey!!
        // Ten videos give a balance; one cash-out of product 1 leaves one record for the records
        // screen.
        repeat(10) { backendCall("GET", "look/ad/video?position=1", key) }
        backendCall("POST", "cooperation/cash", key, "productId=1")

        // The container frame holds the fragments and the banners, so its child count tracks the
        // banners.
        val frame = game.findViewById<ViewGroup>(game.containerId)!!
        val before = frame.childCount
        GameHost.call("fakeWithdraw", """{"amount":30}""")
        GameHost.call("fakeWithdraw", """{"amount":"1.5"}""")
        assertEquals("30,0", CoreMMKV.mmkv.decodeString("fakeWechat"))
        // Each fakeWithdraw call, with a number or with a string amount, adds one view to the
        // frame.
        assertEquals(before + 2, frame.childCount)
        Thread.sleep(320)
        // Clicking the newest banner removes it (count back to before + 1) and opens the fake
        // withdraw screen with two amounts.
        frame.getChildAt(frame.childCount - 1).performClick()
        assertEquals(before + 1, frame.childCount)
        val fake = top(game, FakeWithdrawFragment::class.java).binding as FragmentFakeWithdrawBinding
        assertEquals(2, fake.recyclerView.adapter!!.itemCount)

        Thread.sleep(320)
        fake.btnWithdrawRecord.performClick()
        val records = top(game, WithdrawRecordFragment::class.java).binding as FragmentWithdrawRecordBinding
        // The records load from the backend, so the count is polled.
        assertTrue(Host.waitFor { records.recyclerView.adapter!!.itemCount == 1 })
        // A second cash-out made outside the screen only shows after the pull-to-refresh reloads
        // it.
        backendCall("POST", "cooperation/cash", key, "productId=1")
        records.refreshLayout.autoRefresh()
        // Each poll advances the looper 500 ms so the refresh's delayed steps run before the count
        // is checked.
        assertTrue(Host.waitFor { later(500); records.recyclerView.adapter!!.itemCount == 2 })
    }
}
