/*
 * Subscribes an HTTP response stream with upstream work on IoSchedulers.io() and results delivered
 * on AndroidSchedulers.mainThread(), so the observer's callbacks can touch views.
 */
package unnamed

import com.sysato.networklib.entity.HttpResponse
import io.reactivex.Observable

fun <T> Observable<HttpResponse<T>>.toSubscribe(apiDisposableObserver: ResponseObserver<T>) {
    this.subscribeOn(IoSchedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(apiDisposableObserver)

}
