/*
 * Classifies an HTTP status as successful when it falls in the 2xx range.
 */
package unnamed

/**
 * HTTP 状态码检查器
 */
object HttpStatusChecker {

  /**
   * 检查响应的 HTTP 状态码是否表示请求成功
   */
  fun isSuccessfulHttpRequest(status: Int): Boolean {
    // until excludes 300, so 299 passes and 300 fails.
    return status in 200 until 300
  }
}
