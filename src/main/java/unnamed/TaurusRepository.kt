/*
 * Wraps four backend endpoints behind one singleton. Each method builds a full URL from a host key
 * and a path through NetworkConfig, then posts an empty JSON body through the shared MainApi service.
 * homeIndex returns the Observable, while the other three subscribe the caller's
 * LoginAwareSubscriber to it.
 */
package unnamed

import com.sysato.networklib.entity.HttpResponse
import com.sysato.networklib.entity.JsonRequestBody
import com.sysato.taurus_base.log.NetworkConfig
import com.sysato.taurus_common.datasource.entity.SysatoLabSetting
import com.sysato.taurus_main.datasource.entity.WeeklyRedDot
import io.reactivex.Observable
import java.util.Collections

object TaurusRepository {

    /**
     * Created once, when the object is first accessed, and shared by every call below.
     */
    private val apiService: MainApi = NetworkConfig.createApiService(MainApi::class.java)

    fun homeIndex(): Observable<HttpResponse<Map<String, Any>>> {
        val url = NetworkConfig.getUrl("ALDEBARAN" , "/taurus/index")
        // Unlike the other methods, this one hands back the Observable so the caller decides how
        // to subscribe.
        return apiService.homeIndex(url, JsonRequestBody.create(Collections.emptyMap<String, Any>()))
    }

    fun getAgreementStatus(apiDisposableObserver: LoginAwareSubscriber<Boolean>) {
        val url = NetworkConfig.getUrl("ALDEBARAN" , "/taurus/user/privacy-protocol/is-agree")
        apiService.getAgreementStatus(url, JsonRequestBody.create(Collections.emptyMap<String, Any>())).toSubscribe(apiDisposableObserver)
    }

    fun agreeServiceAgreement(apiDisposableObserver: LoginAwareSubscriber<SysatoLabSetting>) {
        val url = NetworkConfig.getUrl("ALDEBARAN" , "/taurus/user/privacy-protocol/agree")
        apiService.agreeServiceAgreement(url, JsonRequestBody.create(Collections.emptyMap<String, Any>())).toSubscribe(apiDisposableObserver)
    }

    fun getWeeklyDot(apiDisposableObserver: LoginAwareSubscriber<WeeklyRedDot>) {
        // Uses the BIZ host key, while the other three use ALDEBARAN.
        val url = NetworkConfig.getUrl("BIZ" , "/analysis/weekly/report/brief")
        apiService.getWeeklyRedDot(url, JsonRequestBody.create(Collections.emptyMap<String, Any>())).toSubscribe(apiDisposableObserver)
    }

}
