/*
 * Turns stream failures into a string code and a message for subclasses. onError(Throwable)
 * records the throwable, then uses the HTTP status as the code for an HttpException and the
 * unknown-error code otherwise. onError(code, e) then picks a message by checking network state
 * first, then code ranges, then exception type, and hands both to onInnerError.
 */
package unnamed

import com.sysato.networklib.ContextManager
import com.sysato.networklib.exception.ErrorCollector
import com.sysato.utils.NetworkUtil
import com.google.gson.JsonParseException
import io.reactivex.observers.DisposableObserver
import retrofit2.HttpException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

abstract class BaseObserver<T> : DisposableObserver<T>() {
  override fun onNext(t: T) {

  }

  override fun onComplete() {

  }

  override fun onError(t: Throwable) {
    ErrorCollector.collect(t);
    if (t is HttpException) {
      onError(t.code(), t)
    } else {
      onError(ApiErrorMessages.unknownErrorCode, t)
    }
    t.printStackTrace()
  }

  /**
   * 统一异常处理，将错误码和异常映射为错误信息。
   * @param code 服务端请求响应的错误码
   * @param e 异常
   */
  protected fun onError(code: Int, e: Throwable?) {
    val cause = e?.cause;
    val context = ContextManager.context
    // Order matters: offline beats any code, and 5xx must be tested before 4xx because code >= 400
    // also holds for 500. For example, 503 with the network up gives the 500 message and 404 gives
    // the 400 message. With no context, the network check is skipped.
    val errorMsg: String = if (context != null && !NetworkUtil.isNetworkAvailable(context)) {
      ApiErrorMessages.connectException
    } else if (code >= 500) {
      ApiErrorMessages.server500Exception
    } else if (code >= 400) {
      ApiErrorMessages.server400Exception
    } else if (e is SocketTimeoutException || cause is SocketTimeoutException) {
      ApiErrorMessages.timeoutException
    } else if ((e is InterruptedIOException || cause is InterruptedIOException) && "timeout" == e?.message) {
      ApiErrorMessages.timeoutException
    } else if (e is ConnectException || cause is ConnectException) {
      ApiErrorMessages.connectException
    } else if (e is UnknownHostException || cause is UnknownHostException) {
      ApiErrorMessages.dnsException
    } else if (e is JsonParseException) {
      //json解析错误
      ApiErrorMessages.jsonParseException
    } else {
      ApiErrorMessages.otherException
    }
    // The numeric code is passed on as text, so 404 becomes "404".
    onInnerError(code.toString(), errorMsg)
  }

  internal abstract fun onInnerError(errorCode: String, errorMsg: String)
}
