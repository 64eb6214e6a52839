/*
 * Socket handler that forwards each non-null payload string to GamePlayProgressSync and always
 * returns true, which marks the data as handled.
 */
package unnamed

import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.data.GamePlayProgressSync

/**
 * 进度数据接收
 */
class ProgressDataReceiver : SocketDataHandler {
  override fun onRevData(res: BaseRes?, data: String?): Boolean {
    data?.let {
      GamePlayProgressSync.sendProgressData(data)
    }
    return true
  }

  companion object
}
