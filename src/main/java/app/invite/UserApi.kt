/*
 * Retrofit interface with two GET endpoints, the user message and the invite share URL, each
 * returning a Call that has not run yet and wraps its entity in BaseEntity.
 */
package app.invite

import com.mivono.data_core.model.BaseEntity
import com.quaroza.jnhy.entity.ShareUrl
import com.quaroza.jnhy.entity.UserMessage
import retrofit2.Call
import retrofit2.http.GET

interface UserApi {
    @GET("user/message")
    fun getUserMessage(): Call<BaseEntity<UserMessage>>

    @GET("invite/shareUrl")
    fun getShareUrl():Call<BaseEntity<ShareUrl>>
}
