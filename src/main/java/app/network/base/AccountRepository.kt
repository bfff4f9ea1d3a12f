/*
 * Declares the account endpoints as a Retrofit interface and a repository that returns each
 * outcome as an Either. Callers get the one shared implementation from Holder.instance. Each of
 * its methods first checks connectivity through online. Only then does it run the Retrofit call
 * through the request helper inherited from BaseRepository, passing a mapping lambda and a fresh
 * object of the result type. Apart from the lazily created Retrofit service, the implementation
 * keeps no state.
 */
package app.network.base

import app.bootstrap.NetworkConfig
import com.mivono.base.ui.BaseApplication
import com.mivono.data_core.exceptions.NetworkException
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.NetworkHandler
import com.mivono.data_core.model.BaseEntity
import com.mivono.data_core.repository.BaseRepository
import com.quaroza.jnhy.entity.User
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The signed-in account: WeChat and device login, location upload, risk reports and deletion.
 */
interface AccountRepository : BaseRepository {

    fun loginByWechat(code: String): Either<Exception, User>
    fun loginByDevice(deviceId: String): Either<Exception, User>
    fun uploadLocation(params: Map<String, Any?>): Either<Exception, Any>
    fun reportRisk(params: Map<String, Any>): Either<Exception, Any>
    fun unregister(): Either<Exception, Any>

    interface AccountApi {
        // Form-encoded, so the code goes as a code= field of the POST body rather than as JSON.
        @FormUrlEncoded
        @POST("user/login/wechat")
        fun loginByWechat(@Field("code") code: String): Call<BaseEntity<User>>

        @FormUrlEncoded
        @POST("user/login/device")
        fun loginByDevice(@Field("deviceId") deviceId: String): Call<BaseEntity<User>>

        @POST("user/location")
        fun uploadLocation(@Body body: Map<String, @JvmSuppressWildcards Any?>): Call<BaseEntity<Any>>

        @POST("report/risk")
        fun reportRisk(@Body body: Map<String, @JvmSuppressWildcards Any>): Call<BaseEntity<Any>>

        @POST("user/unregister")
        fun unregister(): Call<BaseEntity<Any>>
    }

    object Holder {
        /**
         * Created on first access and reused afterwards; lazy's default mode synchronizes that
         * first creation across threads.
         */
        val instance: AccountRepository by lazy { AccountRepositoryImpl() }
    }

    class AccountRepositoryImpl : AccountRepository {

        private val api by lazy { NetworkConfig.BP_RETROFIT.create(AccountApi::class.java) }

        /**
         * Without a connection the block never runs, so no HTTP call is made and the caller gets
         * Left(NetworkException()).
         */
        private fun <T> online(block: () -> Either<Exception, T>): Either<Exception, T> =
            if (NetworkHandler.isNetworkAvailable(BaseApplication.instance)) block() else Either.Left(NetworkException())

        /**
         * { it } passes the parsed body through unchanged. The other four methods follow the same
         * shape, with Any() in place of User().
         */
        override fun loginByWechat(code: String) = online { request(api.loginByWechat(code), { it }, User()) }

        override fun loginByDevice(deviceId: String) = online { request(api.loginByDevice(deviceId), { it }, User()) }

        override fun uploadLocation(params: Map<String, Any?>) = online { request(api.uploadLocation(params), { it }, Any()) }

        override fun reportRisk(params: Map<String, Any>) = online { request(api.reportRisk(params), { it }, Any()) }

        override fun unregister() = online { request(api.unregister(), { it }, Any()) }
    }
}
