// Stand-in for the app's REST backend: events (one-off and weekly, per-date changes), calendar, owners, notes,
// minimums, reservation counts, POS sync, the upcoming lists and "my assignments".
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.*;

import static standin.server.Json.*;

final class EventApi {
    private static final String[] EVENT_SERVICE_FIELDS = {"id", "currentDate", "eventOwner", "instances", "minimums"};

    private EventApi() { }

    /** Whether the event (weekly or one-off, not deleted, not removed for that date) takes place on date. */
    static boolean occursOn(JsonObject e, String date) {
        if (b(e, "deleted")) return false;
        LocalDate d = Core.date(date), base = Core.date(s(e, "date"));
        if (d == null || base == null) return false;
        JsonObject inst = instance(e, date, false);
        if (inst != null && b(inst, "deleted")) return false;
        if (!b(e, "repeatable")) return d.equals(base);
        return !d.isBefore(base) && d.getDayOfWeek() == base.getDayOfWeek();
    }

    static JsonObject instance(JsonObject e, String date, boolean create) {
        JsonObject all = obj(e, "instances");
        if (all == null) {
            if (!create) return null;
            all = new JsonObject();
            e.add("instances", all);
        }
        JsonObject inst = obj(all, date);
        if (inst == null && create) {
            inst = new JsonObject();
            all.add(date, inst);
        }
        return inst;
    }

    /** The event as seen on one date by one user. */
    static JsonObject view(Core c, JsonObject e, String date, long uid) {
        JsonObject v = e.deepCopy();
        v.remove("instances");
        v.remove("minimums");
        if (date != null) {
            JsonObject inst = instance(e, date, false);
            if (inst != null) merge(v, inst, "id", "date", "deleted");
            v.addProperty("date", date); // the occurrence's date; a weekly event keeps its first date in the store
            v.addProperty("currentDate", date);
        } else {
            v.addProperty("currentDate", s(e, "date"));
        }
        v.addProperty("formType", s(v, "enableFormType", "ALL"));
        JsonObject day = c.day(l(e, "venueId", 0), l(e, "id"), s(v, "currentDate"));
        v.addProperty("eventOwner", longs(a(day, "owners")).contains(uid));
        return v;
    }

    static List<JsonObject> eventsOn(Core c, long venueId, String date, long uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : c.db.where(Core.EVENTS, e -> l(e, "venueId", 0) == venueId && occursOn(e, date))) {
            out.add(view(c, e, date, uid));
        }
        out.sort(Comparator.comparing(x -> s(x, "startsAt", "")));
        return out;
    }

    static JsonObject event(Core c, Long id) { return c.db.need(Core.EVENTS, id); }

    static void register(Router r, Core c) {
        r.post("/api/v1/events", q -> {
            JsonObject body = q.jo();
            long vid = l(body, "venueId", 0);
            c.venue(vid);
            JsonObject e = merge(new JsonObject(), body, EVENT_SERVICE_FIELDS);
            if (s(e, "name", "").isBlank()) throw Fail.bad("The event name is required");
            if (s(e, "date") == null) e.addProperty("date", Core.today());
            e.addProperty("deleted", false);
            for (String k : new String[]{"repeatable", "ticketsEvent", "lockedToWebForm"}) if (raw(e, k) == null) e.addProperty(k, false);
            if (raw(e, "enableFormType") == null) e.addProperty("enableFormType", "ALL");
            c.db.add(Core.EVENTS, e);
            c.timeline(vid, "EVENT_ADDED", "Event " + s(e, "name") + " was added", null, q.user);
            return view(c, e, s(e, "date"), q.userId());
        });

        r.put("/api/v1/events", q -> {
            JsonObject body = q.jo();
            JsonObject e = event(c, l(body, "id"));
            if (b(e, "repeatable") && occursOn(e, s(body, "date"))) body.remove("date"); // edited from one of its dates
            merge(e, body, EVENT_SERVICE_FIELDS);
            c.timeline(l(e, "venueId", 0), "EVENT_MODIFIED", "Event " + s(e, "name") + " was changed", null, q.user);
            return Core.ok();
        });

        r.put("/api/v1/events/instant", q -> {
            JsonObject body = q.jo();
            JsonObject e = event(c, l(body, "id"));
            String date = q.q("date", s(body, "currentDate"));
            if (date == null) throw Fail.bad("Parameter date is required");
            merge(instance(e, date, true), body, "id", "date", "currentDate", "venueId", "repeatable", "eventOwner", "instances", "minimums");
            c.timeline(l(e, "venueId", 0), b(body, "deleted") ? "EVENT_DELETED" : "EVENT_MODIFIED",
                    "Event " + s(e, "name") + " on " + date + " was " + (b(body, "deleted") ? "removed" : "changed"), null, q.user);
            return Core.ok();
        });

        r.put("/api/v1/events/instant/ticketing", q -> {
            JsonObject e = event(c, q.needL("id"));
            instance(e, q.need("date"), true).addProperty("ticketsEvent", q.qb("isTicketing"));
            return Core.ok();
        });

        r.get("/api/v1/events", q -> {
            long vid = q.needL("venueId");
            c.venue(vid);
            return o("eventsList", arr(eventsOn(c, vid, q.q("date", Core.today()), q.userId())));
        });

        r.get("/api/v1/events/calendar", q -> {
            long vid = q.needL("venueId");
            LocalDate d = Core.date(q.q("date"));
            if (d == null) d = LocalDate.parse(Core.today());
            JsonArray out = new JsonArray();
            LocalDate first = d.withDayOfMonth(1);
            for (LocalDate x = first; x.getMonth() == first.getMonth(); x = x.plusDays(1)) {
                int n = eventsOn(c, vid, x.format(Core.DATE), q.userId()).size();
                if (n > 0) out.add(o("dateTime", x.format(Core.DATE), "numberOfEvents", n));
            }
            return out;
        });

        r.post("/api/v1/events/{id}/delete", q -> {
            JsonObject e = event(c, q.id());
            e.addProperty("deleted", true);
            c.timeline(l(e, "venueId", 0), "EVENT_DELETED", "Event " + s(e, "name") + " was deleted", null, q.user);
            return Core.ok();
        });

        r.put("/api/v1/events/{id}/minimums", q -> {
            JsonObject e = event(c, q.id());
            e.add("minimums", q.jo());
            c.timeline(l(e, "venueId", 0), "EVENT_TABLE_MINIMUM", "Minimums of " + s(e, "name") + " were changed", null, q.user);
            return Core.ok();
        });

        r.get("/api/v1/events/{id}/reservations", q -> {
            event(c, q.id());
            String today = Core.today();
            long n = c.db.where(Core.RESOS, x -> l(x, "eventId", 0) == q.id() && !b(x, "deleted")
                    && s(x, "reservationDate", "").compareTo(today) >= 0).size();
            return Json.o("response", String.valueOf(n));
        });

        r.get("/api/v1/events/{id}/owners", q -> {
            JsonObject e = event(c, q.id());
            JsonArray out = new JsonArray();
            for (Long uid : longs(a(c.day(l(e, "venueId", 0), q.id(), q.q("date")), "owners"))) {
                JsonObject u = c.user(uid);
                if (u != null) out.add(c.searchUser(u));
            }
            return out;
        });
        r.post("/api/v1/events/{id}/owners", q -> {
            JsonObject e = event(c, q.id());
            c.day(l(e, "venueId", 0), q.id(), q.q("date")).add("owners", arr(longs(q.ja())));
            return Core.ok();
        });

        r.put("/api/v1/events/{id}/notes", q -> {
            JsonObject e = event(c, q.id());
            JsonElement body = q.json();
            String notes = body.isJsonPrimitive() ? body.getAsString() : null;
            if (body.isJsonObject()) {
                for (Map.Entry<String, JsonElement> en : body.getAsJsonObject().entrySet()) {
                    if (en.getValue().isJsonPrimitive()) notes = en.getValue().getAsString();
                }
            }
            c.day(l(e, "venueId", 0), q.id(), q.q("date")).addProperty("eventNotes", notes == null ? "" : notes);
            return Core.ok();
        });

        r.get("/api/v1/events/{id}/possync", q -> {
            JsonObject e = event(c, q.id());
            JsonObject v = c.venue(l(e, "venueId"));
            if (!b(v, "posConfigured")) throw new Fail(409, "No POS system is connected to this venue");
            c.day(l(v, "id", 0), q.id(), q.q("date")).addProperty("lastPosSync", Core.nowIso());
            // a check seen for the first time goes to the reservation seated that day at the table it names
            for (JsonObject k : c.db.where(Core.POS_CHECKS, k -> l(k, "venueId", 0) == l(v, "id", 0) && !b(k, "synced"))) {
                k.addProperty("synced", true);
                for (JsonObject x : ReservationApi.resos(c, l(v, "id", 0), null, s(k, "openedAtDate"))) {
                    JsonObject t = c.db.get(Core.TABLES, l(x, "tableId"));
                    if (t != null && Objects.equals(s(t, "placeNumber"), s(k, "tableName"))) {
                        a(x, "posTickets").add(k.deepCopy());
                        break;
                    }
                }
            }
            return Json.o("response", "Synchronised");
        });

        // ---- upcoming lists ----
        r.get("/api/v1/venue/{id}/upcoming/events", q -> {
            long vid = q.id();
            boolean pending = q.qb("isPending");
            String search = q.q("searchText", "");
            Map<String, JsonObject> groups = new TreeMap<>();
            for (JsonObject x : upcoming(c, vid, null, pending, search, null)) {
                String key = s(x, "reservationDate") + "|" + l(x, "eventId", 0);
                JsonObject g = groups.computeIfAbsent(key, k -> {
                    JsonObject e = c.db.get(Core.EVENTS, l(x, "eventId"));
                    return o("id", l(x, "eventId", 0), "date", s(x, "reservationDate"), "name", e == null ? "" : s(e, "name"),
                            "tableNum", 0, "barNum", 0, "standupNum", 0);
                });
                String k = bsKey(s(x, "bottleService"));
                if (k != null) g.addProperty(k, i(g, k) + 1);
            }
            return arr(groups.values());
        });

        r.get("/api/v1/venue/{id}/upcoming", q -> {
            List<JsonObject> list = upcoming(c, q.id(), null, false, "", null);
            return upcomingBody(c, page(list, q.qi("pageIndex", 0), q.qi("pageSize", 10)), q.userId());
        });

        r.get("/api/v1/events/{id}/upcoming/reservations", q -> {
            long vid = q.ql("venueId") != null ? q.ql("venueId") : l(event(c, q.id()), "venueId", 0);
            String type = q.q("type", q.q("upcomingType", q.q("status", q.q("filter", ""))));
            List<JsonObject> list = upcoming(c, vid, q.id(), q.qb("isPending"), q.q("searchText", ""), type);
            String date = q.q("eventDate");
            if (date != null) list.removeIf(x -> !date.equals(s(x, "reservationDate")));
            return upcomingBody(c, page(list, q.qi("pageIndex", 0), q.qi("pageSize", 10)), q.userId());
        });

        r.get("/api/v1/user/schedule", q -> {
            long vid = q.needL("venueId");
            long uid = q.userId();
            String date = q.q("date", VenueApi.workingDay(c.venue(vid)));
            List<JsonObject> events = eventsOn(c, vid, date, uid);
            JsonArray mine = new JsonArray(), lead = new JsonArray(), tables = new JsonArray();
            for (JsonObject x : ReservationApi.resos(c, vid, null, date)) {
                // staff are assigned to a reservation through its table: those of the table it is seated at are its own too
                JsonArray staff = a(x, "staff").deepCopy();
                if (l(x, "tableId", 0) != 0) staff.addAll(a(TableApi.dayTable(c, x, l(x, "tableId", 0)), "staff"));
                for (JsonObject st : objs(staff)) if (l(st, "id", 0) == uid) { mine.add(ReservationApi.view(c, x)); break; }
                JsonObject ld = obj(x, "reservationLead");
                if (ld != null && l(ld, "id", 0) == uid) lead.add(ReservationApi.view(c, x));
            }
            for (JsonObject e : events) {
                for (JsonObject t : TableApi.seating(c, vid, l(e, "id"), date)) {
                    for (JsonObject st : objs(a(t, "staff"))) if (l(st, "id", 0) == uid) { tables.add(t); break; }
                }
            }
            return o("date", date, "eventInfos", arr(events), "reservations", mine, "tableAssignments", tables, "leadReservations", lead);
        });
    }

    static String bsKey(String bs) {
        if ("TABLE".equals(bs)) return "tableNum";
        if ("BAR".equals(bs)) return "barNum";
        if ("STANDUP".equals(bs)) return "standupNum";
        return null;
    }

    /** Reservations from today on, optionally of one event, pending only, matching a search text or a type filter. */
    static List<JsonObject> upcoming(Core c, long vid, Long eventId, boolean pendingOnly, String search, String type) {
        String today = Core.today();
        String s = search == null ? "" : search.toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : c.db.where(Core.RESOS, x -> l(x, "venueId", 0) == vid && !b(x, "deleted"))) {
            if (s(x, "reservationDate", "").compareTo(today) < 0) continue;
            if (eventId != null && l(x, "eventId", 0) != eventId) continue;
            String st = s(x, "status", "");
            boolean pending = st.equals("PENDING") || st.equals("IN_REVIEW");
            if (pendingOnly && !pending) continue;
            if ("PENDING".equals(type) && !pending) continue;
            if ("APPROVED".equals(type) && !st.equals("APPROVED")) continue;
            if (!s.isEmpty() && !ReservationApi.guestName(x).toLowerCase(Locale.ROOT).contains(s)) continue;
            out.add(x);
        }
        out.sort(Comparator.comparing((JsonObject x) -> s(x, "reservationDate", "")).thenComparing(x -> l(x, "id", 0)));
        return out;
    }

    static <T> List<T> page(List<T> list, int index, int size) {
        if (size <= 0) return list;
        int from = Math.min(list.size(), index * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    static JsonObject upcomingBody(Core c, List<JsonObject> resos, long uid) {
        JsonArray infos = new JsonArray(), events = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonObject x : resos) {
            infos.add(ReservationApi.view(c, x));
            JsonObject e = c.db.get(Core.EVENTS, l(x, "eventId"));
            if (e != null && seen.add(l(e, "id") + "|" + s(x, "reservationDate"))) events.add(view(c, e, s(x, "reservationDate"), uid));
        }
        return o("eventInfos", events, "reservationInfos", infos);
    }
}
