/*
 * Declares the config, lock, version and real-name endpoints for Retrofit, and a repository that
 * returns each result as an Either. Callers take the single implementation from
 * ConfigRepositoryHolder.instance. Each method checks the network first, then runs its call
 * through the inherited request helper with a mapping lambda and a fresh object of the body type.
 * isLocked is the only method that reshapes the body, reducing a LockState to its lock flag.
 */
package app.network.base

import app.bootstrap.NetworkConfig
import com.mivono.base.ui.BaseApplication
import com.mivono.data_core.exceptions.NetworkException
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.NetworkHandler
import com.mivono.data_core.model.BaseEntity
import com.mivono.data_core.repository.BaseRepository
import com.quaroza.jnhy.entity.CommonConfig
import com.quaroza.jnhy.entity.ShowRealName
import com.quaroza.jnhy.entity.VersionCheckEntity
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The cloud config, the region lock, the version check and the real-name check.
 */
interface ConfigRepository : BaseRepository {

    fun getConfig(): Either<Exception, CommonConfig>
    fun isLocked(): Either<Exception, Boolean>
    fun checkVersion(version: String): Either<Exception, VersionCheckEntity>
    fun queryRealName(params: Map<String, Any>): Either<Exception, ShowRealName>
    fun submitRealName(body: RequestBody): Either<Exception, RealNameResult>

    /**
     * Body of the config/lock response; isLocked keeps only lock from it.
     */
    data class LockState(var lock: Boolean = false, var channel: String? = null)

    data class RealNameResult(var success: Boolean = false, var message: String? = null)

    interface ConfigApi {
        @GET("config")
        fun getConfig(): Call<BaseEntity<CommonConfig>>

        @GET("config/lock")
        fun getLock(): Call<BaseEntity<LockState>>

        @GET("app/version")
        fun checkVersion(@Query("version") version: String): Call<BaseEntity<VersionCheckEntity>>

        // Each map entry becomes one query parameter of the GET URL, for example {"id": 5} gives
        // realname/query?id=5.
        @GET("realname/query")
        fun queryRealName(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Call<BaseEntity<ShowRealName>>

        // The RequestBody is sent as given, with whatever content type the caller set on it.
        @POST("realname/submit")
        fun submitRealName(@Body body: RequestBody): Call<BaseEntity<RealNameResult>>
    }

    object ConfigRepositoryHolder {
        val instance: ConfigRepository by lazy { ConfigRepositoryImpl() }
    }

    class ConfigRepositoryImpl : ConfigRepository {

        private val api by lazy { NetworkConfig.BP_RETROFIT.create(ConfigApi::class.java) }

        private fun <T> online(block: () -> Either<Exception, T>): Either<Exception, T> =
            if (NetworkHandler.isNetworkAvailable(BaseApplication.instance)) block() else Either.Left(NetworkException())

        override fun getConfig() = online { request(api.getConfig(), { it }, CommonConfig()) }

        /**
         * The mapper reduces the body to its lock flag, so callers receive Right(true) or
         * Right(false) instead of the whole LockState.
         */
        override fun isLocked() = online { request(api.getLock(), { it.lock }, LockState()) }

        override fun checkVersion(version: String) = online { request(api.checkVersion(version), { it }, VersionCheckEntity()) }

        override fun queryRealName(params: Map<String, Any>) = online { request(api.queryRealName(params), { it }, ShowRealName(false)) }

        override fun submitRealName(body: RequestBody) = online { request(api.submitRealName(body), { it }, RealNameResult()) }
    }
}
