/*
 * Runs the reward fetch as a UseCase by passing the params straight to the repository and
 * returning its Either unchanged.
 */
package ad.reward

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase
import com.quaroza.jnhy.entity.AdReward

class GetAdRewardUseCase(private val repository: AdRewardRepository) :
    UseCase<AdReward, AdRewardRepository.AdRewardParams>() {
    override suspend fun run(params: AdRewardRepository.AdRewardParams): Either<Exception, AdReward> {
        return repository.getAdReward(params)
    }

}
