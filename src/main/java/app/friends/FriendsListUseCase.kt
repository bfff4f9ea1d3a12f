/*
 * Use case that forwards its map to the invite repository's fetchFriends, so the map must carry
 * pageIndex, pageSize and status entries.
 */
package app.friends

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase
import com.quaroza.jnhy.entity.FriendsModel

class FriendsListUseCase(private val repository: InviteRepository) :
    UseCase<FriendsModel, HashMap<String, Any>>() {
    override suspend fun run(params: HashMap<String, Any>): Either<Exception, FriendsModel> {
        return repository.fetchFriends(params)
    }
}
