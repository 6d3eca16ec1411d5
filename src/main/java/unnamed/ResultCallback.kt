package unnamed

import com.welreno.medical.expert.http.BaseResponse
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException
import java.io.IOException

/**
 * Code 200 goes to onSuccess with the data; any other code to onFail with the server's message.
 * A request that cannot reach the server fails with 502, an HTTP error with its status.
 */
abstract class ResultCallback<T> : Observer<BaseResponse<T>> {

    abstract fun onSuccess(data: T?)

    abstract fun onFail(code: Int, msg: String?)

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(response: BaseResponse<T>) {
        if (response.code == 200) onSuccess(response.data) else onFail(response.code, response.msg)
    }

    override fun onError(e: Throwable) {
        onFail(
            when (e) {
                is HttpException -> e.code()
                is IOException -> 502
                else -> -1
            }, e.message
        )
    }

    override fun onComplete() {
    }
}
