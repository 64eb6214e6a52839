/*
 * Decides which launch popup to show. fetchData posts the scenario request and passes the parsed
 * result to the callback in check. A USER_PRIVACY result opens the privacy-update screen. A
 * FIRST_SCREEN result picks a card with checkScenarioShow, preloads its background image and only
 * then starts ScenarioShowActivity with the card as JSON. Display counts are kept in the default
 * MMKV store per account and card, and a request error is only logged, so nothing opens.
 */
package com.sysato.taurus_main.adv

import android.content.Context
import android.content.Intent
import com.sysato.networklib.entity.JsonRequestBody
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_base.log.NetworkConfig
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_common.dialog.DialogScenarioChecker
import com.sysato.taurus_main.datasource.entity.ScenarioShow
import com.sysato.taurus_main.home.UserPrivacyUpdateActivity
import com.sysato.utils.LogUtils
import com.tencent.mmkv.MMKV
import unnamed.GlidePreloader
import unnamed.JsonParser
import unnamed.ResponseObserver
import unnamed.MainApi
import unnamed.toSubscribe

object ScenarioShowManager {
    fun check(context: Context) {
        // Any other type, or a null result, leads to no action.
        fetchData { result ->
            if (result?.type == "USER_PRIVACY") {
                if (DialogScenarioChecker.canUserPrivacyShow()) {
                    UserPrivacyUpdateActivity.start(context)
                }
            } else if (result?.type == "FIRST_SCREEN") {
                result?.let {
                    // The chosen card's count is already incremented here, so a refused checker
                    // still uses up one showing.
                    checkScenarioShow(it)?.let { card->
                        val url = card.bgImgUrl
                        // The non-null assertion throws if the card has no background URL;
                        // starting the activity inside the preload callback means the screen opens
                        // once the image has loaded or failed to load.
                        GlidePreloader.preload(context, url!!) { resource ->
                            if (DialogScenarioChecker.canScenarioShow()) {
                                ScenarioShowActivity::class.java.let {
                                    val intent = Intent(context, it).apply {
                                        putExtra(
                                            "com.sysato.taurus_main.adv.KEY_SCENARIO_SHOW_CONTENT",
                                            JsonParser.getParser().toJson(card)
                                        )
                                    }
                                    context.startActivity(intent)
                                }
                                // Tracked only when the checker allowed the activity to start.
                                PageTracker.track(
                                    "display_splash"
                                ) {
                                    it["splash_id"] = card.id?.toString()
                                    it["splash_name"] = card.name
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Picks the first card not yet shown its allowed number of times and counts this display.
    private fun checkScenarioShow(result: ScenarioShow?) : ScenarioShow.ScenarioShowCard? {
        var card : ScenarioShow.ScenarioShowCard? = null
        // A null result or missing card list yields no card.
        val cards = result?.cards ?: return null
        for (candidate in cards) {
            // For account 42 and card id 7 the key is "42_ScenarioShow_7", so each account has its
            // own quota.
            val key = "${LoginManager.getInstance().accountId}_ScenarioShow_${candidate?.id}"
            // MMKV returns 0 for an absent key, so an unseen card counts as never shown.
            var count = MMKV.defaultMMKV().decodeInt(key)
            // A null limit allows one showing; with limit 3 and count 2 the card qualifies and the
            // count is stored as 3, so the next check skips it.
            var result = count < (candidate?.displayNumberTimes ?: 1)
            if (result) {
                card = candidate
            }

            if (result) {
                count ++
                MMKV.defaultMMKV().encode(key, count)
            }
            if (result) {
                // Stops at the first eligible card, so list order sets priority; if none qualifies
                // the result stays null.
                break
            }
        }
        return card
    }

    private fun fetchData(callback: (ScenarioShow?) -> Unit) {
        // The request body always names the TAURUS_FIRST_SCREEN scenario and the TAURUS client;
        // the base URL comes from the ALDEBARAN host setting.
        toSubscribe(NetworkConfig.createApiService(MainApi::class.java).scenarioShow(NetworkConfig.getUrl("ALDEBARAN", "/taurus/popup-box/detail"),
            JsonRequestBody.create(mapOf("scenarioCode" to "TAURUS_FIRST_SCREEN", "clientType" to "TAURUS"))), object : ResponseObserver<ScenarioShow?>() {
            override fun onSuccess(result: ScenarioShow?) {
                super.onSuccess(result)
                LogUtils.d("SYSATO-LaunchPopup", "fetchData(): title=$result")
                // The callback may receive null; check treats that as no popup.
                callback.invoke(result)
            }

            override fun onError(code: String?, msg: String?) {
                super.onError(code, msg)
                LogUtils.e("SYSATO-LaunchPopup", "fetchData: error! $code : $msg")
            }
        })
    }
}
