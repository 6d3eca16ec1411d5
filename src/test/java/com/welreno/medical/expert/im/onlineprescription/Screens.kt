/*
 * Test helpers that drive screens the way a user does and wait for asynchronous answers. start
 * builds an activity from a copy of its intent made through a Parcel. next checks and starts the
 * screen another one launched and remembers the intent it was launched with. back later uses that
 * stored intent to deliver the child's result. The waits run the paused main looper and sleep in
 * real time, because answers from the Backend arrive from other threads.
 */
package com.welreno.medical.expert.im.onlineprescription

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.welreno.medical.expert.R
import com.welreno.medical.expert.base.TestScreen
import com.welreno.medical.expert.model.InquiryRecipelInfoResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.RuntimeEnvironment
import unnamed.ApiClient
import unnamed.ApiService
import java.time.Duration

/** Drives the prescription screens as a doctor would: taps, typed text, screens started and their results. */
open class Screens {
    /**
     * Maps each screen started through next to its launch intent. back needs that intent to route
     * the result, so a child not opened through next gets null here.
     */
    private val requests = HashMap<Activity, Intent>()
    /**
     * A single lazily built TestScreen per test instance. It serves only as the Context for
     * building intents.
     */
    val host: TestScreen by lazy { Robolectric.buildActivity(TestScreen::class.java).setup().get() }
    /**
     * Builds a new service on each read. The helpers below call it directly to query the Backend.
     */
    val api: ApiService get() = ApiClient.createService(ApiService::class.java)

    fun reset() = Backend.start().reset()

    /**
     * The activity gets a parceled copy of the intent, so serialized extras arrive as new objects,
     * just as they would from another screen.
     */
    fun <T : Activity> start(cls: Class<T>, intent: Intent): T = Robolectric.buildActivity(cls, parceled(intent)).setup().get()

    /** The intent as another screen receives it: extras go through a Parcel, as between processes' screens. */
    private fun parceled(intent: Intent?): Intent? = intent?.let {
        val p = Parcel.obtain()
        it.writeToParcel(p, 0)
        // The position must be rewound to 0 after writing, or createFromParcel would read past the
        // data just written.
        p.setDataPosition(0)
        Intent.CREATOR.createFromParcel(p).also { p.recycle() }
    }

    /** The screen `from` started last, which must be a `cls`. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // nextStartedActivity removes the intent from the shadow's queue, so each started screen
        // can be consumed only once.
        val started = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, started.component!!.className)
        return start(cls, started).also { requests[it] = started }
    }

    /** Hands the result `child` finished with back to `to`. */
    fun back(to: Activity, child: Activity) {
        // The result intent is parceled too, so the parent reads copies rather than the child's
        // own objects.
        shadowOf(to).receiveResult(requests[child], shadowOf(child).resultCode, parceled(shadowOf(child).resultIntent))
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls up to 100 times, idling the looper and then sleeping 50 ms, which gives about 5 s of
     * real time. On timeout it reports the latest toast, which is usually the screen's error.
     */
    fun waitUntil(what: () -> Boolean) {
        for (i in 0 until 100) {
            idle()
            if (what()) return
            Thread.sleep(50)
        }
        fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast())
    }

    /** A tap past the screens' double-tap throttle. */
    fun tap(v: View) {
        // Moves the looper clock one second ahead first, so consecutive taps never fall inside the
        // screens' repeat-click window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        v.performClick()
        idle()
    }

    fun tap(a: Activity, id: Int) = tap(a.findViewById<View>(id))

    /** Pulls `list` down to refresh, waiting until its spinner has gone back. */
    fun refresh(list: RecyclerView) {
        val layout = list.parent as SmartRefreshLayout
        // autoRefresh returns false if the layout did not start refreshing. Each poll then moves
        // the clock 200 ms so the spinner's animation can finish.
        assertTrue(layout.autoRefresh())
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); layout.state == RefreshState.None }
    }

    /** Drags `list`, scrolled to its end, further up with a finger (the gesture that asks for its next page), and waits until its spinner has gone back. */
    fun pullUp(list: RecyclerView) {
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle()
        val layout = list.parent as SmartRefreshLayout
        // All events share one down time. Ten moves of 30 px each, 16 ms apart, drag the finger up
        // 300 px in total, and the lift comes at 200 ms.
        val (x, y, t) = Triple(layout.width / 2f, layout.height / 2f, SystemClock.uptimeMillis())
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 16L * i, MotionEvent.ACTION_MOVE, x, y - 30f * i, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 300f, 0))
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); layout.state == RefreshState.None }
    }

    fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** Row `i` of a list once it shows, laid out if its window has not done so. */
    fun row(list: RecyclerView, i: Int): View {
        waitUntil { (list.adapter?.itemCount ?: 0) > i }
        if (list.findViewHolderForAdapterPosition(i) == null) {
            // If the row is not bound, the list is measured 1080 px wide and at most 4000 px tall
            // and laid out again. A row beyond that height still has no holder, and the !! below
            // fails.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
        }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    fun row(a: Activity, listId: Int, i: Int) = row(a.findViewById(listId), i)

    /** Picks `value` from the unit or frequency popup open last. */
    fun pick(value: String) {
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        // Takes the popup's first child as the option list and compares each row's tv_unit text.
        // It taps the first match and returns.
        val list = (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ViewGroup).getChildAt(0) as RecyclerView
        for (i in 0 until list.adapter!!.itemCount) {
            val v = row(list, i)
            if (v.findViewById<TextView>(R.id.tv_unit).text == value) return tap(v)
        }
        fail("no $value")
    }

    /** Completes a medicine's usage on the edit screen and confirms. */
    fun completeUsage(edit: EditMedicineActivity, vararg taps: Int): EditMedicineActivity {
        // Taps each option in the order given, then confirms. Returning the screen lets a call be
        // passed straight to back.
        for (id in taps) tap(edit, id)
        tap(edit, R.id.tv_sure)
        return edit
    }

    /**
     * Blocks until the first answer and fails if that answer has no data.
     */
    fun recipel(id: Long): InquiryRecipelInfoResponse = api.getInquiryRecipelInfo(id).blockingFirst().data!!
}
