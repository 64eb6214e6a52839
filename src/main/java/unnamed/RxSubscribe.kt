/*
 * Subscribes an HTTP response stream with upstream work on Schedulers.io() and results delivered
 * on AndroidSchedulers.mainThread(), so the observer's callbacks can touch views.
 */
package unnamed

import com.sysato.networklib.entity.HttpResponse
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

fun <T> Observable<HttpResponse<T>>.toSubscribe(apiDisposableObserver: ResponseObserver<T>) {
    this.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(apiDisposableObserver)

}

@Suppress("UNCHECKED_CAST")
@JvmName("toSubscribeObservable")
fun <T> toSubscribe(observable: Observable<HttpResponse<T>>, apiDisposableObserver: ResponseObserver<in T>) =
    observable.toSubscribe(apiDisposableObserver as ResponseObserver<T>)
