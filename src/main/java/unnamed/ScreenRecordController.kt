/*
 * Sends a screen/set_state socket message with the JSON body {"on": isOn}; with no arguments it
 * sends off and passes no callback.
 */
package unnamed

import com.sysato.taurus_common.socket.SocketManager

object ScreenRecordController {

    fun hideOrShowRecord(isOn: Boolean = false, callback: DataCallback? = null) {
        SocketManager.startSendData("screen/set_state", JsonParser.getParser()
                .toJson(hashMapOf("on" to isOn)), callback)
    }

}
