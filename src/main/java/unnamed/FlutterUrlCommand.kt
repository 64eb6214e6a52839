/*
 * Url command that opens path with params as a FlutterBoost page only when RouterRegistry has that
 * path registered, and otherwise returns Failure without navigating.
 */
package unnamed

import android.content.Context

import com.sysato.urlcommand.command.UrlCommand
import com.idlefish.flutterboost.FlutterBoost

class FlutterUrlCommand(private val path: String, private val params: Map<String, Any?>, private val extraCodeA: Int, private val extraCodeB: Int) : UrlCommand() {
  override fun execute(context: Context?): CommandStatus {
    if (RouterRegistry.hasRouter(path)) {
      FlutterBoost.instance().open(path, params)
      return CommandStatus.Success
    } else {
      return CommandStatus.Failure
    }
  }

  companion object
}
