package tech.lanbelix.mrblack.di.controller

import android.content.Context

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import tech.lanbelix.mrblack.BuildConfig

/**
 * The one Retrofit client of the app, on the backend root BuildConfig.API_URL. Services declare
 * both "/api/v1/..." and "api/v1/..." paths, which agree only because the base URL has no path.
 * Both Call and RxJava 3 services are served; the api key is passed by each call.
 */
object ApiService {

    private var retrofit: retrofit2.Retrofit? = null
    private var retrofitUrl: String? = null

    /**
     * flag is false at every call site; the same client serves both values.
     */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun getRetrofit(context: Context, flag: Boolean = false): retrofit2.Retrofit {
        val baseUrl = BuildConfig.API_URL
        retrofit?.let { if (retrofitUrl == baseUrl) return it }
        val client = OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .build()
        return retrofit2.Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(AppController.gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .also {
                retrofit = it
                retrofitUrl = baseUrl
            }
    }
}
