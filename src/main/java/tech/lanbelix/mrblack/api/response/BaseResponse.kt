package tech.lanbelix.mrblack.api.response

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import retrofit2.Response

import tech.lanbelix.mrblack.domain.ErrorMessage

/**
 * The result a loader hands to its host: a [SuccessResponse] with the parsed body for a 2xx
 * answer, otherwise an [ErrorResponse] whose obj is the server's `{"error": "..."}` body.
 */
abstract class BaseResponse<T> {

    abstract val isSuccess: Boolean

    abstract val obj: Any?

    val status: Status
        get() = if (isSuccess) Status.SUCCESS else Status.ERROR

    enum class Status { SUCCESS, ERROR }

    fun asSuccess(): SuccessResponse<T> = this as SuccessResponse<T>

    fun asError(): ErrorResponse<T> = this as ErrorResponse<T>

    companion object {

        @JvmStatic
        fun <T> fromResponse(response: Response<out T>): BaseResponse<T> =
            if (response.isSuccessful) {
                SuccessResponse(response.body())
            } else {
                ErrorResponse(parseError(response))
            }

        /**
         * An error that never reached the server (or had no readable body) carries its message in
         * the same ErrorMessage form.
         */
        @JvmStatic
        fun <T> fromError(message: String?): BaseResponse<T> = ErrorResponse(errorMessage(message))

        private fun parseError(response: Response<*>): ErrorMessage? {
            val body = try {
                response.errorBody()?.string()
            } catch (e: Exception) {
                null
            }
            val parsed = try {
                if (body.isNullOrBlank()) null else Gson().fromJson(body, ErrorMessage::class.java)
            } catch (e: JsonParseException) {
                null
            }
            return if (parsed?.error != null) parsed
            else errorMessage(if (body.isNullOrBlank()) "HTTP ${response.code()} ${response.message()}".trim() else body)
        }

        private fun errorMessage(message: String?): ErrorMessage =
            Gson().fromJson(JsonObject().apply { addProperty("error", message) }, ErrorMessage::class.java)
    }
}

class SuccessResponse<T>(override val obj: T?) : BaseResponse<T>() {

    override val isSuccess: Boolean = true

    override fun toString(): String = "SuccessResponse(obj=$obj)"
}

class ErrorResponse<T>(override val obj: ErrorMessage?) : BaseResponse<T>() {

    override val isSuccess: Boolean = false

    override fun toString(): String = obj?.error ?: "Error"
}
