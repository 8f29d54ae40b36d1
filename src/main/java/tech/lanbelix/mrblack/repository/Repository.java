package tech.lanbelix.mrblack.repository;

import android.content.Context;

import androidx.annotation.StringRes;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.adapter.rxjava3.HttpException;

import tech.lanbelix.mrblack.database.users.RolesHelper;
import tech.lanbelix.mrblack.domain.Constants;
import tech.lanbelix.mrblack.domain.UserInfo;
import tech.lanbelix.mrblack.domain.models.EventInfo;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.domain.models.venue.AdditionalSettingsTO;
import tech.lanbelix.mrblack.domain.models.venue.FeaturesTO;
import tech.lanbelix.mrblack.source.DataSource;

/**
 * Base of every repository: the stored session (api key, venue, user, event, current date and
 * the rest of DataSource) and the context's strings. Written in Java so Kotlin callers can use
 * both the property form ({@code venue}, {@code user = ...}) and the getter form
 * ({@code getVenue()}). The fields stay private: subclasses keep their own references.
 */
public class Repository {

    private final Context context;
    private final DataSource dataSource;

    public Repository(Context context, DataSource dataSource) {
        this.context = context;
        this.dataSource = dataSource;
    }

    /** The "offline reservations" switch of the profile screen. */
    public boolean offlineEnabled() {
        return context.getSharedPreferences(Constants.PREFERENCES_SETTINGS_KEY, Context.MODE_PRIVATE)
                .getBoolean(Constants.OFFLINE_RESERVATIONS_KEY, false);
    }

    public String getApiKey() {
        return dataSource.getApiKey();
    }

    public Venue getVenue() {
        return dataSource.getVenue();
    }

    public void saveVenue(Venue venue) {
        dataSource.setVenue(venue);
    }

    public UserInfo getUser() {
        return dataSource.getUser();
    }

    public void setUser(UserInfo user) {
        dataSource.setUser(user);
    }

    public void saveUser(UserInfo user) {
        dataSource.setUser(user);
    }

    public EventInfo getEvent() {
        return dataSource.getEvent();
    }

    public void saveEvent(EventInfo event) {
        dataSource.setEvent(event);
    }

    public String getCurrentDate() {
        return dataSource.getCurrentDate();
    }

    public void setCurrentDate(String currentDate) {
        dataSource.setCurrentEventDate(currentDate);
    }

    /**
     * Built for the stored venue on each call, so it follows the latest saveVenue.
     */
    public RolesHelper getRolesHelper() {
        return new RolesHelper(dataSource.getVenue());
    }

    public String getSquare() {
        return dataSource.getSquare();
    }

    public void setFeatures(FeaturesTO features) {
        dataSource.setFeatures(features);
    }

    public void setAdditionalSettings(AdditionalSettingsTO additionalSettings) {
        dataSource.setAdditionalSettings(additionalSettings);
    }

    public String getString(@StringRes int resId) {
        return context.getString(resId);
    }

    /**
     * The declared (Call) services in Rx form, as the Rx services answer: the request runs on
     * each subscription, a non-2xx answer ends in HttpException (read by getErrorResponse).
     */
    protected static <T> Single<T> single(Call<T> call) {
        return Single.fromCallable(() -> body(call));
    }

    protected static <T> Observable<T> observable(Call<T> call) {
        return Observable.fromCallable(() -> body(call));
    }

    protected static Completable completable(Call<?> call) {
        return Completable.fromAction(() -> body(call));
    }

    private static <T> T body(Call<T> call) throws IOException {
        Response<T> response = call.clone().execute();
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        return response.body();
    }
}
