/*
 * Implements UserApi by passing each call on to one Retrofit proxy, created lazily from
 * NetworkConfig.BP_RETROFIT on first use and kept in the companion, while instance lazily holds a
 * single shared client.
 */
package app.invite

import app.bootstrap.NetworkConfig
import com.mivono.data_core.model.BaseEntity
import com.quaroza.jnhy.entity.ShareUrl
import com.quaroza.jnhy.entity.UserMessage
import retrofit2.Call

class UserApiClient : UserApi {

    override fun getUserMessage(): Call<BaseEntity<UserMessage>> {
        return getApi().getUserMessage()
    }

    override fun getShareUrl(): Call<BaseEntity<ShareUrl>> {
       return getApi().getShareUrl()
    }

    fun getApi(): UserApi {
        return api
    }

    companion object {
        val instance by lazy { UserApiClient() }
        val api by lazy {
            NetworkConfig.BP_RETROFIT.create(UserApi::class.java)
        }
    }
}
