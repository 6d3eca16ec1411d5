/*
 * Sends the badge-count broadcast naming this package and its launch activity.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat

/**
 * The unread count on the launcher icon: launchers that take the badge broadcast get the count;
 * elsewhere the badge follows the notifications, which a zero count clears.
 */
object BadgeHelper {
    @JvmStatic
    fun setBadgeCount(context: Context, count: Int) {
        // A count of zero or less clears every notification and is still broadcast as given, for
        // example 0 or -1.
        if (count <= 0) NotificationManagerCompat.from(context).cancelAll()
        // Without a launch activity, nothing is broadcast.
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component ?: return
        context.sendBroadcast(Intent("android.intent.action.BADGE_COUNT_UPDATE")
            .putExtra("badge_count", count)
            .putExtra("badge_count_package_name", context.packageName)
            .putExtra("badge_count_class_name", launcher.className))
    }
}
