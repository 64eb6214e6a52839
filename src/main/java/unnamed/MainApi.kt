/*
 * Retrofit interface whose methods each POST a JSON body to an absolute URL passed by the caller
 * through @Url, so endpoint paths live at the call sites. Each method returns Observable wrapping an
 * HttpResponse, with a payload type specific to that method.
 */
package unnamed

import com.sysato.networklib.entity.HttpResponse
import com.sysato.networklib.entity.JsonRequestBody
import com.sysato.taurus_common.datasource.entity.SysatoLabSetting
import com.sysato.taurus_main.datasource.entity.ScenarioShow
import com.sysato.taurus_main.datasource.entity.WeeklyRedDot
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface MainApi {

    @POST
    fun getWeeklyRedDot(
        @Url url: String,
        @Body body: JsonRequestBody
    ): Observable<HttpResponse<WeeklyRedDot>>

    // 是否同意用户协议
    @POST
    fun getAgreementStatus(
        @Url url: String,
        @Body body: JsonRequestBody
    ): Observable<HttpResponse<Boolean>>

    @POST
    fun agreeServiceAgreement(
        @Url url: String,
        @Body body: JsonRequestBody
    ): Observable<HttpResponse<SysatoLabSetting>>

    //获取场景配置
    @POST
    fun scenarioShow(
        @Url url: String,
        @Body body: JsonRequestBody
    ): Observable<HttpResponse<ScenarioShow>>

    /**
     * The payload is an untyped map, so callers read its keys and cast the values themselves.
     */
    @POST
    fun homeIndex(
        @Url url: String,
        @Body body: JsonRequestBody
    ): Observable<HttpResponse<Map<String,Any>>>

}
