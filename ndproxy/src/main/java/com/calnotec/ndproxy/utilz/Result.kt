package com.calnotec.ndproxy.utilz

/**
 * Outcome of a repository call: data, an error message, or a loading note. `out T` lets a
 * Flow<Result<Sub>> stand where a Flow<Result<Super>> is declared.
 */
sealed class Result<out T> {
    data class Success<T>(val data: T) : Result<T>()
    data class Error<T>(val message: String) : Result<T>()
    data class Loading<T>(val message: String) : Result<T>()

    companion object {
        fun <T> success(value: T): Result<T> = Success(value)
        fun <T> error(message: String): Result<T> = Error(message)
    }
}
