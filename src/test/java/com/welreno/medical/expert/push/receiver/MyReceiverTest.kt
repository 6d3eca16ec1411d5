/*
 * Checks what tapping a push notification does. click fakes the broadcast JPush sends when a
 * notification is opened, lets the app's receiver handle it, and returns the next activity the
 * application was asked to start. A type of 1 must open MainActivity on tab 3, and a url must open
 * MainActivity with that URL as its data. Extra text that is not valid JSON must start nothing.
 */
package com.welreno.medical.expert.push.receiver

import android.content.Intent
import android.os.Looper
import com.welreno.medical.expert.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyReceiverTest {

    /** Sends the notification-click broadcast as JPush does and returns the activity it started. */
    private fun click(extra: String): Intent? {
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA", extra))
        // The broadcast is delivered through the main looper, so no activity has been started
        // until it is idled.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun typeOneOpensMainOnTabThree() {
        val i = click("""{"type":"1"}""")!!
        assertEquals(MainActivity::class.java.name, i.component!!.className)
        assertEquals(3, i.getBundleExtra("bundle")!!.getInt("tab"))
    }

    @Test
    fun urlOpensMainWithIt() {
        val i = click("""{"url":"http://localhost:8090/notice?id=7"}""")!!
        assertEquals(MainActivity::class.java.name, i.component!!.className)
        assertEquals("http://localhost:8090/notice?id=7", i.dataString)
    }

    @Test
    fun badExtraOpensNothing() {
        assertNull(click("{type"))
    }
}
