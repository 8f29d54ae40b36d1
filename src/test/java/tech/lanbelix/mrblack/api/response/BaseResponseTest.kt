/*
 * Builds Retrofit responses by hand, with no network, and checks how BaseResponse.fromResponse
 * turns each into a status plus either the body or an error object. The tests share only the error
 * helper and are independent of one another.
 */
package tech.lanbelix.mrblack.api.response

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

/** A loader's answer: the body of a 2xx, otherwise the server's error text in the {"error": ...} form. */
class BaseResponseTest {

    /**
     * Wraps the text as a JSON-typed error body so every error case goes through fromResponse the
     * way a failed call would. The media type stays JSON even for the HTML body.
     */
    private fun error(code: Int, body: String) = BaseResponse.fromResponse(
        Response.error<String>(code, body.toResponseBody("application/json".toMediaType()))
    )

    @Test
    fun successCarriesTheBody() {
        val response = BaseResponse.fromResponse(Response.success("venues"))
        assertTrue(response.isSuccess)
        assertEquals(BaseResponse.Status.SUCCESS, response.status)
        assertEquals("venues", response.asSuccess().obj)
    }

    @Test
    fun serverErrorTextIsKept() {
        val response = error(400, """{"error":"Table is already assigned"}""")
        assertFalse(response.isSuccess)
        assertEquals(BaseResponse.Status.ERROR, response.status)
        assertEquals("Table is already assigned", response.asError().obj!!.error)
    }

    @Test
    fun bodyWithoutAnErrorFieldIsShownAsItIs() {
        assertEquals("<html>Bad gateway</html>", error(502, "<html>Bad gateway</html>").asError().obj!!.error)
        // A JSON body without an error field is not read further: the whole text, braces included,
        // becomes the error.
        assertEquals("""{"message":"x"}""", error(500, """{"message":"x"}""").asError().obj!!.error)
    }

    @Test
    fun emptyErrorBodyNamesTheHttpStatus() {
        // Only the prefix is checked, so any text after the status code may vary.
        assertTrue(error(503, "").asError().obj!!.error!!.startsWith("HTTP 503"))
    }
}
