/*
 * Tests app helpers: numeric version comparison, the common request headers appended as query
 * parameters to page URLs, the stored consent flag, and the permission policy picked by the
 * installed version. Host state is reset after each test, and the version test restores the real
 * app version in finally.
 */
package app.bootstrap

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.mivono.data_core.interceptor.Common
import com.mivono.data_core.share.CoreMMKV
import com.mivono.device.DeviceInfo
import com.quaroza.jnhy.Host
import com.quaroza.jnhy.entity.CommonConfig
import com.quaroza.jnhy.entity.PermissionConf
import com.quaroza.jnhy.entity.PermissionItem
import com.quaroza.jnhy.global.GlobalInstance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    @After
    fun forget() = Host.forget()

    @Test
    fun versionsCompareByNumericParts() {
        // Expected here: "1.2" equals "1.2.0", as a missing part counts as zero, and 10 beats 9 as
        // numbers, not as text.
        assertEquals(0, AppUtils.compareVersions("1.2", "1.2.0"))
        assertEquals(1, AppUtils.compareVersions("1.10.0", "1.9.9"))
        assertEquals(-1, AppUtils.compareVersions("1.0.0", "1.0.1"))
        // an unreadable part counts as the second being larger, unless an earlier part decided
        assertEquals(-1, AppUtils.compareVersions("1.a", "1.0"))
        // Here 2 beats 1 before the unreadable part is reached, so the result is 1.
        assertEquals(1, AppUtils.compareVersions("2.a", "1.0"))
    }

    @Test
    fun pagesGetTheCommonHeadersAsQuery() {
        Host.prepare()
        val page = Uri.parse(UrlParamsAppender.appendCommonParams("${NetworkConfig.BASE_URL}privacy.html"))
        assertEquals("/android_asset/web/privacy.html", page.path)
        assertEquals("480", page.getQueryParameter("pkgId"))
        assertEquals("com.quaroza.jnhy", page.getQueryParameter("pkg"))
        // The query names must be exactly the header keys, no more and no fewer.
        assertEquals(Common.headers.keys, page.queryParameterNames)
        val chat = UrlParamsAppender.appendCommonParams("https://chat.example/chat.html?staffid=1")
        // A URL that already has a query gets the params after "&", with no trailing "&" left.
        assertTrue(chat, chat.startsWith("https://chat.example/chat.html?staffid=1&") && !chat.endsWith("&"))
    }

    @Test
    fun consentIsKept() {
        Host.forget()
        assertFalse(AppUtils.isUserAgreed())
        AppUtils.markUserAgreed()
        assertTrue(AppUtils.isUserAgreed())
    }

    @Test
    fun permissionPolicyFollowsTheInstalledVersion() {
        Host.prepare()
        val version = DeviceInfo.appVersion
        // The version is forced to 1.1.0 so that the "all" policy for 1.1.0 applies; finally puts
        // the real one back for later tests.
        DeviceInfo.setAppVersion("1.1.0")
        try {
            GlobalInstance.commonConfig = CommonConfig(permissions = listOf(PermissionConf("all", "1.1.0", location = PermissionItem(apply = true))))
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            AppInitializer.requestPermissions(activity) {}
            // the policy for 1.1.0 asks for the location at most every two days
            assertTrue(CoreMMKV.mmkv.decodeLong("lastRequestLocation", 0L) > 0)
        } finally {
            DeviceInfo.setAppVersion(version)
        }
    }
}
