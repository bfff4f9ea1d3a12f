/*
 * Retrofit declarations of three GET endpoints whose responses are wrapped in BaseEntity. The bind
 * call sends masterId as a query value and the signature as a request header.
 */
package app.friends

import com.mivono.data_core.model.BaseEntity
import com.quaroza.jnhy.entity.FriendsModel
import com.quaroza.jnhy.entity.InviteDataModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface InviteService {

    @GET(value = "cooperation/data")
    fun fetchInviteData(): Call<BaseEntity<InviteDataModel>>

    @GET("friend/myPrenticeList")
    fun fetchFriends(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("status") status: Int
    ): Call<BaseEntity<FriendsModel>>

    /**
     * When masterId is null, Retrofit leaves that query parameter out of the URL.
     */
    @GET("friend/bound")
    fun bindFriend(
        @Query("masterId") masterId: String?,
        @Header("sign") sign: String
    ): Call<BaseEntity<Any>>

    companion object
}
