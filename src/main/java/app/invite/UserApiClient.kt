package app.invite

import app.bootstrap.NetworkConfig
import com.mivono.data_core.model.BaseEntity
import com.quaroza.jnhy.entity.ShareUrl
import com.quaroza.jnhy.entity.UserMessage
import va.b_2

class UserApiClient : UserApi {

    override fun getUserMessage(): b_2<BaseEntity<UserMessage>> {
        return getApi().getUserMessage()
    }

    override fun getShareUrl(): b_2<BaseEntity<ShareUrl>> {
       return getApi().getShareUrl()
    }

    fun getApi(): UserApi {
        return api
    }

    companion object {
        val instance by lazy { UserApiClient() }
        val api by lazy {
            NetworkConfig.instance.bpRetrofit.d(UserApi::class.java)
        }
    }
}
