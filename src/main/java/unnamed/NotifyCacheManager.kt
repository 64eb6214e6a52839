/*
 * Decides, per logged-in account, whether to show a prompt asking the user to turn on
 * notifications, and opens the system notification settings on request. The state is a JSON list
 * of PushNotifyCacheEntity records kept in the default MMKV store, each holding an account id, a
 * time in epoch milliseconds and a notifyOpened flag. setNotifyClosedCache records the current
 * account's refusal with a timestamp. canDisplayNotifyCheck later reads that record to keep the
 * prompt hidden for 30 days. Both read and rewrite the whole list on every call.
 */
package unnamed

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.sysato.taurus.entity.PushNotifyCacheEntity
import com.sysato.taurus_base.base.data.LoginManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import java.util.Calendar

class NotifyCacheManager {
    companion object {
        val NOTIFY_CACHED_LIST = "notify_cached_list"

        /**
         * 检测本次是否需要显示开启通知的提示
         */
        fun canDisplayNotifyCheck(): Boolean {
            val currentTime = Calendar.getInstance().time.time
            val mmkv = MMKV.defaultMMKV()
            val cachedList = mmkv.decodeString(NOTIFY_CACHED_LIST, "")
            // No stored list yet: an empty JSON array is saved and the prompt is shown.
            return if (cachedList.isNullOrEmpty()) {
                setNotifyOpenedCached(mmkv)
            } else {
                try {
                    // The TypeToken below lets Gson build PushNotifyCacheEntity objects instead of
                    // untyped maps; malformed JSON goes to the catch, which resets the list and
                    // returns true.
                    val cachedEntities = JsonParser.getParser()
                        .fromJson<List<PushNotifyCacheEntity>>(cachedList, CheckCacheListType().type)
                    // A list that parses to null or empty is treated like no list: it is rewritten
                    // as an empty array and the prompt is shown.
                    if (cachedEntities.isNullOrEmpty()) {
                        mmkv.encode(NOTIFY_CACHED_LIST, Gson().toJson(ArrayList<PushNotifyCacheEntity>()))
                        true
                    } else {
                        // forEach is inline, so the returns inside leave canDisplayNotifyCheck
                        // itself, and only the first record matching the logged-in account decides
                        // the result.
                        cachedEntities.forEach { cacheEntity ->
                            if (LoginManager.getInstance().accountId == cacheEntity.accountId) { // 找到对应的帐号
                                val cachedTime = cacheEntity.cachedTime
                                return if (cacheEntity.notifyOpened) { // 用户打开了通知
                                    cacheEntity.notifyOpened = true
                                    mmkv.encode(NOTIFY_CACHED_LIST, Gson().toJson(cachedEntities))
                                    false // 本次不显示
                                } else if (currentTime - cachedTime >= 1000 * 60 * 60 * 24 * 30L) {
                                    cacheEntity.notifyOpened = false
                                    mmkv.encode(NOTIFY_CACHED_LIST, Gson().toJson(cachedEntities))
                                    true // 拒绝开启通知，且过期
                                } else {
                                    false // 拒绝开启通知，没有过期，本次不显示
                                }
                            }
                        }
                        // Reached only when no record matches the current account: the list is
                        // left as it is and the prompt is shown.
                        true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    setNotifyOpenedCached(mmkv)
                }
            }
        }

        private fun setNotifyOpenedCached(mmkv: MMKV): Boolean {
            mmkv.encode(NOTIFY_CACHED_LIST, Gson().toJson(ArrayList<PushNotifyCacheEntity>()))
            return true
        }

        /**
         * Marks the current account as having declined. isFirst true stamps the current time and
         * starts a new 30-day quiet period. With false, an existing record keeps its old time and
         * a new record gets 0.
         */
        fun setNotifyClosedCache(isFirst: Boolean = true) {
            try {
                val mmkv = MMKV.defaultMMKV()
                val cachedList = mmkv.decodeString(NOTIFY_CACHED_LIST, "")
                if (cachedList.isNullOrEmpty()) {
                    setCloseCached(mmkv, isFirst)
                } else {
                    val cachedEntities = JsonParser.getParser()
                        .fromJson<List<PushNotifyCacheEntity>>(cachedList, CloseCacheListType().type)
                    if (cachedEntities.isNullOrEmpty()) {
                        setCloseCached(mmkv, isFirst)
                    } else {
                        // Only the first matching record is updated and saved. If the list has
                        // records but none for this account, a new record is appended.
                        cachedEntities.forEach { cacheEntity ->
                            if (LoginManager.getInstance().accountId == cacheEntity.accountId) {
                                if (isFirst) {
                                    cacheEntity.cachedTime = Calendar.getInstance().time.time
                                }
                                cacheEntity.notifyOpened = false
                                mmkv.encode(NOTIFY_CACHED_LIST, Gson().toJson(cachedEntities))
                                return
                            }
                        }
                        val cacheEntity = PushNotifyCacheEntity(
                            if (isFirst) Calendar.getInstance().time.time else 0L,
                            false,
                            LoginManager.getInstance().accountId
                        )
                        mmkv.encode(NOTIFY_CACHED_LIST, Gson().toJson(cachedEntities + cacheEntity))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Replaces the stored list with one containing only the current account's record.
         */
        private fun setCloseCached(mmkv: MMKV, isFirst: Boolean) {
            val cacheEntity = PushNotifyCacheEntity(
                if (isFirst) Calendar.getInstance().time.time else 0L,
                false,
                LoginManager.getInstance().accountId
            )
            val notifyCaches = arrayListOf<PushNotifyCacheEntity>()
            notifyCaches.add(cacheEntity)
            mmkv.encode(NOTIFY_CACHED_LIST, Gson().toJson(notifyCaches))
        }

        /**
         * 开启应用通知
         */
        fun openNotification(application: Application) {
            val packageName = application.packageName
            val intent = Intent()
            // From Android 8.0 the settings screen takes the package through the EXTRA_APP_PACKAGE
            // key. On 5.0 to 7.1 it reads the app_package and app_uid extras. Older versions open
            // the app details screen, addressed by a package URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", application.applicationInfo.uid)
            } else {
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", packageName, null)
            }
            // NEW_TASK is needed because the activity is started from the Application context,
            // which has no task of its own.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            application.startActivity(intent)
        }

        /**
         * A TypeToken subclass keeps the generic List<PushNotifyCacheEntity> type, which is
         * otherwise erased at runtime.
         */
        private class CheckCacheListType : TypeToken<List<PushNotifyCacheEntity>>()
        private class CloseCacheListType : TypeToken<List<PushNotifyCacheEntity>>()
    }
}
