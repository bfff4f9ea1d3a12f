/*
 * Declares the user data operations, with an implementation that checks connectivity before each
 * request and is created lazily by a holder. When the network is available, the Retrofit call from
 * UserApiClient goes to the request helper with an identity mapper and an empty default entity.
 * Otherwise a NetworkException is returned on the left and no call is made.
 */
package app.invite

import com.mivono.base.ui.BaseApplication
import com.mivono.data_core.exceptions.NetworkException
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.NetworkHandler
import com.mivono.data_core.repository.BaseRepository
import com.quaroza.jnhy.entity.ShareUrl
import com.quaroza.jnhy.entity.UserMessage

interface UserRepository : BaseRepository {

    fun getUserMessage(): Either<Exception, UserMessage>
    fun getShareUrl():Either<Exception,ShareUrl>

    class UserRepositoryHolder {
        fun getRepository(): UserRepository {
            return repository.value
        }

        companion object {
            val instance = UserRepositoryHolder()
            /**
             * Lazy, so the implementation is built on the first getRepository call and then shared
             * by every caller, whichever holder they use.
             */
            val repository = lazy {
                UserRepositoryImpl()
            }
        }
    }

    class UserRepositoryImpl : UserRepository {


        override fun getUserMessage(): Either<Exception, UserMessage> {
            return when (NetworkHandler.isNetworkAvailable(BaseApplication.instance)) {
                true -> request(UserApiClient.instance.getUserMessage(), { it }, UserMessage(null))
                false -> Either.Left(NetworkException())
            }
        }

        override fun getShareUrl(): Either<Exception, ShareUrl> {
            return when (NetworkHandler.isNetworkAvailable(BaseApplication.instance)) {
                true -> request(UserApiClient.instance.getShareUrl(), { it }, ShareUrl())
                false -> Either.Left(NetworkException())
            }
        }
    }
}
