package unnamed

import android.content.res.Resources

object DensityUtils {
    fun dp(value: Float): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
