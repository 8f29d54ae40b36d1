/*
 * Lets Room store list and map fields as text columns by turning each one into a JSON string with
 * Gson and parsing it back. Each pair of methods shares one static Type so that both directions
 * use the same generic type. A null value maps to null in both directions, so an absent list is
 * never confused with an empty one.
 */
package tech.lanbelix.mrblack.domain.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import tech.lanbelix.mrblack.domain.models.ImageWithTitle;
import tech.lanbelix.mrblack.domain.models.Venue;

/**
 * Room converters of the venue table: each list or map column is one JSON string. A null value
 * is stored as NULL and read back as null.
 */
public class DataConverters {

    /**
     * The anonymous TypeToken subclasses keep the generic element types that erasure would drop;
     * without them Gson would read list items back as generic maps instead of ImageWithTitle or
     * Venue.
     */
    private static final Type TAGS = new TypeToken<List<String>>() {}.getType();
    private static final Type IMAGES = new TypeToken<List<ImageWithTitle>>() {}.getType();
    private static final Type MAP = new TypeToken<Map<String, Boolean>>() {}.getType();
    private static final Type PROMO_COMPANIES = new TypeToken<List<Venue>>() {}.getType();

    /**
     * An instance field because the converter methods are not static; every conversion in this
     * instance uses this one Gson.
     */
    private final Gson gson = new Gson();

    @TypeConverter
    public String tagsListToString(List<String> tags) {
        // A list holding the tags vip and late becomes ["vip","late"], and an empty list becomes
        // [], which is not the same as NULL.
        return tags == null ? null : gson.toJson(tags, TAGS);
    }

    @TypeConverter
    public List<String> stringToTagsList(String value) {
        return value == null ? null : gson.fromJson(value, TAGS);
    }

    @TypeConverter
    public String imageWithTitlesToString(List<ImageWithTitle> images) {
        return images == null ? null : gson.toJson(images, IMAGES);
    }

    @TypeConverter
    public List<ImageWithTitle> stringToImageWithTitles(String value) {
        return value == null ? null : gson.fromJson(value, IMAGES);
    }

    @TypeConverter
    public String mapToString(Map<String, Boolean> map) {
        return map == null ? null : gson.toJson(map, MAP);
    }

    @TypeConverter
    public Map<String, Boolean> stringToMap(String value) {
        // JSON such as {"a":true} becomes a map with key a set to true; malformed text makes Gson
        // throw instead of returning null.
        return value == null ? null : gson.fromJson(value, MAP);
    }

    @TypeConverter
    public String promotionCompaniesToString(List<Venue> promoCompanies) {
        return promoCompanies == null ? null : gson.toJson(promoCompanies, PROMO_COMPANIES);
    }

    @TypeConverter
    public List<Venue> stringToPromotionCompanies(String value) {
        return value == null ? null : gson.fromJson(value, PROMO_COMPANIES);
    }
}
