// Stand-in for the app's REST backend: a venue's coloured tags (on reservations and guests), their order, and the
// older ordered tag list of a venue.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.*;

import static standin.server.Json.*;

/**
 * Keeps two in-memory tag lists per venue, the coloured tags and the ordered tags, each read
 * sorted by orderIndex then id, with tags lacking orderIndex last and new tags given the current
 * count. Deleting a coloured tag also strips it from every reservation's and guest's coloredTags.
 * Setting a reservation's tags keeps only stored tags found by id, else by name within the
 * reservation's venue.
 */
final class TagApi {
    private TagApi() { }

    static List<JsonObject> tags(Core c, String kind, long vid) {
        List<JsonObject> list = c.db.where(kind, t -> l(t, "venueId", 0) == vid);
        list.sort(Comparator.comparing((JsonObject t) -> l(t, "orderIndex", Long.MAX_VALUE)).thenComparing(t -> l(t, "id", 0)));
        return list;
    }

    /** The venue's stored tags named (by id, else by name) in the list sent. */
    static JsonArray resolve(Core c, long vid, JsonArray sent) {
        JsonArray out = new JsonArray();
        for (JsonObject t : objs(sent)) {
            JsonObject stored = c.db.get(Core.TAGS, l(t, "id"));
            if (stored == null) stored = c.db.first(Core.TAGS, x -> l(x, "venueId", 0) == vid && Objects.equals(s(x, "name"), s(t, "name")));
            if (stored != null) out.add(stored.deepCopy());
        }
        return out;
    }

    static void register(Router r, Core c) {
        r.get("/api/v1/tag", q -> arr(tags(c, Core.TAGS, q.needL("venueId"))));
        r.post("/api/v1/tag", q -> {
            JsonObject t = q.jo();
            long vid = l(t, "venueId", 0);
            c.venue(vid);
            if (s(t, "name", "").isBlank()) throw Fail.bad("The tag name is required");
            t.remove("id");
            t.remove("checked");
            if (raw(t, "orderIndex") == null) t.addProperty("orderIndex", tags(c, Core.TAGS, vid).size());
            c.db.add(Core.TAGS, t);
            return arr(tags(c, Core.TAGS, vid));
        });
        r.put("/api/v1/tag", q -> {
            JsonObject body = q.jo();
            JsonObject t = c.db.need(Core.TAGS, l(body, "id"));
            merge(t, body, "id", "venueId", "checked");
            return t;
        });
        r.post("/api/v1/tag/{id}/delete", q -> {
            c.db.need(Core.TAGS, q.id());
            c.db.remove(Core.TAGS, q.id());
            for (JsonObject x : c.db.all(Core.RESOS)) removeById(a(x, "coloredTags"), q.id());
            for (JsonObject g : c.db.all(Core.GUESTS)) removeById(a(g, "coloredTags"), q.id());
            return Core.ok();
        });
        r.post("/api/v1/tag/sort", q -> {
            TableApi.sort(c, Core.TAGS, q.ja());
            return Core.ok();
        });
        r.put("/api/v1/tag/reservation/{id}", q -> {
            JsonObject x = ReservationApi.reso(c, q.id());
            x.add("coloredTags", resolve(c, l(x, "venueId", 0), q.ja()));
            ReservationApi.changed(c, x);
            return a(x, "coloredTags");
        });

        r.get("/api/v1/venue/{id}/tag/withOrder", q -> arr(tags(c, Core.ORDERED_TAGS, q.id())));
        r.post("/api/v1/venue/{id}/tag/withOrder", q -> {
            c.venue(q.id());
            JsonObject t = q.jo();
            if (s(t, "name", "").isBlank()) throw Fail.bad("The tag name is required");
            t.remove("id");
            t.addProperty("venueId", q.id());
            if (raw(t, "orderIndex") == null) t.addProperty("orderIndex", tags(c, Core.ORDERED_TAGS, q.id()).size());
            c.db.add(Core.ORDERED_TAGS, t);
            return Core.ok();
        });
        r.put("/api/v1/venue/{id}/tag/withOrder/sort", q -> {
            TableApi.sort(c, Core.ORDERED_TAGS, q.ja());
            return Core.ok();
        });
        r.post("/api/v1/venue/{id}/tag/withOrder/delete", q -> {
            JsonObject t = c.db.need(Core.ORDERED_TAGS, q.needL("tagId"));
            if (l(t, "venueId", 0) != q.id()) throw Fail.notFound("No such tag");
            c.db.remove(Core.ORDERED_TAGS, q.needL("tagId"));
            return Core.ok();
        });
    }
}
