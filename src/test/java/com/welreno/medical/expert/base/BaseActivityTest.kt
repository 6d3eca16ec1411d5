package com.welreno.medical.expert.base

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.welreno.medical.expert.R
import org.junit.Assert.*
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BaseActivityManager

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    private fun screen() = Robolectric.buildActivity(TestScreen::class.java).setup().get()

    @Test
    fun titleBarShowsTitleAndBackCloses() {
        val screen = screen()
        assertEquals("Settings", screen.mBaseBinding.titleBar.tvTitle.text.toString())
        assertTrue(screen.mBaseBinding.root.isShown)
        screen.mBaseBinding.titleBar.vBack.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun secondTapWithinThrottleIsDropped() {
        val screen = screen()
        val button = screen.mBaseBinding.titleBar.tvTitle
        screen.onClick(button)
        screen.onClick(button)
        assertEquals(1, screen.safeClicks)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.onClick(button)
        assertEquals(2, screen.safeClicks)
    }

    @Test
    fun loadingDialogShowsAndGoes() {
        val screen = screen()
        screen.showProgressDialog("加载中")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.findFragmentByTag("BaseActivity") as DialogFragment
        assertTrue(dialog.dialog!!.isShowing)
        assertEquals("加载中", dialog.requireView().findViewById<TextView>(R.id.tv_load_content).text.toString())
        screen.dismissProgressDialog()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.supportFragmentManager.findFragmentByTag("BaseActivity"))
    }

    @Test
    fun activityManagerKeepsAndFinishesItsStack() {
        BaseActivityManager.activities?.clear()
        val main = screen().apply { mClassType = BaseActivity.CLASS_MAIN }
        val login = screen()
        val top = screen()
        assertEquals(listOf(main, login, top), BaseActivityManager.activities)
        assertTrue(BaseActivityManager.hasMainActivity())
        BaseActivityManager.finishAllExceptLast()
        assertTrue(main.isFinishing && login.isFinishing)
        assertFalse(top.isFinishing)
        assertFalse(BaseActivityManager.hasMainActivity())
        BaseActivityManager.finishAllActivities()
        assertTrue(top.isFinishing)
        assertTrue(BaseActivityManager.activities.isEmpty())
    }
}
