// Stand-in for the app's REST backend: small helpers over Gson's JSON tree, the form every stored object takes.
package standin.server;

import com.google.gson.*;

import java.util.*;
import java.util.function.Predicate;

final class Json {
    static final Gson GSON = new GsonBuilder().create();

    private Json() { }

    /** An object from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Enum) return new JsonPrimitive(((Enum<?>) v).name());
        if (v instanceof Iterable) {
            JsonArray a = new JsonArray();
            for (Object x : (Iterable<?>) v) a.add(el(x));
            return a;
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(e.getKey()), el(e.getValue()));
            return o;
        }
        return GSON.toJsonTree(v);
    }

    static JsonArray arr(Iterable<?> items) { return (JsonArray) el(items); }

    static JsonElement raw(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = raw(o, k);
        if (e == null) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String s(JsonObject o, String k, String def) {
        String v = s(o, k);
        return v == null ? def : v;
    }

    static Long l(JsonObject o, String k) {
        JsonElement e = raw(o, k);
        if (e == null || !e.isJsonPrimitive()) return null;
        try {
            return (long) e.getAsDouble();
        } catch (NumberFormatException x) {
            return null;
        }
    }

    static long l(JsonObject o, String k, long def) {
        Long v = l(o, k);
        return v == null ? def : v;
    }

    static int i(JsonObject o, String k) { return (int) l(o, k, 0); }

    static double d(JsonObject o, String k) {
        JsonElement e = raw(o, k);
        try {
            return e == null || !e.isJsonPrimitive() ? 0 : e.getAsDouble();
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = raw(o, k);
        if (e == null || !e.isJsonPrimitive()) return false;
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.isBoolean() ? p.getAsBoolean() : "true".equalsIgnoreCase(p.getAsString());
    }

    /** The array under k, created empty when absent. */
    static JsonArray a(JsonObject o, String k) {
        JsonElement e = raw(o, k);
        if (e != null && e.isJsonArray()) return e.getAsJsonArray();
        JsonArray a = new JsonArray();
        o.add(k, a);
        return a;
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = raw(o, k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    static List<String> strs(JsonArray a) {
        List<String> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) if (e.isJsonPrimitive()) out.add(e.getAsString());
        return out;
    }

    static List<Long> longs(JsonArray a) {
        List<Long> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) {
            if (e.isJsonPrimitive()) out.add((long) e.getAsDouble());
            else if (e.isJsonObject() && l(e.getAsJsonObject(), "id") != null) out.add(l(e.getAsJsonObject(), "id"));
        }
        return out;
    }

    /** Copies every non-null value of from into into (a partial update by the fields sent). */
    static JsonObject merge(JsonObject into, JsonObject from, String... skip) {
        Set<String> sk = new HashSet<>(Arrays.asList(skip));
        if (from != null) for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!e.getValue().isJsonNull() && !sk.contains(e.getKey())) into.add(e.getKey(), e.getValue().deepCopy());
        }
        return into;
    }

    static JsonArray filter(JsonArray a, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonObject o : objs(a)) if (keep.test(o)) out.add(o);
        return out;
    }

    static boolean removeById(JsonArray a, long id) {
        for (int i = 0; i < a.size(); i++) {
            JsonElement e = a.get(i);
            if (e.isJsonObject() && l(e.getAsJsonObject(), "id", -1) == id) {
                a.remove(i);
                return true;
            }
        }
        return false;
    }

    static boolean containsStr(JsonArray a, String v) {
        for (JsonElement e : a) if (e.isJsonPrimitive() && e.getAsString().equals(v)) return true;
        return false;
    }
}
