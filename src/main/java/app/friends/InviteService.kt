package app.friends

import com.mivono.data_core.model.BaseEntity
import com.quaroza.jnhy.entity.FriendsModel
import com.quaroza.jnhy.entity.InviteDataModel
import http.GET
import http.Header
import http.Query
import net.ApiRequest

interface InviteService {

    @GET(value = "cooperation/data")
    fun fetchInviteData(): ApiRequest<BaseEntity<InviteDataModel>>

    @GET("friend/myPrenticeList")
    fun fetchFriends(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("status") status: Int
    ): ApiRequest<BaseEntity<FriendsModel>>

    /**
     * Requests carry a sign header; the repository supplies it from RequestSigner per call.
     */
    @GET("friend/bound")
    fun bindFriend(
        @Query("masterId") masterId: String?,
        @Header("sign") sign: String
    ): ApiRequest<BaseEntity<Any>>

    /**
     * Empty companion lets callers attach extensions to InviteService.
     */
    companion object
}
