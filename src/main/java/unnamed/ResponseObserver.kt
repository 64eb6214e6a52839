/*
 * Unwraps an HttpResponse envelope: a "SUCCESS" status sends its content to onSuccess, and any
 * other status sends its code and message to onError. onEnd runs after either path, including
 * stream errors.
 */
package unnamed

import com.sysato.networklib.entity.HttpResponse
import com.sysato.utils.LogUtils

open class ResponseObserver<T> : BaseObserver<HttpResponse<T>>() {

  open fun onSuccess(t: T?) {

  }

  open fun onError(errorCode: String?, errorMsg: String?) {

  }

  open fun onEnd() {

  }


  override fun onNext(httpResponse: HttpResponse<T>) {
    if ("SUCCESS" == httpResponse.status) {
      onSuccess(httpResponse.content)
    } else {
      onError(httpResponse.errorCode, httpResponse.errorMsg)
    }
    onEnd()
  }

  override fun onError(t: Throwable) {
    super.onError(t)
  }

  override fun onComplete() {

  }

  /**
   * Stream errors arrive here through BaseObserver and are logged, then follow the same callbacks
   * as a failed envelope.
   */
  override fun onInnerError(errorCode: String, errorMsg: String) {
    LogUtils.e("Sysato-Network-Error", "errorCode=" + errorCode + ", errorMsg=" + errorMsg)
    onError(errorCode, errorMsg)
    onEnd()
  }
}
