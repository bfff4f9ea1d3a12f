/*
 * Declares the reward request: a GET to look/ad/video with the sign as a header and the position
 * as a query parameter. The holder forwards each call to a Retrofit service built from
 * NetworkConfig.BP_RETROFIT on first use.
 */
package ad.reward

import app.bootstrap.NetworkConfig
import com.mivono.data_core.model.BaseEntity
import com.quaroza.jnhy.entity.AdReward
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface AdRewardApi {

    @GET("look/ad/video")
    fun fetchAdReward(
        @Header("sign") sign: String,
        @Query("position") position: Int
    ): Call<BaseEntity<AdReward>>


    object AdRewardApiHolder : AdRewardApi {
        val adApi: AdRewardApi by lazy {
            NetworkConfig.BP_RETROFIT.create(AdRewardApi::class.java)
        }

        override fun fetchAdReward(sign: String, position: Int): Call<BaseEntity<AdReward>> {
            return adApi.fetchAdReward(sign, position)
        }
    }

}
