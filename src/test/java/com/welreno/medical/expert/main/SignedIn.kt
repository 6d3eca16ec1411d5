/*
 * Gives the Robolectric tests a signed-in session and ways to wait for and reach views. signIn
 * restores the backend's seed state and saves a real login. idleUntil waits for background Rx
 * results while running main-thread callbacks. row and withId find views inside lists and layouts.
 */
package com.welreno.medical.expert.main

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import unnamed.ApiClient
import unnamed.ApiService
import unnamed.UserSession

/** Fresh backend state and doctor 13800138000 signed in by SMS code, as the login screens do. */
fun signIn() {
    Backend.start().reset()
    val api = ApiClient.createService(ApiService::class.java)
    api.sendLoginCode("13800138000", "0086", null).blockingFirst()
    val code = Backend.lastCode("13800138000")
    UserSession.saveLogin(api.loginByCode(mapOf("phoneNumber" to "13800138000", "countryCode" to "0086", "code" to code)).blockingFirst().data!!)
}

/** Runs the main looper until the Rx IO work shows [done], for up to five seconds. */
fun idleUntil(done: () -> Boolean) {
    // 100 rounds of at most 50 ms of sleep make up the five seconds. Each round idles first, so
    // callbacks that the IO thread has posted run before done is checked.
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(50)
    }
    fail("timed out")
}

/** The row at [position], after a layout pass. */
fun RecyclerView.row(position: Int): View {
    // A detached RecyclerView binds no rows until it is measured and laid out, so it gets a fixed
    // 480×2000 px pass first. A position below that height still has no holder, and the !! fails
    // the test.
    measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 480, 2000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Every view under this one (itself included) with [id], in layout order. */
fun View.withId(id: Int): List<View> = (if (this.id == id) listOf(this) else listOf()) +
    ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).withId(id) } } ?: listOf())
