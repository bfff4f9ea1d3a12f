/*
 * Defines the invite data source, its network-backed implementation and a holder that builds one
 * shared instance lazily. Each method checks connectivity first and returns Left(NetworkException)
 * when offline, without building a call. When online it builds a Retrofit call through
 * LazyInviteService and passes it to the inherited request along with an identity mapping and a
 * freshly constructed model.
 */
package app.friends

import app.security.RequestSigner
import com.mivono.base.ui.BaseApplication
import com.mivono.data_core.exceptions.NetworkException
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.NetworkHandler
import com.mivono.data_core.repository.BaseRepository
import com.quaroza.jnhy.entity.FriendsModel
import com.quaroza.jnhy.entity.InviteDataModel

interface InviteRepository : BaseRepository {

    fun fetchInviteData(): Either<Exception, InviteDataModel>

    fun fetchFriends(params:HashMap<String, Any>): Either<Exception, FriendsModel>

    fun bindFriend(masterId:String): Either<Exception, Any>

    class InviteRepositoryImpl : InviteRepository {


        override fun fetchFriends(params: HashMap<String, Any>): Either<Exception, FriendsModel> {
            // Each value is read through toString and parseInt, so every key must hold something
            // whose text is an integer. A missing key or text such as "2.0" throws
            // NumberFormatException rather than producing a Left.
            val pageIndex = Integer.parseInt(params["pageIndex"].toString())
            val pageSize = Integer.parseInt(params["pageSize"].toString())
            val status = Integer.parseInt(params["status"].toString())
            return if (NetworkHandler.isNetworkAvailable(BaseApplication.instance)) {
                request(
                    LazyInviteService.fetchFriends(pageIndex, pageSize, status),
                    { it },
                    FriendsModel()
                )
            } else Either.Left(NetworkException())
        }

        override fun fetchInviteData(): Either<Exception, InviteDataModel> {
            return if (NetworkHandler.isNetworkAvailable(BaseApplication.instance)) {
                request(
                    LazyInviteService.fetchInviteData(),
                    { it },
                    InviteDataModel()
                )
            } else Either.Left(NetworkException())
        }

        override fun bindFriend(masterId: String): Either<Exception, Any> {
            return if (NetworkHandler.isNetworkAvailable(BaseApplication.instance)) {
                // RequestSigner.sign computes the sign header again for every bind call.
                request(
                    LazyInviteService.bindFriend(masterId, RequestSigner.sign()),
                    { it },
                    Any()
                )
            } else Either.Left(NetworkException())
        }
    }

    /**
     * The first getRepository call builds the implementation, and every later call returns that
     * same instance.
     */
    object RepositoryHolder {
        fun getRepository() = instanceLazy.value

        private val instanceLazy = lazy {
            InviteRepositoryImpl()
        }

    }
}
