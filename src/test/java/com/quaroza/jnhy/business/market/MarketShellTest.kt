/*
 * Drives MarketActivity's six-page shell under Robolectric: the tabs, the news lists that
 * HistoryStore loads, the detail page with its save and share actions, the profile page's actions
 * and the back stack. Each test builds the activity through start(), which resets Glide and
 * prepares Host. close() takes the activity down and resets Glide again. Two clocks must move
 * between steps: taps sleep past ClickUtils' wall-clock window, and looper time is advanced by
 * hand with idle.
 */
package com.quaroza.jnhy.business.market

import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.text.Spanned
import android.text.style.ClickableSpan
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.bootstrap.AppInitializer
import app.news.HistoryStore
import com.bumptech.glide.Glide
import com.mivono.data_core.interceptor.Common
import com.mivono.data_core.share.CoreMMKV
import com.quaroza.jnhy.Host
import com.quaroza.jnhy.R
import com.quaroza.jnhy.business.profile.PopupLogout
import com.quaroza.jnhy.business.splash.AgreementFragment
import com.quaroza.jnhy.business.splash.PrivacyFragment
import com.quaroza.jnhy.business.splash.SplashViewModel
import com.quaroza.jnhy.entity.MarketItem
import com.quaroza.jnhy.entity.User
import com.quaroza.jnhy.global.GlobalInstance
import com.mivono.device.DeviceInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/** The market shell (SplashActivity's noTips path) driven from MarketActivity. */
@RunWith(RobolectricTestRunner::class)
class MarketShellTest {

    /**
     * Advances the paused main looper's clock by ms and runs every post due in that span;
     * wall-clock time does not move.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Kept so close() can pause, stop and destroy the activity; it stays null when a test never
     * started one.
     */
    private var shell: ActivityController<MarketActivity>? = null

    /** Starts the shell as launchMain does: the news lists load while the activity comes up. */
    private fun start(load: Boolean = true): MarketActivity {
        // Tearing Glide down before each start keeps it from holding the previous test's
        // application.
        Glide.tearDown()
        val app = Host.prepare()
        // With load=false a test begins with whatever HistoryStore already holds and can load the
        // lists later.
        if (load) HistoryStore.loadAll(app)
        return Robolectric.buildActivity(MarketActivity::class.java).also { shell = it }.setup().get()
    }

    /** The app's objects outlive a test: its pages stop observing and Glide lets go of the old application. */
    @After
    fun close() {
        shell?.pause()?.stop()?.destroy()
        Glide.tearDown()
    }

    /** ClickUtils drops taps within 300 ms of wall-clock time. */
    private fun tap(v: View) { Thread.sleep(310); idle(400); assertTrue(v.performClick()); idle(50) }

    /**
     * Checking a bottom radio button moves the ViewPager. FragmentStateAdapter tags each page "f"
     * plus its item id, for example "f5" for the profile page at position 5.
     */
    private fun MarketActivity.tab(id: Int): Fragment {
        binding.bottomBar.rgBottom.check(id); idle(50)
        return supportFragmentManager.findFragmentByTag("f${binding.viewPager.currentItem}")!!
    }

    /**
     * The last visible fragment in flContainer is the innermost page opened. The cast fails the
     * test if that page is of another type.
     */
    private inline fun <reified F : Fragment> MarketActivity.top(): F =
        supportFragmentManager.fragments.last { it.isVisible && it.id == R.id.flContainer } as F

    /**
     * Waits until the RecyclerView has bound a holder at position i. If none appears within
     * waitFor's default 10 s, the !! fails.
     */
    private fun RecyclerView.row(i: Int): View {
        Host.waitFor { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Signs in as this device the way the splash screen does. */
    private fun login(): User {
        DeviceInfo.loadAndroidId(Host.prepare()) // ANDROID_ID is set after the app has started
        // loadCloud without a code signs in as this device. The status is put into the failure
        // message to show which step it stopped at.
        val vm = SplashViewModel().apply { loadCloud() }
        assertTrue("login step ${vm.status.value}", Host.waitFor { vm.accessKey.value != null })
        return GlobalInstance.user!!
    }

    /**
     * Null when no toast has been shown or its view is not a TextView.
     */
    private fun toast() = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    @Test
    fun tabsSwitchPagesBackExitsOnDoublePressAndDelayedInitRunsAfterSixSeconds() {
        // Reset so the checks below see the delayed init itself and not one left by an earlier
        // test.
        AppInitializer.sdkInitialized = false
        val launched = SystemClock.uptimeMillis()
        val act = start()
        // start() may already have advanced the looper clock, so only the rest up to 5.9 s after
        // launch is idled. For example, after 300 ms used this idles 5600 ms; the next 200 ms then
        // cross six seconds.
        idle(launched + 5_900 - SystemClock.uptimeMillis())
        assertFalse(AppInitializer.sdkInitialized)
        idle(200)
        assertTrue(AppInitializer.sdkInitialized)

        // Six pages: home at 0, four MarketOthersFragment pages at 1 to 4 whose "flag" argument
        // equals their position, and profile at 5.
        assertEquals(6, act.binding.viewPager.adapter!!.itemCount)
        assertTrue(act.tab(R.id.rbHome) is MarketHomeFragment)
        listOf(R.id.rbGrid, R.id.rbMall, R.id.rbVideo, R.id.rbMine).forEachIndexed { i, id ->
            val page = act.tab(id) as MarketOthersFragment
            assertEquals(i + 1, act.binding.viewPager.currentItem)
            assertEquals(i + 1, page.requireArguments().getInt("flag"))
        }
        assertTrue(act.tab(R.id.rbProfile) is MarketProfileFragment)
        assertEquals(5, act.binding.viewPager.currentItem)

        // the exit window is 800 ms of wall-clock time
        val backToast = act.getString(R.string.app_backToast)
        // The first press only shows the toast. After 900 ms of sleep the 800 ms window has
        // passed, so the second press toasts again instead of exiting. The third press, inside the
        // new window, finishes the activity.
        act.onBackPressed()
        assertEquals(backToast, toast())
        Thread.sleep(900)
        // Reset so toast() can only see the second toast.
        ShadowToast.reset()
        act.onBackPressed()
        assertEquals(backToast, toast())
        assertFalse(act.isFinishing)
        act.onBackPressed()
        assertTrue(act.isFinishing)
    }

    @Test
    fun newsTabsShowTheirListsOnceLoaded() {
        // HistoryStore lives for the whole process, so its lists and loaded flag are cleared to
        // start the page empty.
        HistoryStore.run { njjNews = null; njNews = null; flNews = null; nyNews = null; loaded.value = false }
        val act = start(load = false)
        val home = act.tab(R.id.rbHome) as MarketHomeFragment
        assertEquals(0, home.binding.recyclerView.adapter?.itemCount ?: 0)

        HistoryStore.loadAll(act)
        // Home lists the three lists other than njjNews at 4 items each, which gives 12 rows.
        assertTrue(Host.waitFor { home.binding.recyclerView.adapter?.itemCount == 12 })
        // Maps tab position to list: 1 is njNews, 2 njjNews, 3 flNews and 4 nyNews.
        val lists = mapOf(1 to HistoryStore.njNews!!, 2 to HistoryStore.njjNews!!, 3 to HistoryStore.flNews!!, 4 to HistoryStore.nyNews!!)
        lists.values.forEach { assertEquals(4, it.size) }
        val titles = mapOf(1 to R.string.village_news, 2 to R.string.nanjil_ribao, 3 to R.string.nanjing_nanjil, 4 to R.string.nanjing_news)
        listOf(R.id.rbGrid, R.id.rbMall, R.id.rbVideo, R.id.rbMine).forEachIndexed { i, id ->
            val page = act.tab(id) as MarketOthersFragment
            val rv = page.binding.recyclerView
            assertEquals(lists[i + 1]!!.size, rv.adapter!!.itemCount)
            val row = rv.row(0)
            assertEquals(lists[i + 1]!![0].title, row.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
            // the second list shows three thumbnails a row, the others one
            assertEquals(i == 1, row.findViewById<View>(R.id.ivThumb2) != null)
            // Each page's action bar shows the title string for its position.
            assertEquals(act.getString(titles[i + 1]!!), page.binding.actionBar.titleText.text.toString())
        }
    }

    @Test
    fun homeShowsBannerOfEveryThirdItemAndMixedListsAndOpensDetail() {
        val act = start()
        val home = act.tab(R.id.rbHome) as MarketHomeFragment
        // each list holds 4 items, fewer than the 8 the page takes from each
        assertTrue(Host.waitFor { home.binding.recyclerView.adapter?.itemCount == 12 })
        val njj = HistoryStore.njjNews!!
        val banner = home.binding.banner
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals(2, banner.realCount) // items 0 and 3
        val mixed = HistoryStore.run { njNews!! + flNews!! + nyNews!! }

        val rows = home.binding.recyclerView
        val title = rows.row(1).findViewById<TextView>(R.id.tvTitle)!!.text.toString()
        assertTrue(mixed.any { it.title == title })
        // A tapped row opens MarketDetailFragment in flContainer with the row's item under
        // "keyEntity".
        tap(rows.row(1))
        val detail = act.top<MarketDetailFragment>()
        assertEquals(title, detail.requireArguments().getParcelable<MarketItem>("keyEntity")!!.title)

        // The fragment's own back handling closes the detail page, so home is on top again.
        detail.onBackPressed(); idle(50)
        // ViewPager2 keeps its pages in a RecyclerView that is its first child, and the row for
        // the current banner page is the one tapped.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        tap(pages.row(banner.viewPager2.currentItem))
        assertEquals(njj[0], act.top<MarketDetailFragment>().requireArguments().getParcelable<MarketItem>("keyEntity"))
    }

    /** The device's media store, which sharing puts the photo in (its bytes go to the stream registered for it). */
    class DeviceMedia : ContentProvider() {
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, "1")
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 1
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
    }

    @Test
    fun detailShowsArticleAndPhotoWithSaveAndShare() {
        val act = start()
        // Registering under MediaStore.AUTHORITY routes the resolver's media store calls to
        // DeviceMedia.
        Robolectric.setupContentProvider(DeviceMedia::class.java, MediaStore.AUTHORITY)
        val shared = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")
        val media = ByteArrayOutputStream()
        // Whatever the app writes to that uri lands in media, which is checked at the end.
        shadowOf(act.contentResolver).registerOutputStream(shared, media)
        val others = act.tab(R.id.rbGrid) as MarketOthersFragment
        // The grid tab is position 1, so it shows njNews with its 4 items.
        assertTrue(Host.waitFor { others.binding.recyclerView.adapter?.itemCount == 4 })
        val item = HistoryStore.njNews!![0]
        tap(others.binding.recyclerView.row(0))
        val detail = act.top<MarketDetailFragment>()
        val b = detail.binding
        assertEquals(item.title, b.toolbar.title.toString())
        // The text view shows the content without its outer <p> wrapper; trim drops the whitespace
        // around it.
        assertEquals(item.content.removePrefix("<p>").removeSuffix("</p>"), b.textView.text.toString().trim())
        // The image view's tag holds the file name part of the first picture URL.
        assertEquals(item.pics!![0].substringAfterLast('/'), b.imageView.tag)

        // Tapping the image shows the full-screen photo layer.
        tap(b.imageView)
        assertEquals(View.VISIBLE, b.relativeLayout.visibility)
        // the placeholder image host can't be reached here: the photo arrives as a plain bitmap
        Glide.with(detail).clear(b.photoView)
        b.photoView.setImageBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))

        // A long press opens a popup window with the save and share entries.
        assertTrue(b.photoView.performLongClick())
        val popup = shadowOf(act.application).latestPopupWindow
        assertTrue(popup.isShowing)
        tap(popup.contentView.findViewById<View>(R.id.saveTo)!!)
        assertFalse(popup.isShowing)
        val dir = act.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // Saving runs in the background, so the test waits for a non-empty .jpg in the app's
        // external Pictures directory.
        assertTrue(Host.waitFor { dir.listFiles()?.any { it.name.endsWith(".jpg") && it.length() > 0 } == true })

        b.photoView.performLongClick()
        tap(popup.contentView.findViewById<View>(R.id.repeal)!!)
        // Sharing starts a chooser wrapping ACTION_SEND, with the media store uri as its stream;
        // the photo bytes were written there first.
        val chooser = shadowOf(act.application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(shared, send.getParcelableExtra(Intent.EXTRA_STREAM))
        assertTrue(media.size() > 0)
    }

    @Test
    fun profileShowsUserAndRunsItsActions() {
        // Signs in before start so the profile page can show this user's nickname.
        val user = login()
        val act = start()
        val app = act.application
        val mine = act.tab(R.id.rbProfile) as MarketProfileFragment
        val b = mine.binding
        assertTrue(Host.waitFor { b.textView.text.toString() == user.nickName })

        // Each change of the switch is written to MMKV. The opposite defaults in the two
        // decodeBool calls make each check fail if the key was never written.
        b.personalizedSwitch.isChecked = true
        assertTrue(CoreMMKV.mmkv.decodeBool("openPersonalizedRecommend", false))
        b.personalizedSwitch.isChecked = false
        assertFalse(CoreMMKV.mmkv.decodeBool("openPersonalizedRecommend", true))

        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        tap(b.copyTextButton)
        assertEquals(user.nickName, clipboard.primaryClip!!.getItemAt(0).text.toString())
        tap(b.copyIdButton)
        assertEquals(user.id.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())

        // A file in cacheDir proves that clearing the cache deletes it.
        val cached = File(app.cacheDir, "probe").apply { writeText("x") }
        tap(b.clearCacheButton)
        assertFalse(cached.exists())
        assertEquals("清除成功", toast())

        tap(b.aboutButton)
        val about = act.top<MarketAboutFragment>()
        assertEquals("当前版本:1.0.0", about.binding.versionView.text.toString())
        val names = about.binding.rootLayout.findViewById<TextView>(R.id.tv_app_name)!!.text as Spanned
        val links = names.getSpans(0, names.length, ClickableSpan::class.java)
        // The app-name text holds two clickable spans, agreement first and privacy second. Each
        // opens its page over about, and back returns to about.
        listOf(AgreementFragment::class.java, PrivacyFragment::class.java).forEachIndexed { i, page ->
            Thread.sleep(310); links[i].onClick(about.requireView()); idle(50)
            assertTrue(page.isInstance(act.top<Fragment>()))
            act.onBackPressed(); idle(50)
            assertTrue(act.top<Fragment>() === about)
        }
        about.onBackPressed(); idle(50)
        tap(b.agreementButton)
        val agreement = act.top<AgreementFragment>()
        assertTrue(shadowOf(agreement.binding.webView).lastLoadedUrl.contains("agreement.html"))
        agreement.onBackPressed(); idle(50)
        tap(b.privacyButton)
        val privacy = act.top<PrivacyFragment>()
        assertTrue(shadowOf(privacy.binding.webView).lastLoadedUrl.contains("privacy.html"))
        privacy.onBackPressed(); idle(50)

        // Logout clears the user, drops the accessKey header and leaves userId empty.
        tap(b.logoutButton)
        assertNull(GlobalInstance.user)
        assertEquals(null to "", Common.headers["accessKey"] to GlobalInstance.userId)
        act.top<PopupLogout>() // the logout popup, whose confirm opens the login (BridgeCommandsTest)
    }

    @Test
    fun deleteAccountUnregistersOnTheBackendAndLogsOut() {
        val id = login().id
        val act = start()
        val mine = act.tab(R.id.rbProfile) as MarketProfileFragment
        tap(mine.binding.unregisterButton)
        val page = act.top<MarketUnregisteredFragment>()
        // Clears the recorded kills so wasKilled only sees one caused by this unregister.
        ShadowProcess.clearKilledProcesses()
        tap(page.binding.textView)
        // Unregistering ends by killing the process, which Robolectric records instead of carrying
        // out.
        assertTrue(Host.waitFor { ShadowProcess.wasKilled(Process.myPid()) })
        assertNull(GlobalInstance.user)
        // The key is stored as an empty string rather than removed; if it had been removed, the
        // null default would come back.
        assertEquals("", CoreMMKV.mmkv.decodeString("accessKey", null))
        // the backend forgot the account: the same device signs in as a new user
        assertTrue(login().id != id)
    }

    @Test
    fun backClosesOpenedPagesInnermostFirst() {
        val act = start()
        val home = act.tab(R.id.rbHome) as MarketHomeFragment
        assertTrue(Host.waitFor { home.binding.recyclerView.adapter?.itemCount == 12 })
        // Two rounds, on rows 0 and 1. Each opens the detail page and its full-screen photo; back
        // closes the photo layer first and then the page.
        repeat(2) {
            tap(home.binding.recyclerView.row(it))
            val detail = act.top<MarketDetailFragment>()
            tap(detail.binding.imageView)
            act.onBackPressed(); idle(50) // the full-screen photo first
            assertEquals(View.INVISIBLE, detail.binding.relativeLayout.visibility)
            act.onBackPressed(); idle(50) // then the page
            assertFalse(detail.isAdded)
            assertTrue(home.isVisible)
        }
        // a page opened from the next tab leaves the first tab as it was
        val grid = act.tab(R.id.rbGrid) as MarketOthersFragment
        // The detail page opened from the grid tab closes with one back press, and the grid stays
        // visible.
        tap(grid.binding.recyclerView.row(0))
        act.onBackPressed(); idle(50)
        assertTrue(grid.isVisible)
        assertTrue(act.tab(R.id.rbHome).isVisible)

        val mine = act.tab(R.id.rbProfile) as MarketProfileFragment
        tap(mine.binding.aboutButton)
        val about = act.top<MarketAboutFragment>()
        // The action bar's back button removes the about page just as system back would.
        tap(about.binding.actionBar.backButton)
        assertFalse(about.isAdded)
        // Opens the videos page by tag and factory, since the profile page has no button for it
        // here.
        act.navigateFragment(MarketVideosFragment::class.java.name, { MarketVideosFragment() }); idle(50)
        val videos = act.top<MarketVideosFragment>()
        tap(videos.binding.actionBar.backButton)
        assertFalse(videos.isAdded)
        tap(mine.binding.unregisterButton)
        val unregister = act.top<MarketUnregisteredFragment>()
        // System back removes the unregister page and leaves profile showing.
        act.onBackPressed(); idle(50)
        assertFalse(unregister.isAdded)
        assertTrue(mine.isVisible)
        // the pages beneath are left as they were
        assertTrue(act.tab(R.id.rbHome).isVisible)
        assertTrue(act.tab(R.id.rbProfile).isVisible)

        // With no page left open, back falls through to the exit double-press: the first press
        // only toasts.
        ShadowToast.reset()
        act.onBackPressed()
        assertEquals(act.getString(R.string.app_backToast), toast())
        assertFalse(act.isFinishing)
    }
}
