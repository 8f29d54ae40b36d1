package tech.lanbelix.mrblack.di.controller

import android.content.Context

/**
 * The name most loaders use for [ApiService]: the same client.
 */
object Retrofit {

    @JvmStatic
    fun getRetrofit(context: Context, flag: Boolean): retrofit2.Retrofit =
        ApiService.getRetrofit(context, flag)
}
