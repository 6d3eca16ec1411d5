package unnamed

import androidx.lifecycle.LifecycleOwner
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle
import com.welreno.medical.expert.base.BaseActivity
import com.welreno.medical.expert.base.BaseFragment
import com.welreno.medical.expert.http.BaseResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Runs the request on the io thread and delivers on the main thread until the owner (a
 * BaseActivity or BaseFragment) is destroyed; with isLoading, the owner's progress dialog shows
 * loadingMsg while the request runs.
 */
class LifecycleTransformer<T>(
    private val owner: LifecycleOwner,
    private val isLoading: Boolean = false,
    private val loadingMsg: String = ""
) : ObservableTransformer<BaseResponse<T>, BaseResponse<T>> {

    override fun apply(upstream: Observable<BaseResponse<T>>): ObservableSource<BaseResponse<T>> =
        upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progress(true) }
            .doFinally { progress(false) }
            .compose(AndroidLifecycle.createLifecycleProvider(owner).bindToLifecycle())

    private fun progress(show: Boolean) {
        if (!isLoading) return
        when (owner) {
            is BaseActivity -> if (show) owner.showProgressDialog(loadingMsg) else owner.dismissProgressDialog()
            is BaseFragment -> if (show) owner.showProgressDialog(loadingMsg) else owner.dismissProgressDialog()
        }
    }
}
