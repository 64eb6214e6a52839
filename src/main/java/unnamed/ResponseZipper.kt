/*
 * Combines several HTTP response streams into one result and hands it to a typed callback. Each
 * zip overload wraps its sources with Observable.zip, which waits for one item from every source
 * and packs the responses into one array in argument order. It then converts its ZipNCallback
 * through ZipFunctions.toFunction into a FitFunction over that array. Finally it calls
 * toSubscribe, which gives the FitFunction and task name to the ZipObserver and then subscribes
 * it.
 */
package unnamed

import com.sysato.networklib.entity.HttpResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import io.reactivex.functions.Function5
import io.reactivex.functions.Function6
import io.reactivex.functions.Function7
import io.reactivex.functions.Function8
import io.reactivex.functions.Function9
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 *
 *Describe: 请求合并类
 */
object ResponseZipper {

    /**
     * 合并两个请求的方法，与接口合并资助类&合并结果回调类
     *
     * @param taskName 任务名
     * @param source1  接口观察器1
     * @param source2  接口观察器2
     * @param zipDisposableObserver zip观察者
     * @param function2   zip结果回调
     */
    @JvmStatic
    fun <T1, T2> zip(taskName: String, source1: ObservableSource<HttpResponse<T1>>, source2: ObservableSource<HttpResponse<T2>>, zipDisposableObserver: ZipObserver<Any>, function2: Zip2Callback<T1, T2>) {
        // Observable.zip pairs the nth emission of every source, so if source1 emits r1 and
        // source2 emits r2 the lambda yields [r1, r2]. An error from either source ends the
        // combined stream, and the stream stops once either source completes without a partner
        // item.
        val observable = Observable.zip(source1, source2, BiFunction { t1, t2 -> arrayOf(t1, t2) })
        // The array keeps the HttpResponse wrappers in argument order, so the function built from
        // function2 must read index 0 as the T1 response and index 1 as the T2 response.
        toSubscribe(taskName, observable, zipDisposableObserver, ZipFunctions.toFunction(function2))
    }


    /**
     * 合并三个请求的方法，与接口合并资助类&合并结果回调类
     *
     * @param taskName 任务名
     * @param source1  接口观察器1
     * @param source2  接口观察器2
     * @param source3  接口观察器3
     * @param zipDisposableObserver zip观察者
     * @param function3   zip结果回调
     * */
    @JvmStatic
    fun <T1, T2, T3> zip(taskName: String, source1: ObservableSource<HttpResponse<T1>>, source2: ObservableSource<HttpResponse<T2>>, source3: ObservableSource<HttpResponse<T3>>, zipDisposableObserver: ZipObserver<Any>, function3: Zip3Callback<T1, T2, T3>) {
        // Function3 is written fully qualified because only Function4 to Function9 are imported;
        // the lambda builds [r1, r2, r3] once each source has an item waiting.
        val observable = Observable.zip(source1, source2, source3, io.reactivex.functions.Function3 { t1, t2, t3 -> arrayOf(t1, t2, t3) })
        // Nothing runs until toSubscribe calls subscribe.
        toSubscribe(taskName, observable, zipDisposableObserver, ZipFunctions.toFunction(function3))
    }


    /**
     * 合并四个请求的方法，与接口合并资助类&合并结果回调类
     *
     * @param taskName 任务名
     * @param source1  接口观察器1
     * @param source2  接口观察器2
     * @param source3  接口观察器3
     * @param source4  接口观察器4
     * @param zipDisposableObserver zip观察者
     * @param function4   zip结果回调
     * */
    @JvmStatic
    fun <T1, T2, T3, T4> zip(taskName: String, source1: ObservableSource<HttpResponse<T1>>, source2: ObservableSource<HttpResponse<T2>>, source3: ObservableSource<HttpResponse<T3>>, source4: ObservableSource<HttpResponse<T4>>, zipDisposableObserver: ZipObserver<Any>, function4: Zip4Callback<T1, T2, T3, T4>) {
        // A source that never emits holds back the whole result, since zip needs one item from
        // every source.
        val observable = Observable.zip(source1, source2, source3, source4, Function4 { t1, t2, t3, t4 -> arrayOf(t1, t2, t3, t4) })
        toSubscribe(taskName, observable, zipDisposableObserver, ZipFunctions.toFunction(function4))
    }


    /**
     * 合并五个请求的方法，与接口合并资助类&合并结果回调类
     *
     * @param taskName 任务名
     * @param source1  接口观察器1
     * @param source2  接口观察器2
     * @param source3  接口观察器3
     * @param source4  接口观察器4
     * @param source5  接口观察器5
     * @param zipDisposableObserver zip观察者
     * @param function5   zip结果回调
     * */
    @JvmStatic
    fun <T1, T2, T3, T4, T5> zip(taskName: String, source1: ObservableSource<HttpResponse<T1>>, source2: ObservableSource<HttpResponse<T2>>, source3: ObservableSource<HttpResponse<T3>>, source4: ObservableSource<HttpResponse<T4>>, source5: ObservableSource<HttpResponse<T5>>, zipDisposableObserver: ZipObserver<Any>, function5: Zip5Callback<T1, T2, T3, T4, T5>) {
        // Responses land at indexes 0 to 4 in the order the sources were passed, whichever request
        // finishes first.
        val observable = Observable.zip(source1, source2, source3, source4, source5, Function5 { t1, t2, t3, t4, t5 -> arrayOf(t1, t2, t3, t4, t5) })
        toSubscribe(taskName, observable, zipDisposableObserver, ZipFunctions.toFunction(function5))
    }


    /**
     * 合并六个请求的方法，与接口合并资助类&合并结果回调类
     *
     * @param taskName 任务名
     * @param source1  接口观察器1
     * @param source2  接口观察器2
     * @param source3  接口观察器3
     * @param source4  接口观察器4
     * @param source5  接口观察器5
     * @param source6  接口观察器6
     * @param zipDisposableObserver zip观察者
     * @param function6   zip结果回调
     * */
    @JvmStatic
    fun <T1, T2, T3, T4, T5, T6> zip(taskName: String, source1: ObservableSource<HttpResponse<T1>>, source2: ObservableSource<HttpResponse<T2>>, source3: ObservableSource<HttpResponse<T3>>, source4: ObservableSource<HttpResponse<T4>>, source5: ObservableSource<HttpResponse<T5>>, source6: ObservableSource<HttpResponse<T6>>, zipDisposableObserver: ZipObserver<Any>, function6: Zip6Callback<T1, T2, T3, T4, T5, T6>) {
        // The lambda does no unwrapping, so any check of each HttpResponse is left to the function
        // built from function6 or to the observer.
        val observable = Observable.zip(source1, source2, source3, source4, source5, source6, Function6 { t1, t2, t3, t4, t5, t6 -> arrayOf(t1, t2, t3, t4, t5, t6) })
        // The caller's observer is reused; toSubscribe overwrites any fit function and task name
        // it already held.
        toSubscribe(taskName, observable, zipDisposableObserver, ZipFunctions.toFunction(function6))
    }


    /**
     * 合并七个请求的方法，与接口合并资助类&合并结果回调类
     *
     * @param taskName 任务名
     * @param source1  接口观察器1
     * @param source2  接口观察器2
     * @param source3  接口观察器3
     * @param source4  接口观察器4
     * @param source5  接口观察器5
     * @param source6  接口观察器6
     * @param zipDisposableObserver zip观察者
     * @param function7   zip结果回调
     * */
    @JvmStatic
    fun <T1, T2, T3, T4, T5, T6, T7> zip(taskName: String, source1: ObservableSource<HttpResponse<T1>>, source2: ObservableSource<HttpResponse<T2>>, source3: ObservableSource<HttpResponse<T3>>, source4: ObservableSource<HttpResponse<T4>>, source5: ObservableSource<HttpResponse<T5>>, source6: ObservableSource<HttpResponse<T6>>, source7: ObservableSource<HttpResponse<T7>>, zipDisposableObserver: ZipObserver<Any>, function7: Zip7Callback<T1, T2, T3, T4, T5, T6, T7>) {
        // The result array has length 7, with source7's response at index 6.
        val observable = Observable.zip(source1, source2, source3, source4, source5, source6, source7, Function7 { t1, t2, t3, t4, t5, t6, t7 -> arrayOf(t1, t2, t3, t4, t5, t6, t7) })
        toSubscribe(taskName, observable, zipDisposableObserver, ZipFunctions.toFunction(function7))
    }


    /**
     * 合并八个请求的方法，与接口合并资助类&合并结果回调类
     *
     * @param taskName 任务名
     * @param source1  接口观察器1
     * @param source2  接口观察器2
     * @param source3  接口观察器3
     * @param source4  接口观察器4
     * @param source5  接口观察器5
     * @param source6  接口观察器6
     * @param zipDisposableObserver zip观察者
     * @param function8   zip结果回调
     * */
    @JvmStatic
    fun <T1, T2, T3, T4, T5, T6, T7, T8> zip(taskName: String, source1: ObservableSource<HttpResponse<T1>>, source2: ObservableSource<HttpResponse<T2>>, source3: ObservableSource<HttpResponse<T3>>, source4: ObservableSource<HttpResponse<T4>>, source5: ObservableSource<HttpResponse<T5>>, source6: ObservableSource<HttpResponse<T6>>, source7: ObservableSource<HttpResponse<T7>>, source8: ObservableSource<HttpResponse<T8>>, zipDisposableObserver: ZipObserver<Any>, function8: Zip8Callback<T1, T2, T3, T4, T5, T6, T7, T8>) {
        val observable = Observable.zip(source1, source2, source3, source4, source5, source6, source7, source8, Function8 { t1, t2, t3, t4, t5, t6, t7, t8 -> arrayOf(t1, t2, t3, t4, t5, t6, t7, t8) })
        toSubscribe(taskName, observable, zipDisposableObserver, ZipFunctions.toFunction(function8))
    }


    /**
     * 合并九个请求的方法，与接口合并资助类&合并结果回调类
     *
     * @param taskName 任务名
     * @param source1  接口观察器1
     * @param source2  接口观察器2
     * @param source3  接口观察器3
     * @param source4  接口观察器4
     * @param source5  接口观察器5
     * @param source6  接口观察器6
     * @param zipDisposableObserver zip观察者
     * @param function9   zip结果回调
     * */
    @JvmStatic
    fun <T1, T2, T3, T4, T5, T6, T7, T8, T9> zip(taskName: String, source1: ObservableSource<HttpResponse<T1>>, source2: ObservableSource<HttpResponse<T2>>, source3: ObservableSource<HttpResponse<T3>>, source4: ObservableSource<HttpResponse<T4>>, source5: ObservableSource<HttpResponse<T5>>, source6: ObservableSource<HttpResponse<T6>>, source7: ObservableSource<HttpResponse<T7>>, source8: ObservableSource<HttpResponse<T8>>, source9: ObservableSource<HttpResponse<T9>>, zipDisposableObserver: ZipObserver<Any>, function9: Zip9Callback<T1, T2, T3, T4, T5, T6, T7, T8, T9>) {
        // Nine is the widest fixed-arity Observable.zip overload; source9's response ends up at
        // index 8.
        val observable = Observable.zip(source1, source2, source3, source4, source5, source6, source7, source8, source9, Function9 { t1, t2, t3, t4, t5, t6, t7, t8, t9 -> arrayOf(t1, t2, t3, t4, t5, t6, t7, t8, t9) })
        toSubscribe(taskName, observable, zipDisposableObserver, ZipFunctions.toFunction(function9))
    }


    /**
     * 公共订阅方法
     *
     * @param zipObserver ZipObserver
     */
    private fun toSubscribe(taskName: String, observable: Observable<*>, zipObserver: ZipObserver<Any>?, fitFunction: FitFunction<in Array<Any?>>) {
        // The parameter is shadowed by a var so that a null argument can be replaced below.
        var zipObserver = zipObserver
        // With no observer given, a new ZipObserver is created so the chain still has a subscriber
        // that receives the fit function.
        if (zipObserver == null) {
            zipObserver = ZipObserver()
        }
        // These are set before subscribe, so they are already in place when the first emission or
        // error reaches the observer.
        zipObserver.setFitFunction(fitFunction)
        zipObserver.setTaskName(taskName)
        // Subscription and disposal run on the Schedulers.io() scheduler, and events reach
        // zipObserver through AndroidSchedulers.mainThread(). retry(0) resubscribes zero times,
        // so the first error from any source goes straight to the observer.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(0)
                .subscribe(zipObserver)
    }

}
