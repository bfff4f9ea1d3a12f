/*
 * Default methods that let repositories run a Retrofit Call synchronously and turn the outcome
 * into Either, with Right holding the transformed payload and Left holding an exception. request
 * expects a BaseEntity envelope, whose isSuccess, code, message and data decide the result.
 * requestFree takes the body as the payload itself. Envelope error codes and connection failures
 * go through caseBusinessException, which splits them into ClientException and ServerException by
 * code.
 */
package com.mivono.data_core.repository

import com.mivono.data_core.database.CoreDatabase
import com.mivono.data_core.exceptions.ClientException
import com.mivono.data_core.exceptions.ServerException
import com.mivono.data_core.functional.Either
import com.mivono.data_core.model.BaseEntity
import retrofit2.Call
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException

interface BaseRepository {
    /**
     * Exposes CoreDatabase.database to every implementing repository.
     */
    fun database() = CoreDatabase.database

    fun <T, R> request(
        call: Call<BaseEntity<T>>,
        transform: (T) -> R,
        default: T
    ): Either<Exception, R> {
        return try {
            // execute blocks the current thread until the response or a failure arrives.
            val response = call.execute()
            // A 2xx status only shows that the transport succeeded; whether the business call
            // succeeded depends on the envelope's isSuccess.
            if (response.code() in 200..299) {
                // 请求成功
                val data =
                    if (response.body()?.isSuccess() == true) {
                        // The safe call above has already checked that body() is non-null and
                        // successful, so the !! here holds.
                        with(response.body()!!) {
                            // A successful envelope with null data falls back to default, so
                            // transform always gets a T.
                            if (this.data != null) {
                                this.data!!
                            } else {
                                default
                            }
                        }
                    } else if (null != response.body()) {
                        // The envelope came back but reports failure, so its own code is mapped,
                        // e.g. 403 becomes ClientException(403, message) and 500 becomes
                        // ServerException. The return leaves the whole function from inside the if
                        // expression.
                        return Either.Left(caseBusinessException(response.body()!!.code, response.body()!!.message ?: ""))
                    } else {
                        // A 2xx status with no parsed body maps the HTTP code itself, and a 2xx
                        // code always ends up as a ServerException with a fixed message.
                        return Either.Left(
                            caseBusinessException(
                                response.code(),
                                "数据解析异常"
                            )
                        )
                    }
                Either.Right(transform(data))
            } else if (response.code() == 401) {
                Either.Left(ClientException(401, "accessToken失效，请重新登录!"))
            } else {
                Either.Left(ServerException(response.code(), response.message()))
            }

        } catch (e: Exception) {
            // Connection, SSL handshake and timeout failures all become code 1002, which
            // caseBusinessException turns into a ClientException; every other exception is
            // returned unchanged.
            when (e) {
                is ConnectException, is SSLHandshakeException -> {
                    Either.Left(caseBusinessException(1002, "网络请求异常，请检查或切换网络后重试"))
                }
                is InterruptedIOException, is SocketTimeoutException -> {
                    Either.Left(caseBusinessException(1002, "网络请求异常，请检查网络后重试"))
                }
                else -> Either.Left(e)
            }
        }
    }

    /**
     * This works like request but with no envelope. The body is the payload itself, and isSuccessful alone
     * decides success.
     */
    fun <T, R> requestFree(
        call: Call<T>,
        transform: (T) -> R,
        default: T
    ): Either<Exception, R> {
        return try {
            val response = call.execute()
            // isSuccessful means a 2xx status; unlike request, a 401 gets no special handling and
            // becomes a ServerException.
            if (response.isSuccessful) {
                // 请求成功
                val data = response.body() ?: default
                Either.Right(transform(data))
            } else {
                Either.Left(ServerException(response.code(), response.message()))
            }

        } catch (e: Exception) {
            // No network-error mapping happens here; the caught exception is passed through as is.
            Either.Left(e)
        }
    }

    private fun caseBusinessException(code: Int, msg: String): Exception {
        // Codes 1001–1003, 401 and 403 are treated as client-side, and 401 always replaces msg
        // with a fixed message; every other code, including any 2xx or 5xx, becomes a
        // ServerException.
        return when (code) {
            1001, 1002, 1003 -> {
                ClientException(code, msg)
            }
            401 -> {
                ClientException(401, "accessKey过期，请重新登录")
            }
            403 -> ClientException(code, msg)
            else -> {
                ServerException(code, msg)
            }
        }
    }
}
