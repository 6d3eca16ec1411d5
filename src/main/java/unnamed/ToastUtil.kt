package unnamed

import android.widget.Toast
import com.welreno.medical.expert.base.MyApplication

object ToastUtil {
    @JvmStatic
    fun show(msg: String?) {
        Toast.makeText(MyApplication.context, msg, Toast.LENGTH_SHORT).show()
    }
}
