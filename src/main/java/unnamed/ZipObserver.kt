/*
 * Handles an array of HttpResponse results emitted at once. It collects each entry's content in
 * order and passes the array to the function given by setFitFunction, stopping at the first failed
 * entry. Both outcomes report a metric with the task name, a success flag and the time elapsed
 * since onStart, then call onEnd. setFitFunction and setTaskName must be called before results
 * arrive, since both fields are lateinit.
 */
package unnamed

import com.sysato.networklib.entity.HttpResponse
import com.sysato.utils.LogRouter
import androidx.collection.ArrayMap

open class ZipObserver<T> : BaseObserver<T>() {
  private lateinit var mFunction: FitFunction<in Array<Any?>>
  private val mMetricParams: ArrayMap<String, String> = ArrayMap(6)
  private var mStartTime: Long = 0;
  private lateinit var mTaskName: String;

  fun setFitFunction(f: FitFunction<in Array<Any?>>) {
    mFunction = f
  }

  fun setTaskName(taskName: String) {
    mTaskName = taskName
  }

  open fun onError(errorCode: String, errorMsg: String) {

  }

  open fun onEnd() {

  }

  override fun onStart() {
    super.onStart()
    mStartTime = System.currentTimeMillis()
  }

  override fun onNext(t: T) {
    // This is an unchecked cast: the emitted value must be an Array of HttpResponse, or it throws.
    val list: Array<HttpResponse<Any>> = t as Array<HttpResponse<Any>>
    val resultList = arrayOfNulls<Any>(list.size)
    for (i in list.indices) {
      if ("SUCCESS" == list[i].status) {
        resultList[i] = list[i].content
      } else {
        // The first failed entry ends processing, so the success function never receives partial
        // results.
        onInnerError(list[i].errorCode ?: "unknown exception", list[i].errorMsg ?: "unknown exception");
        return;
      }
    }
    reportMetrics(true)
    mFunction.success(resultList)
    onEnd()
  }

  override fun onError(t: Throwable) {
    super.onError(t)
  }

  override fun onComplete() {

  }

  override fun onInnerError(errorCode: String, errorMsg: String) {
    reportMetrics(false)
    onError(errorCode, errorMsg)
    onEnd()
  }

  private fun reportMetrics(suc: Boolean) {
    mMetricParams.put(K_TASK_NAME, mTaskName)
    if (suc) {
      mMetricParams.put(K_SUCCESS, "true")
    } else {
      mMetricParams.put(K_SUCCESS, "false")
    }
    // Elapsed milliseconds as text; a start of 1000 and a current time of 1350 give "350".
    mMetricParams.put(K_TOTAL, (System.currentTimeMillis() - mStartTime).toString())
    LogRouter.monitor(METRIC_KEY, mMetricParams)
  }

  companion object {
    const val METRIC_KEY = "server_api_zip"
    const val K_TASK_NAME = "name"
    const val K_TOTAL = "tot"
    const val K_SUCCESS = "suc"
  }
}
