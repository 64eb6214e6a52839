/*
 * Exposes four single-shot Boolean events, one for each notification category: follow, like,
 * comment and subscribe. initData loads the per-category config from TaurusRepository and emits
 * each item's closed flag on the matching event. requestPush asks the server to set a category to
 * the opposite of isOn. On success it emits that new value, and on failure it emits the unchanged
 * isOn so the view can roll back. The configKey passed to requestPush must be one of the strings
 * matched in sendEvent; any other key still sends the request but emits nothing.
 */
package com.sysato.taurus.ui.personal.model;

import android.app.Application;

import com.sysato.taurus.data.TaurusRepository;
import com.sysato.taurus.entity.UserNotificationConfigInfo;
import com.sysato.taurus_base.base.BaseViewModel;

import java.util.List;

import okhttp3.ResponseBody;

import unnamed.LoginAwareSubscriber;
import unnamed.NotifyCacheManager;
import unnamed.SingleLiveEvent;

public class NotificationViewModel extends BaseViewModel {

    public NotificationViewModel(Application application) {
        super(application);
    }

    /**
     被关注
     */
    private final SingleLiveEvent<Boolean> followEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Boolean> getFollowEvent() {
        return followEvent;
    }

    /**
     点赞
     */
    private final SingleLiveEvent<Boolean> thumbsUpEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Boolean> getThumbsUpEvent() {
        return thumbsUpEvent;
    }

    /**
     话题评论
     */
    private final SingleLiveEvent<Boolean> commentTopicEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Boolean> getCommentTopicEvent() {
        return commentTopicEvent;
    }

    /**
     系统
     */
    private final SingleLiveEvent<Boolean> systemNotifyEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Boolean> getSystemNotifyEvent() {
        return systemNotifyEvent;
    }

    public void initData() {

        TaurusRepository.getInstance().userNotificationConfigList(new LoginAwareSubscriber<List<UserNotificationConfigInfo>>(this) {
            @Override
            public void onSuccess(List<UserNotificationConfigInfo> data) {
                super.onSuccess(data);
                // A null list emits no events, so observers keep whatever state they already had.
                if (data != null) {
                    for (UserNotificationConfigInfo info : data) {
                        // The else-if chain maps each item to at most one event, and items
                        // matching no category are skipped.
                        if (info.isFollow() ) {
                            followEvent.setValue(info.closed);
                        } else if (info.isLike()) {
                            thumbsUpEvent.setValue(info.closed);
                        } else if (info.isComment()) {
                            commentTopicEvent.setValue(info.closed);
                        } else if (info.isSubscribe()) {
                            systemNotifyEvent.setValue(info.closed);
                        }
                    }
                }
            }
        });
    }

    /**
     * Delegates to NotifyCacheManager with the application context rather than an activity.
     */
    public void openNotification() {
        NotifyCacheManager.Companion.openNotification(getApplication());
    }

    public void requestPush(final boolean isOn, final String configKey) {
        // The server receives the inverse of isOn. For example, isOn true sends false, and on
        // success false is emitted for that key.
        TaurusRepository.getInstance().setPushConfig(configKey, !isOn, new LoginAwareSubscriber<ResponseBody>(){
            @Override
            public void onSuccess(ResponseBody data) {
                super.onSuccess(data);
                sendEvent(configKey, !isOn);
            }

            @Override
            public void onError(String errCode, String msg) {
                super.onError(errCode, msg);
                // Emits the original isOn so that a switch the user already flipped goes back to
                // its previous state.
                sendEvent(configKey, isOn);
            }
        });
    }

    /**
     * Maps server config keys to their events, and unknown keys are ignored. key must not be null,
     * because switching on a null String throws a NullPointerException.
     */
    private void sendEvent(String key, boolean isOpen) {
        switch (key) {
            case "followUser" :
                followEvent.setValue(isOpen);
                break;
            case "like" :
                thumbsUpEvent.setValue(isOpen);
                break;
            case "addComment" :
                commentTopicEvent.setValue(isOpen);
                break;
            case "subscribe":
                systemNotifyEvent.setValue(isOpen);
                break;
            default:break;
        }
    }
}
