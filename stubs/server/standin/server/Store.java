// Stand-in for the app's REST backend: the in-memory store, one table of JSON objects per kind, keyed by id.
package standin.server;

import com.google.gson.JsonObject;

import java.util.*;
import java.util.function.Predicate;

final class Store {
    private final Map<String, Map<Long, JsonObject>> tables = new HashMap<>();
    private final Map<String, Long> seqs = new HashMap<>();
    private long seq = 10000;

    /** A fresh id for things kept inside other objects (notes, deposit requests, files). */
    synchronized long nextId() { return ++seq; }

    private synchronized long nextId(String kind) {
        long id = seqs.getOrDefault(kind, 100L) + 1;
        seqs.put(kind, id);
        return id;
    }

    Map<Long, JsonObject> table(String kind) {
        return tables.computeIfAbsent(kind, k -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    JsonObject get(String kind, Long id) { return id == null ? null : table(kind).get(id); }

    JsonObject need(String kind, Long id) {
        JsonObject o = get(kind, id);
        if (o == null) throw Fail.notFound(kind + " " + id + " not found");
        return o;
    }

    /** Stores o under its id, giving it a new id when it has none. */
    JsonObject add(String kind, JsonObject o) {
        long id = Json.l(o, "id", 0);
        if (id <= 0) {
            id = nextId(kind);
            o.addProperty("id", id);
        }
        table(kind).put(id, o);
        return o;
    }

    JsonObject remove(String kind, Long id) { return table(kind).remove(id); }

    List<JsonObject> all(String kind) {
        synchronized (table(kind)) {
            return new ArrayList<>(table(kind).values());
        }
    }

    List<JsonObject> where(String kind, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(kind)) if (p.test(o)) out.add(o);
        return out;
    }

    JsonObject first(String kind, Predicate<JsonObject> p) {
        for (JsonObject o : all(kind)) if (p.test(o)) return o;
        return null;
    }
}
