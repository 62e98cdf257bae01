/*
 * Models an operation as success carrying data, or as error or loading carrying a message. The
 * companion factories return the sealed base type.
 */
package com.example.proxy_vpn.core.utils

sealed class Result<out T> {
    data class Success<T>(val data: T) : Result<T>()
    data class Error<T>(val message: String) : Result<T>()
    data class Loading<T>(val message: String) : Result<T>()

    companion object {
        fun <T> success(value: T): Result<T> = Success(value)
        fun <T> error(message: String): Result<T> = Error(message)
        fun <T> loading(message: String): Result<T> = Loading(message)
    }
}
