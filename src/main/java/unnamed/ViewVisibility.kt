package unnamed

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

object ViewVisibility {
    /** Taps closer together than this (ms) count as one. */
    private const val CLICK_INTERVAL = 500L
    private val lastClicks = WeakHashMap<View, Long>()

    fun visible(v: View) {
        v.visibility = View.VISIBLE
    }

    fun gone(v: View) {
        v.visibility = View.GONE
    }

    /**
     * False for a tap on v that follows its last allowed tap within CLICK_INTERVAL.
     */
    fun isClickAllowed(v: View): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - (lastClicks[v] ?: -CLICK_INTERVAL) < CLICK_INTERVAL) return false
        lastClicks[v] = now
        return true
    }
}

fun View.visible() = ViewVisibility.visible(this)

fun View.gone() = ViewVisibility.gone(this)
