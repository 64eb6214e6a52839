/*
 * Collects the string identifiers for commands and replies exchanged with the connected device,
 * plus one ready-made JSON payload and one int constant. Values with a slash are grouped by area,
 * such as am/, screen/, brightness/, update/, course_download/ and settings/. Code compares and
 * sends the string values, not the constant names, so renaming a constant changes nothing on the
 * wire but editing a value changes what is sent or matched.
 */
package com.sysato.taurus_common.socket.bean;

public class CommandConstant {

    /**
     * Connection-level actions: keeping the link alive, querying state, and driving or syncing
     * playback.
     */
    public static final String SYNC_PLAYBACK_CONTROL = "sync_playback_control";
    public static final String REQUEST_SYNC_LATELY_DATA = "request_sync_lately_data";
    public static final String HEART = "heartbeat";
    public static final String QUERY_STATE = "query_state";
    public static final String PLAYBACK_CONTROL = "playback_control";

    /**
     * Playback steps; QUICK_START's value is start_directly, so anything matching on it must use
     * the value, not the constant name.
     */
    public static final String ASSIGN_INDEX = "assign_index";
    public static final String NEXT = "next";
    public static final String PREV = "prev";
    public static final String BACKWARD = "backward";
    public static final String FORWARD = "forward";
    public static final String PAUSE = "pause";
    public static final String PLAY = "play";
    public static final String RESTART = "restart";
    public static final String DISCONNECT = "disconnect";
    public static final String QUICK_START = "start_directly";

    /**
     * Slash-prefixed values name an area and then an action; constant names do not always mirror
     * them, for example STOP_APP has no AM_ prefix although its value starts with am/.
     */
    public static final String STOP_APP = "am/stop_app";
    public static final String AM_START_APP = "am/start_app";
    public static final String SCREEN_SET_STATE = "screen/set_state";
    public static final String SYNC_SCREEN_STATE = "screen/sync_state";
    public static final String GET_BRIGHTNESS = "brightness/get";
    public static final String SET_BRIGHTNESS = "brightness/set";
    /**
     * Explanation playback and detail views for live, course, challenge and combination content,
     * plus an idle state.
     */
    public static final String PLAY_EXPLAIN = "play_explain";
    public static final String STOP_EXPLAIN = "stop_explain";
    public static final String LIVE_DETAILS = "live_details";
    public static final String COURSE_DETAILS = "course_details";
    public static final String CHALLENGE_DETAILS = "challenge_details";
    public static final String COMBINATION_DETAILS = "combination_details";
    public static final String IDLE = "idle";
    //ota升级接口
    public static final String UPDATE_GET_INFO = "update/get_info";
    public static final String UPDATE_DOWNLOAD = "update/download";
    public static final String UPDATE_SYNC_DOWNLOAD_PROGRESS = "update/sync_download_progress";
    public static final String UPDATE_INSTALL = "update/install";
    //离线下载
    public static final String COURSE_DOWNLOAD_CREATE = "course_download/create";
    public static final String COURSE_DOWNLOAD_QUERY = "course_download/query";
    public static final String COURSE_DOWNLOAD_DELETE = "course_download/delete";
    public static final String COURSE_DOWNLOAD_DELETE_BATCH = "course_download/delete_batch";
    public static final String COURSE_DOWNLOAD_DELETE_ALL = "course_download/delete_all";

    /**
     * Volume and device info use flat get_ and set_ values with no slash prefix, unlike
     * brightness/get and brightness/set.
     */
    public static final String GET_VOLUME  = "get_volume";
    public static final String SET_VOLUME = "set_volume";

    public static final String GET_DEVICE_INFO  = "get_device_info";
    public static final String SET_DEVICE_INFO = "set_device_info";
    public static final String SET_DEVICE_CONFIG = "set_device_config";

    public static final String UPDATE_USER_INFO = "update_user_info";
    public static final String FORGET_WIFI = "forget_wifi";
    public static final String GET_STANDBY_VIDEO = "settings/get_standby_video";
    public static final String SET_STANDBY_VIDEO = "settings/set_standby_video";
    public static final String GET_NETWORK = "get_network_info";

    //网络测速
    public static final String NETWORK_CHECK = "settings/check_network";
    public static final String REQUEST_CONNECT = "request_connect";
    //提醒手机开启配网流程
    public static final String REQUEST_CONNECT_COMMAND = "{\"ac\":\"start_setup\"}";

    /**
     * Not a command but a plain int, equal to the default of CoursePlayCommand.time.
     */
    public static final int TIME = 10000;
    /**
     * 运动相关的命令
     */
    public static final String CHALLENGE_CONTROL = "challenge_control"; //挑战请求
    public static final String SYNC_CHALLENGE_SYNC = "challenge_sync"; //同步挑战信息
    public static final String START_TRAIN = "start_train"; //开始
    public static final String STOP_TRAIN = "stop_train"; //退出

    /**
     * 引擎进入学习模式与退出的命令
     */
    public static final String ENTER_LEARN_MODE = "enter_learn_mode"; //开始
    public static final String EXIT_LEARN_MODE = "exit_learn_mode"; //退出

    public static final String ONBOARDING_WEL = "onboarding";

    /**
     * These four read as outcomes rather than requests: the device is held by someone else, a
     * connection already exists, or no challenge or training is in progress.
     */
    public static final String CONNECTED_BY_OTHER = "connected_by_other";
    public static final String ERROR_ALREADY_CONNECTED = "already_connected";
    public static final String NOT_IN_CHALLENGE = "not_in_challenge";
    public static final String NOT_IN_TRAIN = "not_in_train";

    //音响设备命令
    public static final String SEARCH_AUDIO_DEVICE = "search_audio_device";
    public static final String CONNECT_AUDIO_DEVICE = "connect_audio_device";
    public static final String UNBIND_AUDIO_DEVICE = "unbind_audio_device";
    /**
     * Each SYNC_..._RESULT value pairs with a search or connect command just above it.
     */
    public static final String SYNC_SEARCH_AUDIO_RESULT = "sync_search_audio_result";
    public static final String SYNC_CONNECT_AUDIO_RESULT = "sync_connect_audio_result";

    //心率设备命令
    public static final String SEARCH_HRB_DEVICE = "search_hrb_device";
    public static final String CONNECT_HRB_DEVICE = "connect_hrb_device";
    public static final String SYNC_SEARCH_HRB_RESULT = "sync_search_hrb_result";
    public static final String SYNC_CONNECT_HRB_RESULT = "sync_connect_hrb_result";

    public static final String TRAINING_COMPLETED = "training_completed";
}
