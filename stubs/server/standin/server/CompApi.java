// Stand-in for the app's REST backend: comps (complimentary items) through their steps created -> requested ->
// ready for pickup -> picked up -> served (or cancelled), by role and as an overview, over the venue's nomenclatures.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.*;

import static standin.server.Json.*;

final class CompApi {
    static final Map<String, String> LIST_OF = new LinkedHashMap<>();

    static {
        LIST_OF.put("CREATED", "create");
        LIST_OF.put("REQUESTED", "request");
        LIST_OF.put("READY_FOR_PICKUP", "readyForPickup");
        LIST_OF.put("PICKED_UP", "pickedUp");
        LIST_OF.put("SERVED", "serve");
        LIST_OF.put("CANCELLED", "cancel");
    }

    private CompApi() { }

    static List<JsonObject> comps(Core c, long vid, Long eventId, String date) {
        return c.db.where(Core.COMPS, x -> l(x, "venueId", 0) == vid && (eventId == null || l(x, "eventId", 0) == eventId)
                && (date == null || date.equals(s(x, "eventDate"))));
    }

    static JsonObject comp(Core c, String id) {
        try {
            return c.db.need(Core.COMPS, Long.parseLong(id));
        } catch (NumberFormatException e) {
            throw Fail.notFound("No such comp");
        }
    }

    static void step(Core c, JsonObject x, String status, JsonObject by, String description) {
        x.addProperty("complimentStatus", status);
        if (description != null) x.addProperty("description", description);
        JsonObject t = o("id", c.db.nextId(), "type", "COMP_SEND", "date", Core.today(), "time", Core.nowTime(),
                "venueId", l(x, "venueId"), "eventId", l(x, "eventId"), "eventDate", s(x, "eventDate"), "reservationId", 0,
                "message", status, "data", o("employee_name", c.name(by), "status", status), "bottleService", "NONE");
        a(x, "timelineItemTOS").add(t);
        c.timeline(l(x, "venueId", 0), "SERVED".equals(status) ? "OMP_REDEEMED" : "COMP_SEND",
                s(obj(x, "nomenclatureTO"), "name", "Comp") + " for " + s(x, "guestFullName", "") + ": " + status, null, by);
    }

    static void register(Router r, Core c) {
        r.get("/api/v1/nomenclatures/nomenclatures", q -> arr(c.db.where(Core.NOMENCLATURES, n -> l(n, "venueId", 0) == q.needL("venueId"))));
        r.get("/api/v1/nomenclatures/byCategory", q -> {
            Map<String, List<String>> by = new TreeMap<>();
            for (JsonObject n : c.db.where(Core.NOMENCLATURES, n -> l(n, "venueId", 0) == q.needL("venueId"))) {
                by.computeIfAbsent(s(obj(n, "categoryTO"), "name", "Other"), k -> new ArrayList<>()).add(s(n, "name"));
            }
            return Json.o("response", Json.GSON.toJson(by));
        });

        r.post("/api/v1/compliments/compliment/create", q -> {
            long vid = q.needL("venueId");
            c.venue(vid);
            JsonObject x = q.jo();
            JsonObject n = obj(x, "nomenclatureTO");
            JsonObject stored = n == null ? null : c.db.get(Core.NOMENCLATURES, l(n, "id"));
            if (stored == null) throw Fail.bad("Choose an item from the venue's menu");
            x.remove("id");
            x.addProperty("venueId", vid);
            x.add("nomenclatureTO", stored.deepCopy());
            x.addProperty("price", i(stored, "price"));
            x.addProperty("creatorUserFullName", c.name(q.user));
            x.addProperty("creatorId", q.userId());
            x.add("timelineItemTOS", new JsonArray());
            JsonObject g = GuestApi.guestFor(c, vid, o("phoneNumber", s(x, "phoneNumber"), "fullName", s(x, "guestFullName")), null, s(x, "guestFullName"));
            if (g != null) x.addProperty("guestInfoId", l(g, "id"));
            c.db.add(Core.COMPS, x);
            x.addProperty("id", String.valueOf(l(x, "id")));
            step(c, x, "CREATED", q.user, null);
            if (s(x, "phoneNumber") != null) c.send("SMS", s(x, "phoneNumber"), "You got a complimentary " + s(stored, "name") + " at " + s(c.venue(vid), "name"));
            return Json.o("response", s(x, "id"));
        });

        r.put("/api/v1/compliments/compliment/request", q -> move(c, q, "REQUESTED", Set.of("CREATED"), true));
        r.put("/api/v1/compliments/compliment/ready", q -> move(c, q, "READY_FOR_PICKUP", Set.of("REQUESTED"), false));
        r.put("/api/v1/compliments/compliment/pickedUp", q -> move(c, q, "PICKED_UP", Set.of("READY_FOR_PICKUP"), false));
        r.put("/api/v1/compliments/compliment/serve", q -> move(c, q, "SERVED", Set.of("PICKED_UP", "READY_FOR_PICKUP"), false));
        r.put("/api/v1/compliments/compliment/cancel", q -> move(c, q, "CANCELLED", Set.of("CREATED", "REQUESTED", "READY_FOR_PICKUP", "PICKED_UP"), true));
        r.put("/api/v1/compliments/compliment/resend", q -> {
            JsonObject x = comp(c, q.need("complimentId"));
            if (s(x, "phoneNumber") == null) throw Fail.bad("The comp has no phone number");
            c.send("SMS", s(x, "phoneNumber"), "Your complimentary " + s(obj(x, "nomenclatureTO"), "name") + " is waiting");
            return Core.ok();
        });

        r.get("/api/v1/compliments/compliment/getByRole", q -> {
            long vid = q.needL("venueId");
            JsonObject out = new JsonObject();
            for (String list : LIST_OF.values()) out.add(list, new JsonArray());
            for (JsonObject x : comps(c, vid, q.ql("eventId"), q.q("date"))) {
                String list = LIST_OF.get(s(x, "complimentStatus", "CREATED"));
                if (list != null) out.getAsJsonArray(list).add(x);
            }
            return out;
        });

        r.get("/api/v1/compliments/compliment/overView", q -> {
            long vid = q.needL("venueId");
            List<JsonObject> list = comps(c, vid, q.ql("eventId"), q.q("date"));
            JsonObject out = new JsonObject();
            int total = 0;
            for (Map.Entry<String, String> e : LIST_OF.entrySet()) {
                int n = 0, price = 0;
                for (JsonObject x : list) if (e.getKey().equals(s(x, "complimentStatus"))) { n++; price += i(x, "price"); }
                out.addProperty(e.getValue() + "Count", n);
                out.addProperty(e.getValue() + "TotalPrice", price);
                if (!e.getKey().equals("CANCELLED")) total += price;
            }
            out.addProperty("total", total);
            out.addProperty("totalCount", list.size());
            Map<String, Map<Long, int[]>> byCat = new TreeMap<>();
            Map<Long, JsonObject> noms = new HashMap<>();
            for (JsonObject x : list) {
                if ("CANCELLED".equals(s(x, "complimentStatus"))) continue;
                JsonObject n = obj(x, "nomenclatureTO");
                noms.put(l(n, "id"), n);
                int[] acc = byCat.computeIfAbsent(s(obj(n, "categoryTO"), "name", "Other"), k -> new LinkedHashMap<>())
                        .computeIfAbsent(l(n, "id"), k -> new int[2]);
                acc[0]++;
                acc[1] += i(x, "price");
            }
            JsonArray overviews = new JsonArray();
            for (Map.Entry<String, Map<Long, int[]>> cat : byCat.entrySet()) {
                JsonArray totals = new JsonArray();
                int count = 0, price = 0;
                for (Map.Entry<Long, int[]> e : cat.getValue().entrySet()) {
                    totals.add(o("nomenclatureTO", noms.get(e.getKey()), "totalCount", e.getValue()[0], "totalPrice", e.getValue()[1]));
                    count += e.getValue()[0];
                    price += e.getValue()[1];
                }
                overviews.add(o("categoryName", cat.getKey(), "nomenclaturesCount", count, "totalPriceInCategory", price,
                        "nomenclaturesTotalTOS", totals));
            }
            out.add("complimentOverviews", overviews);
            return out;
        });
    }

    static JsonObject move(Core c, Req q, String to, Set<String> from, boolean withDescription) {
        JsonObject x = comp(c, q.need("complimentId"));
        if (!from.contains(s(x, "complimentStatus", "CREATED"))) {
            throw new Fail(409, "A comp that is " + s(x, "complimentStatus", "CREATED").toLowerCase(Locale.ROOT).replace('_', ' ')
                    + " can't become " + to.toLowerCase(Locale.ROOT).replace('_', ' '));
        }
        String description = withDescription ? s(q.joOrEmpty(), "description") : null;
        step(c, x, to, q.user, description);
        if ("REQUESTED".equals(to)) {
            for (JsonObject m : c.members(l(x, "venueId", 0), "APPROVED")) {
                List<String> roles = Json.strs(a(m, "roles"));
                if (roles.contains("BARTENDER") || roles.contains("BARBACK")) {
                    c.notifyUser(l(m, "userId", 0), l(x, "venueId", 0), "NEW_INCOMING_MESSAGE", "Comp requested: " + s(obj(x, "nomenclatureTO"), "name"), null);
                }
            }
        }
        return Core.ok();
    }
}
