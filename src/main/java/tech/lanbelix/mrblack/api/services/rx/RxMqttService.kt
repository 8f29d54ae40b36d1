package tech.lanbelix.mrblack.api.services.rx

import io.reactivex.rxjava3.core.Completable

import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Asks the backend to let this user on the MQTT broker (auth), then to read one topic (acl, acc 1
 * = read), before the app subscribes to it.
 */
interface RxMqttService {

    @POST("/api/v1/mqtt/auth")
    fun mqttAuth(
        @Query("api_key") apiKey: String?,
        @Query("username") username: String,
    ): Completable

    @POST("/api/v1/mqtt/acl")
    fun mqttAcl(
        @Query("api_key") apiKey: String?,
        @Query("username") username: String,
        @Query("topic") topic: String,
        @Query("acc") acc: String,
    ): Completable
}
