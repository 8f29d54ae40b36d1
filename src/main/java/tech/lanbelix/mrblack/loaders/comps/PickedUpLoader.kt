package tech.lanbelix.mrblack.loaders.comps

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.CompsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

/**
 * A loader that marks a compliment as picked up for a specific event.
 *
 * @param context The context.
 * @param eventId The unique identifier of the event.
 * @param complimentId The unique identifier of the compliment.
 */
class PickedUpLoader(
    context: Context,
    private val eventId: Long,
    private val complimentId: String
): BaseLoader(context) {

  /**
   * Unlike the other status loaders, no venue id is sent; the event and compliment ids alone
   * select the compliment. Blocks and may throw IOException.
   */
  @Throws(IOException::class)
  override fun apiCall(apiKey: String): BaseResponse<*> =
      BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(CompsService::class.java)
          .pickedUp(apiKey, eventId, complimentId).execute())
}
