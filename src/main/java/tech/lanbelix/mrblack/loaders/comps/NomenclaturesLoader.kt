package tech.lanbelix.mrblack.loaders.comps

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.CompsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.comps.NomenclatureTO
import tech.lanbelix.mrblack.loaders.BaseLoader

/**
 * Loads nomenclatures for a specific venue.
 *
 * @param context The application context.
 * @param venueId The unique identifier of the venue for which nomenclatures are to be loaded.
 */
class NomenclaturesLoader(
    context: Context,
    private val venueId: Long
): BaseLoader(context){

    /**
     * The typed return lets callers read the list straight from BaseResponse; the call blocks and
     * throws IOException when the network fails.
     */
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<List<NomenclatureTO>> =
        BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(CompsService::class.java)
            .nomenclatures(apiKey, venueId).execute())

}
