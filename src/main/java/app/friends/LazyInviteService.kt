/*
 * Implements InviteService by delegating each call to a Retrofit-generated proxy. The proxy is
 * created from NetworkConfig.BP_RETROFIT on first use and reused for every later call.
 */
package app.friends

import com.mivono.data_core.model.BaseEntity
import com.quaroza.jnhy.entity.FriendsModel
import com.quaroza.jnhy.entity.InviteDataModel
import app.bootstrap.NetworkConfig
import retrofit2.Call

object LazyInviteService : InviteService {

    /**
     * lazy runs create only once, and its default synchronized mode means concurrent first calls
     * still share one proxy.
     */
    private val serviceLazy = lazy {
        NetworkConfig.BP_RETROFIT.create(InviteService::class.java)
    }

    override fun fetchFriends(
        pageIndex: Int,
        pageSize: Int,
        status: Int
    ): Call<BaseEntity<FriendsModel>> {
        return getService().fetchFriends(pageIndex, pageSize, status)
    }

    override fun fetchInviteData(): Call<BaseEntity<InviteDataModel>> {
        return getService().fetchInviteData()
    }

    override fun bindFriend(masterId: String?, sign: String): Call<BaseEntity<Any>> {
        return getService().bindFriend(masterId, sign)
    }

    fun getService(): InviteService {
        return serviceLazy.value
    }
}
