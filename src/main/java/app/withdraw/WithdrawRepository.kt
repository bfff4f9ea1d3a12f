/*
 * Defines withdrawal data access with Either results and provides a network-backed implementation.
 * Each Impl method first checks connectivity and returns Left(NetworkException) when the device is
 * offline. Otherwise it passes the Retrofit call from WithdrawApiLocator to BaseRepository's
 * request, along with an identity mapper and a default value. The three use cases call these
 * methods.
 */
package app.withdraw

import app.security.RequestSigner
import com.mivono.base.ui.BaseApplication
import com.mivono.data_core.exceptions.NetworkException
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.NetworkHandler
import com.mivono.data_core.repository.BaseRepository
import com.quaroza.jnhy.entity.WithdrawData
import com.quaroza.jnhy.entity.WithdrawRecord

interface WithdrawRepository : BaseRepository {
    fun fetchPage(): Either<Exception, WithdrawData>
    fun fetchRecords(): Either<Exception, List<WithdrawRecord>>
    fun submitWithdraw(productId: Int): Either<Exception, Any>

    class Impl: WithdrawRepository {
        override fun fetchPage(): Either<Exception, WithdrawData> {
            // Connectivity is checked against the application instance before any call is built,
            // so an offline request never reaches Retrofit.
            return if (NetworkHandler.isNetworkAvailable(BaseApplication.instance))
                request(
                    WithdrawApiLocator.fetchPage(),
                    { it },
                    WithdrawData()
                )
            else Either.Left(NetworkException())
        }

        override fun fetchRecords(): Either<Exception, List<WithdrawRecord>> {
            return if (NetworkHandler.isNetworkAvailable(BaseApplication.instance))
                request(
                    WithdrawApiLocator.fetchRecords(),
                    { it },
                    listOf()
                )
            else Either.Left(NetworkException())
        }

        override fun submitWithdraw(productId: Int): Either<Exception, Any> {
            return if (NetworkHandler.isNetworkAvailable(BaseApplication.instance))
                // The signature is made with RequestSigner.sign's defaults (type 0, reward "0",
                // empty extra) when the call is built. If signing fails, an empty string is sent
                // as the header.
                request(
                    WithdrawApiLocator.submitWithdrawSigned(
                        RequestSigner.sign(),
                        productId
                    ),
                    { it },
                    Any()
                )
            else Either.Left(NetworkException())
        }
    }
}
