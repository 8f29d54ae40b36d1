/*
 * Posts the HelpForm as JSON with the API key as a query parameter. The Observable emits a
 * ResponseMessage once, or errors on a non-2xx answer.
 */
package tech.lanbelix.mrblack.api.services.rx

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.domain.models.HelpForm

/**
 * The support form of the help screen.
 */
interface RxHelpService {

    @POST("/api/v1/help")
    fun sendHelp(
        @Query("api_key") apiKey: String?,
        @Body helpForm: HelpForm,
    ): Observable<ResponseMessage>
}
