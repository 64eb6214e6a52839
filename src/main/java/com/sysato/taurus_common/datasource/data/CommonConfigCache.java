/*
 * Fetches the common configuration list through CommonRepository and keeps it in the default MMKV
 * store as one JSON string under "commonConfig". getTaurusCommonConfig saves each successful
 * response before handing it to the optional callback. getCommonConfig and
 * getCommonConfigValue(key) parse that stored string again on every call. The two-argument
 * getCommonConfigValue searches a list the caller passes in and never touches storage.
 */
package com.sysato.taurus_common.datasource.data;

import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.CommonConfigBean;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.List;

import unnamed.JsonParser;
import unnamed.LoginAwareSubscriber;
import unnamed.ListUtils;

public class CommonConfigCache {

    private CommonConfigCache(){

    }

    private static class InstanceHolder {
        private static final CommonConfigCache instance = new CommonConfigCache();
    }

    public static CommonConfigCache getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * showDialog and showToast are handed to the subscriber through its overrides. Nothing is
     * returned, and the result arrives only through onSuccess.
     */
    public void getTaurusCommonConfig(final boolean showDialog , final boolean showToast , final CommonConfigCallback callback){
        CommonRepository.INSTANCE.getTaurusCommonConfig(new LoginAwareSubscriber<List<CommonConfigBean>>() {

            @Override
            public boolean isShowDialog() {
                return showDialog;
            }

            @Override
            public boolean isShowToast() {
                return showToast;
            }

            @Override
            public void onSuccess(List<CommonConfigBean> configList) {
                super.onSuccess(configList);
                // The list is saved before the callback runs, so a callback that reads
                // getCommonConfigValue(key) already sees the new values.
                saveCommonConfig(configList);
                if (callback != null){
                    callback.onCommonConfigCallback(configList);
                }
            }

            @Override
            public void onError(String msg, String codeMsg) {
                // On error only the superclass handler runs. The callback is not called and the
                // previously stored config is left as it was.
                super.onError(msg, codeMsg);
            }
        });
    }

    public void saveCommonConfig(List<CommonConfigBean> configList){
        MMKV kv = MMKV.defaultMMKV();
        // Each save replaces the whole stored list. No merge is done with entries already saved.
        kv.encode("commonConfig" , JsonParser.getParser().toJson(configList));
    }

    public List<CommonConfigBean> getCommonConfig(){
        MMKV kv = MMKV.defaultMMKV();
        String value = kv.decodeString("commonConfig");
        return JsonParser.getParser().fromJson(value , new TypeToken<List<CommonConfigBean>>(){}.getType());
    }

    public void clearCommonConfig(){
        MMKV kv = MMKV.defaultMMKV();
        kv.remove("commonConfig");
    }

    public String getCommonConfigValue(String key){
        MMKV kv = MMKV.defaultMMKV();
        String value = kv.decodeString("commonConfig");
        // The stored JSON is parsed afresh on each call, with no copy kept in memory.
        List<CommonConfigBean> configList =  JsonParser.getParser().fromJson(value , new TypeToken<List<CommonConfigBean>>(){}.getType());
        if (!ListUtils.isEmpty(configList)){
            for (CommonConfigBean config : configList) {
                // key is the receiver of equals, so it must be non-null. The first entry with an
                // equal key wins and null is returned when none matches.
                if (key.equals(config.getKey())){
                    return config.getValue();
                }
            }
        }
        return null;
    }

    /**
     * Uses the same first-match rule as the overload above, but searches the given list in place
     * of the stored JSON, which avoids repeated parsing when several keys are read from one list.
     */
    public String getCommonConfigValue(String key , List<CommonConfigBean> configList){
        if (!ListUtils.isEmpty(configList)){
            for (CommonConfigBean config : configList) {
                if (key.equals(config.getKey())){
                    return config.getValue();
                }
            }
        }
        return null;
    }

    public interface CommonConfigCallback {
        void onCommonConfigCallback(List<CommonConfigBean> configList);
    }
}
