/*
 * Tests the user cache under Robolectric: saving a user with a token logs them in and writes the
 * user as JSON, isVip needs a login, the flag and a future expiry, and the read time counts only
 * today. Each test starts logged out, because reset calls logout before it.
 */
package user

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.welveno.novel.bean.UserBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserCacheTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun reset() = UserCache.logout()

    @Test
    fun aUserWithATokenIsLoggedInAndIsReadBackFromTheSavedJson() {
        assertFalse(UserCache.isLoggedIn(context))
        UserCache.saveUser(context, UserBean(id = 7, token = "t7"))
        // Screens read the saved user straight from these preferences.
        val json = context.getSharedPreferences("user_info_bean_json", 0).getString("user_info_bean_json", "")
        assertEquals("t7", Gson().fromJson(json, UserBean::class.java).token)

        // Clearing the in-memory user makes getUser load it again from the preferences, so getting
        // id 7 back proves the JSON round trip.
        UserCache.userBean = null
        assertEquals(7, UserCache.getUser(context).id)
        assertTrue(UserCache.isLoggedIn(context))

        UserCache.logout()
        assertFalse(UserCache.isLoggedIn(context))
    }

    @Test
    fun vipNeedsLoginTheFlagAndAnExpiryStillAhead() {
        UserCache.saveUser(context, UserBean(isVip = 1, vipExpireTime = "2999-01-01 00:00:00"))
        // The flag and an expiry far ahead are not enough here, because this user has no token and
        // so is not logged in.
        assertFalse(UserCache.isVip(context))

        UserCache.saveUser(context, UserBean(token = "t", isVip = 1, vipExpireTime = "2999-01-01 00:00:00"))
        assertTrue(UserCache.isVip(context))

        // An expiry in the past, and then a flag of 0, each turn VIP off again.
        UserCache.saveVipStatus(1, "2000-01-01")
        assertFalse(UserCache.isVip(context))

        UserCache.saveVipStatus(0, "2999-01-01")
        assertFalse(UserCache.isVip(context))
    }

    @Test
    fun readTimeCountsOnlyToday() {
        UserCache.saveReadTime(UserCache.ReadTime(25, System.currentTimeMillis()))
        assertEquals(25, UserCache.readTimeInfo().time)

        // A time stamped a day earlier counts as another day, so today's total reads 0.
        UserCache.saveReadTime(UserCache.ReadTime(25, System.currentTimeMillis() - 86_400_000L))
        assertEquals(0, UserCache.readTimeInfo().time)
    }
}
