package tech.lanbelix.mrblack.api.services;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Storage behind DataSource: plain strings and Gson-serialised objects in one SharedPreferences
 * file. Keys are written as given, so other code can test for them with contains().
 */
public class PrefService {

    private final Gson gson;
    private final SharedPreferences preferences;

    public PrefService(Gson gson, SharedPreferences preferences) {
        this.gson = gson;
        this.preferences = preferences;
    }

    @Nullable
    public String getString(String key, @Nullable String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * A null value removes the key.
     */
    public void putString(String key, @Nullable String value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }

    /**
     * Null when the key is absent or its JSON no longer fits the class.
     */
    @Nullable
    public <T> T getObject(String key, Class<T> clazz) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Stores the value as JSON; a null value removes the key.
     */
    public void putObject(String key, @Nullable Object value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, gson.toJson(value)).apply();
        }
    }

    /**
     * Wipes every key in the file.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }
}
