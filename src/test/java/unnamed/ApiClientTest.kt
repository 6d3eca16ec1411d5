/*
 * Runs real ApiService calls against the local backend through LifecycleTransformer and
 * ResultCallback on a TestScreen activity. call subscribes, then polls the main looper until done
 * stores a result. It asserts that the loading dialog was showing when the answer came and is gone
 * afterwards. Data from a successful call is returned as is, and a failure comes back as a "code
 * message" string.
 */
package unnamed

import android.os.Looper
import backend.Backend
import com.welreno.medical.expert.base.TestScreen
import com.welreno.medical.expert.model.CountryBean
import io.reactivex.rxjava3.core.Observable
import com.welreno.medical.expert.http.BaseResponse
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private lateinit var screen: TestScreen
    private var result: Any? = null
    private var dialogShown = false

    @Before
    fun setUp() {
        Backend.start()
        screen = Robolectric.buildActivity(TestScreen::class.java).setup().get()
    }

    private fun <T> call(request: Observable<BaseResponse<T>>): Any? {
        request.compose(LifecycleTransformer(screen, true, "加载中")).subscribe(object : ResultCallback<T>() {
            override fun onSuccess(data: T?) {
                done(data)
            }

            override fun onFail(code: Int, msg: String?) {
                done("$code $msg")
            }
        })
        for (i in 0 until 100) {
            if (result != null) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(dialogShown)
        assertNull(screen.supportFragmentManager.findFragmentByTag("BaseActivity"))
        return result
    }

    private fun done(value: Any?) {
        // dialogShown is true only if the loading dialog, added under the tag BaseActivity, is
        // still attached at the moment the callback runs.
        dialogShown = screen.supportFragmentManager.findFragmentByTag("BaseActivity") != null
        result = value
    }

    @Test
    fun callGetsTheServersData() {
        val countries = call(ApiClient.createService(ApiService::class.java).getCountryList(ApiClient.yiliaoApiUrl))
        assertEquals("+86", (countries as List<*>).map { it as CountryBean }.first { it.country == "中国" }.prefix)
    }

    @Test
    fun failingCallReachesOnFailWithCodeAndMessage() {
        val login = mapOf("phoneNumber" to "13800138000", "countryCode" to "0086", "password" to "wrong")
        assertEquals("400 密码错误", call(ApiClient.createService(ApiService::class.java).loginByPassword(login)))
        // result is cleared so that the next call's loop waits for its own answer instead of
        // breaking at once on the first one.
        result = null
        // No server answers at this base URL, so the call cannot connect. onFail must still be
        // reached, with a message that starts with code 502.
        val offline = ApiClient.createServiceWithBaseUrl(ApiService::class.java, "http://localhost:1/")
        assertTrue((call(offline.getUserInfo()) as String).startsWith("502 "))
    }
}
