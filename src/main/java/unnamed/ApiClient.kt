/*
 * Builds Retrofit services that share one OkHttp client, whose interceptor adds the access token
 * to every request. Hosts come from string resources chosen by the current environment, and a
 * gateway URL can take the API host's place.
 */
package unnamed

import com.welreno.medical.expert.base.MyApplication
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit services for the current environment (Preferences.current()); the hosts are the
 * `<kind>_url_<environment>` strings of res/values/urls.xml. Every request carries the
 * signed-in doctor's access token in the `token` header.
 */
object ApiClient {
    private var gatewayUrl: String? = null
    /**
     * Starts false, so a stored gatewayUrl is ignored until setGatewayEnabled(true). With a URL
     * set but disabled, yiliaoApiUrl gives the api host.
     */
    private var gatewayEnabled = false

    private val client by lazy {
        OkHttpClient.Builder().addInterceptor {
            // The token is read on every request, so a new sign-in takes effect without rebuilding
            // the client.
            it.proceed(it.request().newBuilder().header("token", UserSession.getAccessToken()).build())
        }.build()
    }

    /** The gateway the server gave (LauncherActivity) while it is enabled, else the API host. */
    val yiliaoApiUrl: String
        get() = gatewayUrl?.takeIf { gatewayEnabled } ?: baseUrl("api")

    val legacyApiUrl: String
        get() = baseUrl("api")

    /**
     * A getter, so each createService call builds a new Retrofit for the environment current at
     * that moment.
     */
    private val instance: Retrofit
        get() = retrofit(baseUrl("api"))

    /** The string `<kind>_url_<current environment>`, kind "api" or "web". */
    fun baseUrl(kind: String): String = MyApplication.context.run {
        // getIdentifier gives 0 when no such string exists, and getString then throws
        // Resources.NotFoundException. Kind "api" with environment "test" needs a string named
        // api_url_test.
        getString(resources.getIdentifier("${kind}_url_${Preferences.current()}", "string", packageName))
    }

    private fun retrofit(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()

    fun <T> createService(service: Class<T>): T = instance.create(service)

    fun <T> createServiceWithBaseUrl(service: Class<T>, baseUrl: String): T = retrofit(baseUrl).create(service)

    fun setYiliaoApiUrl(url: String) {
        gatewayUrl = url
    }

    fun setGatewayEnabled(enabled: Boolean) {
        gatewayEnabled = enabled
    }

    fun readStateBaseUrl() = baseUrl("api")

    fun chatBaseUrl() = baseUrl("api")

    fun getAppUrl() = baseUrl("api")
}
