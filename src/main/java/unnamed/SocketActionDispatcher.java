/*
 * Routes socket messages to handlers by their action string, through a singleton created on first
 * use. The constructor registers the progress, error and preemption handlers. getAction looks up a
 * handler and returns null for an action that was never registered.
 */
package unnamed;

import com.sysato.utils.StringUtils;

import java.util.concurrent.ConcurrentHashMap;

public class SocketActionDispatcher {

    private final ConcurrentHashMap<String, SocketDataHandler> actions = new ConcurrentHashMap<>();

    private SocketActionDispatcher(){
        register("update/sync_download_progress", new ProgressDataHandler());
        register("ERROR_ACTION", new ErrorActionHandler());
        register("connected_by_other", new DevicePreemptedHandler());
    }

    private static class InstanceHolder{
        /**
         * Created on the first getInstance call, when this holder class loads.
         */
        private static final SocketActionDispatcher INSTANCE = new SocketActionDispatcher();
    }

    public static SocketActionDispatcher getInstance(){
        return InstanceHolder.INSTANCE;
    }

    public void register(String action, SocketDataHandler socketDataHandler){
        if (StringUtils.isEmpty(action) || socketDataHandler == null) return;
        //若已有重复action 这里会直接替换 而不是忽略。
        actions.put(action, socketDataHandler);
    }

    public SocketDataHandler getAction(String action){
        return actions.get(action);
    }
}
