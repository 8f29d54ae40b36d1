// Stand-in for the app's REST backend: misc sales of a night (bar, coat check, front door) and their confirmation,
// and the end-of-day statement computed from the night's tables, reservations and sales.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.*;

import static standin.server.Json.*;

final class MiscApi {
    private MiscApi() { }

    static List<JsonObject> sales(Core c, long vid, Long eventId, String date) {
        return c.db.where(Core.MISC, m -> l(m, "venueId", 0) == vid && Objects.equals(l(m, "eventId"), eventId)
                && Objects.equals(s(m, "date"), date));
    }

    static JsonObject eod(Core c, long vid, Long eventId, String date) {
        JsonArray items = new JsonArray();
        List<JsonObject> resos = ReservationApi.resos(c, vid, eventId, date);
        Map<Long, JsonArray> bySection = new LinkedHashMap<>();
        for (JsonObject t : TableApi.tables(c, vid)) {
            JsonArray at = new JsonArray();
            for (JsonObject x : resos) if (l(x, "tableId", 0) == l(t, "id", 0)) at.add(ReservationApi.view(c, x));
            if (at.size() == 0) continue;
            JsonObject item = o("tableInfo", TableApi.tableView(c, t, eventId, date), "reservations", at);
            items.add(item);
            if (l(t, "sectionId") != null) bySection.computeIfAbsent(l(t, "sectionId"), k -> new JsonArray()).add(item.deepCopy());
        }
        JsonArray sections = new JsonArray();
        for (Map.Entry<Long, JsonArray> e : bySection.entrySet()) {
            JsonObject sec = c.db.get(Core.SECTIONS, e.getKey());
            if (sec != null) sections.add(o("section", TableApi.sectionView(c, sec, eventId, date), "name", s(sec, "name"),
                    "sectionName", s(sec, "name"), "endOfDayItems", e.getValue()));
        }
        JsonObject day = c.day(vid, eventId, date);
        JsonObject dayAll = c.day(vid, null, date);
        // the synced POS checks of the day that no reservation holds
        Set<String> held = new HashSet<>();
        for (JsonObject x : resos) for (JsonObject k : objs(a(x, "posTickets"))) held.add(s(k, "id"));
        JsonArray loose = arr(c.db.where(Core.POS_CHECKS, k -> l(k, "venueId", 0) == vid && b(k, "synced")
                && Objects.equals(s(k, "openedAtDate"), date) && !held.contains(s(k, "id"))));
        return o("endOfDayItems", items, "miscSalesItems", arr(sales(c, vid, eventId, date)), "cashCarryAndOthers", loose,
                "endOfDaySectionsItems", sections, "reportSent", b(day, "reportSent"),
                "lastPosSync", s(day, "lastPosSync", s(dayAll, "lastPosSync", "")));
    }

    static void register(Router r, Core c) {
        r.get("/api/v1/misc", q -> arr(sales(c, q.needL("venueId"), q.ql("eventId"), q.q("date"))));
        r.put("/api/v1/misc/batch", q -> {
            long vid = q.needL("venueId");
            c.venue(vid);
            Long eventId = q.ql("eventId");
            String date = q.q("date");
            for (JsonObject m : objs(q.ja())) {
                String type = s(m, "type");
                if (type == null) throw Fail.bad("Each sale needs a type");
                JsonObject old = null;
                for (JsonObject x : sales(c, vid, eventId, date)) {
                    boolean sameId = s(m, "id") != null && s(m, "id").equals(String.valueOf(l(x, "id")));
                    boolean mine = s(m, "id") == null && type.equals(s(x, "type")) && l(obj(x, "author"), "id", 0) == q.userId();
                    if (sameId || mine) old = x;
                }
                if (old == null) {
                    old = c.db.add(Core.MISC, o("venueId", vid, "eventId", eventId, "date", date, "type", type,
                            "author", c.searchUser(q.user), "role", ReservationApi.firstRole(c, vid, q.userId())));
                }
                merge(old, m, "id", "venueId", "eventId", "date", "author", "role", "confirmed", "confirmedBy");
                old.addProperty("lastChangeTime", Core.nowTime());
                old.addProperty("confirmed", false);
                old.remove("confirmedBy");
            }
            return Core.ok();
        });
        r.put("/api/v1/misc/{id}/confirm", q -> confirm(c, q, true));
        r.post("/api/v1/misc/{id}/confirm/delete", q -> confirm(c, q, false));
        r.get("/api/v1/venue/{id}/eod", q -> eod(c, q.id(), q.ql("eventId"), q.q("date", Core.today())));
    }

    static JsonObject confirm(Core c, Req q, boolean on) {
        JsonObject sale;
        try {
            sale = c.db.need(Core.MISC, Long.parseLong(q.ps("id")));
        } catch (NumberFormatException e) {
            throw Fail.notFound("No such sale");
        }
        sale.addProperty("confirmed", on);
        if (on) sale.add("confirmedBy", c.searchUser(q.user));
        else sale.remove("confirmedBy");
        return Core.ok();
    }
}
