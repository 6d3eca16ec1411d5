/*
 * Declares the server calls that Retrofit implements at runtime. A call without a body is sent
 * with an empty one, and nothing goes out until the returned Observable is subscribed.
 * JvmSuppressWildcards keeps Kotlin from compiling Map<String, Any?> to a wildcard type, which
 * Retrofit rejects in parameter types.
 */
package unnamed

import com.welreno.medical.expert.http.BaseResponse
import com.welreno.medical.expert.model.*
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import retrofit2.http.*

/**
 * The app's HTTP calls. Every call is POST api/<method name>; a map goes as the JSON body and
 * single values as query parameters. Each reply is the BaseResponse envelope.
 */
@JvmSuppressWildcards
interface ApiService {

    @POST("api/getBaseUrls")
    fun getBaseUrls(@Body map: Map<String, Any?>): Observable<BaseResponse<BaseUrlBean>>

    @POST("api/getUserInfo")
    fun getUserInfo(): Observable<BaseResponse<UserInfoBean>>

    // A null gatewayUrl is left out of the URL, since Retrofit skips null query values. Otherwise
    // the value is sent along with the request.
    @POST("api/getCountryList")
    fun getCountryList(@Query("gatewayUrl") gatewayUrl: String?): Observable<BaseResponse<List<CountryBean>>>

    // phone and countryCode are non-null, so both are always sent as query parameters.
    @POST("api/checkPhoneNumber")
    fun checkPhoneNumber(@Query("phone") phone: String, @Query("countryCode") countryCode: String, @Query("gatewayUrl") gatewayUrl: String?): Observable<BaseResponse<CheckPhoneResponseBean>>

    @POST("api/sendLoginCode")
    fun sendLoginCode(@Query("phone") phone: String, @Query("countryCode") countryCode: String, @Query("gatewayUrl") gatewayUrl: String?): Observable<BaseResponse<String?>>

    // The login calls take their credentials as a JSON map. Only loginByOneKey declares that its
    // reply data may be null.
    @POST("api/loginByCode")
    fun loginByCode(@Body map: Map<String, Any?>): Observable<BaseResponse<LoginResponseBean>>

    @POST("api/loginByPassword")
    fun loginByPassword(@Body map: Map<String, Any?>): Observable<BaseResponse<LoginResponseBean>>

    @POST("api/loginByOneKey")
    fun loginByOneKey(@Body map: Map<String, Any?>): Observable<BaseResponse<LoginResponseBean?>>

    @POST("api/logout")
    fun logout(): Observable<BaseResponse<String>>

    @POST("api/cancelAccount")
    fun cancelAccount(@Query("type") type: Int): Observable<BaseResponse<Boolean>>

    @POST("api/getHomePageData")
    fun getHomePageData(): Observable<BaseResponse<HomePageDataBean>>

    @POST("api/getSignStatus")
    fun getSignStatus(): Observable<BaseResponse<SignStatusBean>>

    @POST("api/getMePageData")
    fun getMePageData(): Observable<BaseResponse<MePageDataBean>>

    // The caller builds the part with its form name and body, because @Part with
    // MultipartBody.Part adds no name of its own.
    @Multipart
    @POST("api/uploadFile")
    fun uploadFile(@Part file: MultipartBody.Part): Observable<BaseResponse<UploadBean>>

    @POST("api/submitSignature")
    fun submitSignature(@Body map: Map<String, Any?>): Observable<BaseResponse<String>>

    @POST("api/getSessionList")
    fun getSessionList(@Query("uid") uid: String, @Query("type") type: String): Observable<BaseResponse<ChatMsgListBean?>>

    @POST("api/getSystemMsgUnRead")
    fun getSystemMsgUnRead(): Observable<BaseResponse<SystemMsgUnReadBean?>>

    @POST("api/readAllMsg")
    fun readAllMsg(@Body map: Map<String, Any?>): Observable<BaseResponse<Boolean?>>

    @POST("api/readAllSystemMsg")
    fun readAllSystemMsg(): Observable<BaseResponse<String?>>

    @POST("api/setSessionTop")
    fun setSessionTop(@Body map: Map<String, Any?>): Observable<BaseResponse<Any?>>

    @POST("api/deleteSession")
    fun deleteSession(@Body map: Map<String, Any?>): Observable<BaseResponse<Any?>>

    @POST("api/clearChatHistory")
    fun clearChatHistory(@Body map: Map<String, Any?>): Observable<BaseResponse<Any?>>

    // Paging uses a page number and a page size, both sent as query values. For example, pageNum 2
    // with pageSize 20 adds ?pageNum=2&pageSize=20.
    @POST("api/systemMsgList")
    fun systemMsgList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<BaseResponse<SystemMsgListBean>>

    @POST("api/markRead")
    fun markRead(@Query("msgId") msgId: Long): Observable<BaseResponse<String>>

    // A null doctorId leaves the parameter out.
    @POST("api/getSwitchSetting")
    fun getSwitchSetting(@Query("doctorId") doctorId: String?): Observable<BaseResponse<DoctorSwitchSettingInfoBean>>

    @POST("api/updateSwitchSetting")
    fun updateSwitchSetting(@Body map: Map<String, Any?>): Observable<BaseResponse<String>>

    @POST("api/getConsultStatus")
    fun getConsultStatus(@Query("toUid") toUid: String): Observable<BaseResponse<ConsultStatusBean>>

    // The reply's list is declared MutableList, so callers can edit it in place.
    @POST("api/getPatientList")
    fun getPatientList(@Query("userDoctorDialogId") userDoctorDialogId: Int): Observable<BaseResponse<MutableList<PatienListBean>>>

    // fetchDiseaseList and searchDisease take the same parameters and reply type; they differ only
    // in the path they post to.
    @POST("api/fetchDiseaseList")
    fun fetchDiseaseList(@Query("keyword") keyword: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<BaseResponse<DiseaseListBean>>

    @POST("api/searchDisease")
    fun searchDisease(@Query("keyword") keyword: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<BaseResponse<DiseaseListBean>>

    // getMedicineList and searchMedicine likewise share cateId, keyword and paging, and differ
    // only in path.
    @POST("api/getMedicineList")
    fun getMedicineList(@Query("cateId") cateId: Int, @Query("keyword") keyword: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<BaseResponse<MedicineListBean>>

    @POST("api/searchMedicine")
    fun searchMedicine(@Query("cateId") cateId: Int, @Query("keyword") keyword: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<BaseResponse<MedicineListBean>>

    // The list comes back as an ArrayList of CommonKeyValueBean, chosen by enumName.
    @POST("api/getEnumList")
    fun getEnumList(@Query("enumName") enumName: String): Observable<BaseResponse<ArrayList<CommonKeyValueBean>>>

    @POST("api/createPrescription")
    fun createPrescription(@Body map: Map<String, Any?>): Observable<BaseResponse<CreatePrescriptionBean>>

    // Both prescription lookups reply with InquiryRecipelInfoResponse. This one is keyed by
    // recipelId and the next by visitApplyNo, both Long.
    @POST("api/getInquiryRecipelInfo")
    fun getInquiryRecipelInfo(@Query("recipelId") recipelId: Long): Observable<BaseResponse<InquiryRecipelInfoResponse>>

    @POST("api/getVisitApplyNoInfo")
    fun getVisitApplyNoInfo(@Query("visitApplyNo") visitApplyNo: Long): Observable<BaseResponse<InquiryRecipelInfoResponse>>
}
