package tech.lanbelix.mrblack.api.services.rx

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import tech.lanbelix.mrblack.domain.models.CustomerInfo

interface RxUsersService {

    /**
     * A guest's customer card at the venue; the id is the guest info id (GuestService's path).
     */
    interface CustomerService {

        @GET("/api/v1/guestinfo/{id}/customerInfo")
        fun getCustomerInfo(
            @Path("id") id: Long?,
            @Query("api_key") apiKey: String?,
            @Query("venueId") venueId: Long?,
        ): Observable<CustomerInfo>
    }
}
