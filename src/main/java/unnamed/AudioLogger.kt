/*
 * Gates log messages on a settable level and writes the ones that pass under a single tag.
 */
package unnamed

import android.util.Log

/**
 * 仅有info/error两级，业务根据情况自行决定用哪个
 *
 * info用于一般信息，比如播放、释放、创建等
 * error用于异常情况，比如失败
 */
@Suppress("unused")
object AudioLogger {
  var logLevel: LogLevel = LogLevel.ERROR

  fun info(message: String) = log(LogLevel.INFO, message)

  fun error(message: String) = log(LogLevel.ERROR, message)

  fun error(message: String, throwable: Throwable) {
    log(LogLevel.ERROR, message, throwable)
  }

  private fun log(
    level: LogLevel,
    message: String,
    throwable: Throwable? = null
  ) {
    // A message is emitted when its level's value is at most logLevel's value, which defaults to
    // ERROR.
    if (level.value <= logLevel.value) {
      Log.d("AudioPlayers", message, throwable)
    }
  }
}
