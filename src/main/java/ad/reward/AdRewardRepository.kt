/*
 * Fetches an ad reward for a sign and position. When the device is offline, it returns
 * Left(NetworkException) without making a request. Otherwise it passes the Retrofit call, an
 * identity mapping and a default AdReward to BaseRepository's request. The holder creates one
 * shared implementation lazily.
 */
package ad.reward

import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.NetworkHandler
import com.mivono.data_core.repository.BaseRepository
import com.quaroza.jnhy.entity.AdReward

interface AdRewardRepository : BaseRepository {
    fun getAdReward(params: AdRewardParams): Either<Exception, AdReward>

    class AdRewardParams(
        val sign: String,
        val position: Int,
        taskId: Int? = null
    )

    object AdRewardRepositoryHolder {
        val repository: AdRewardRepositoryImpl by lazy {
            AdRewardRepositoryImpl()
        }
    }

    class AdRewardRepositoryImpl : AdRewardRepository {
        override fun getAdReward(params: AdRewardParams): Either<Exception, AdReward> {
            return if (NetworkHandler.isNetworkAvailable(com.mivono.base.ui.BaseApplication.instance)) {
                request(
                    AdRewardApi.AdRewardApiHolder.fetchAdReward(
                        params.sign,
                        params.position
                    ),
                    { it }, AdReward()
                )
            } else {
                Either.Left(com.mivono.data_core.exceptions.NetworkException())
            }
        }
    }
}
