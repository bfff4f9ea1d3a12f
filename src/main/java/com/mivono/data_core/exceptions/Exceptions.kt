package com.mivono.data_core.exceptions

/** No network at all. */
class NetworkException(message: String? = null) : Exception(message)

/** A failure the client can act on: a business code, or 401 for an expired token. */
class ClientException(val code: Int, message: String?) : Exception(message)

/** A failure reported by the server: an HTTP status or a business code. */
class ServerException(val code: Int, message: String?) : Exception(message)
