/*
 * Writes a resp- line to PageTracker for each socket response, skips heartbeats and thins out the
 * frequent sync responses, using throttle state that all callers share.
 */
package unnamed;

import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus_base.log.PageTracker;
import com.sysato.utils.LogUtils;
import com.sysato.utils.StringUtils;

public class LogReportBridge {
    /**
     * Wall-clock time and action of the last logged sync response; only the sync branch uses them.
     */
    private static long lastReportTime = 0;
    private static String lastReportAction = "";

    public static void reportResp(String action, BaseRes res) {
        long curTime = System.currentTimeMillis();
        if (res != null) {
            // The heartbeat test reads res.ac, not the action argument.
            if ("heartbeat".equalsIgnoreCase(res.ac))
                return;

            LogUtils.i("LogReportBridge-log", " resp - " + action);

            if ("sync_playback_control".equals(res.ac) || "challenge_sync".equals(res.ac)) {
                // A sync response is logged only after more than 2000 ms and only with a new,
                // non-empty action, so the same action repeated every 3 s is logged once.
                if (curTime - lastReportTime > 2000) {//同步动作，只在间隔大于2秒时打印
                    if (!StringUtils.isEmpty(action) && !action.equals(lastReportAction)) {//同样的action我们只打印最新一个
                        lastReportTime = curTime;
                        lastReportAction = action;
                        PageTracker.INSTANCE.log("resp-" + action);
                    }
                }
            } else {
                PageTracker.INSTANCE.log("resp-" + action);
            }
        } else {
            PageTracker.INSTANCE.log("resp-" + action);
        }
    }

}
