package app.network

import app.bootstrap.NetworkConfig
import com.mivono.data_core.model.BaseEntity
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Reports that are sent without waiting for a result: the online heartbeat and the recent app list.
 */
interface CommonApi {

    @POST("report/online")
    fun reportOnline(): Call<BaseEntity<Any>>

    @POST("report/apps")
    fun reportApps(@Body body: Map<String, @JvmSuppressWildcards Any>): Call<BaseEntity<Any>>

    class Proxy {
        val commonApi: CommonApi by lazy {
            NetworkConfig.BP_RETROFIT.create(CommonApi::class.java)
        }
    }

    companion object {
        private val sharedProxy by lazy { Proxy() }

        fun getProxy(): Proxy = sharedProxy
    }
}
