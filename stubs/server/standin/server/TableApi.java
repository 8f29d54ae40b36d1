// Stand-in for the app's REST backend: tables, sections, floor layouts, per-date seating (open/closed, marked seated,
// staff, combined tables, minimums) and the door snapshot with the venue's per-event state.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.*;

import static standin.server.Json.*;

final class TableApi {
    private TableApi() { }

    static List<JsonObject> tables(Core c, long vid) {
        List<JsonObject> list = c.db.where(Core.TABLES, t -> l(t, "venueId", 0) == vid);
        list.sort(Comparator.comparing((JsonObject t) -> l(t, "orderIndex", Long.MAX_VALUE)).thenComparing(t -> l(t, "id", 0)));
        return list;
    }

    /** Per-date state of one table: staff, combination. */
    static JsonObject dayTable(Core c, long vid, String date, long tableId) {
        JsonObject all = obj(c.day(vid, null, date), "tables");
        if (all == null) {
            all = new JsonObject();
            c.day(vid, null, date).add("tables", all);
        }
        JsonObject t = obj(all, String.valueOf(tableId));
        if (t == null) {
            t = o("staff", new JsonArray());
            all.add(String.valueOf(tableId), t);
        }
        return t;
    }

    static JsonObject dayTable(Core c, JsonObject reso, long tableId) {
        return dayTable(c, l(reso, "venueId", 0), s(reso, "reservationDate"), tableId);
    }

    static JsonObject dayMap(Core c, long vid, Long eventId, String date, String key) {
        JsonObject d = c.day(vid, eventId, date);
        JsonObject m = obj(d, key);
        if (m == null) {
            m = new JsonObject();
            d.add(key, m);
        }
        return m;
    }

    /** The table as seen on one date: closed flag and minimum of that date or event. */
    static JsonObject tableView(Core c, JsonObject t, Long eventId, String date) {
        JsonObject v = t.deepCopy();
        long vid = l(t, "venueId", 0);
        String id = String.valueOf(l(t, "id"));
        if (date != null) {
            JsonObject closed = dayMap(c, vid, null, date, "closedTables");
            if (raw(closed, id) != null) v.addProperty("closed", b(closed, id));
            Long min = null;
            JsonObject e = eventId == null ? null : c.db.get(Core.EVENTS, eventId);
            if (e != null && obj(e, "tableMins") != null && raw(obj(e, "tableMins"), id) != null) min = l(obj(e, "tableMins"), id);
            JsonObject dm = dayMap(c, vid, null, date, "tableMins");
            if (raw(dm, id) != null) min = l(dm, id);
            if (min != null) v.addProperty("minSpend", min);
        }
        if (raw(v, "closed") == null) v.addProperty("closed", false);
        v.addProperty("free", date == null || !b(dayMap(c, vid, null, date, "seatedTables"), id)); // free unless marked seated
        return v;
    }

    static List<JsonObject> seating(Core c, long vid, Long eventId, String date) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> resos = ReservationApi.resos(c, vid, null, date);
        for (JsonObject t : tables(c, vid)) {
            long tid = l(t, "id", 0);
            JsonObject day = dayTable(c, vid, date, tid);
            JsonArray at = new JsonArray();
            for (JsonObject x : resos) {
                if (ReservationApi.OFF_TABLE.contains(s(x, "status", ""))) continue;
                if (l(x, "tableId", 0) == tid || longs(a(x, "attachedTableIds")).contains(tid)) at.add(ReservationApi.view(c, x));
            }
            JsonArray attached = new JsonArray();
            for (Long id : longs(a(day, "attached"))) {
                JsonObject other = c.db.get(Core.TABLES, id);
                if (other != null) attached.add(tableView(c, other, eventId, date));
            }
            JsonObject row = o("tableInfo", tableView(c, t, eventId, date), "reservations", at, "staff", a(day, "staff").deepCopy(),
                    "attachedTables", attached, "eventId", eventId, "posTickets", new JsonArray());
            if (at.size() > 0) row.add("reservationInfo", at.get(0));
            if (l(day, "combinedWith") != null) row.addProperty("combinedWith", l(day, "combinedWith"));
            out.add(row);
        }
        return out;
    }

    static List<JsonObject> sections(Core c, long vid) {
        List<JsonObject> list = c.db.where(Core.SECTIONS, x -> l(x, "venueId", 0) == vid);
        list.sort(Comparator.comparing((JsonObject x) -> l(x, "orderIndex", Long.MAX_VALUE)).thenComparing(x -> l(x, "id", 0)));
        return list;
    }

    static JsonObject sectionView(Core c, JsonObject sec, Long eventId, String date) {
        JsonObject v = sec.deepCopy();
        long vid = l(sec, "venueId", 0);
        String id = String.valueOf(l(sec, "id"));
        JsonArray tables = new JsonArray();
        for (JsonObject t : tables(c, vid)) if (l(t, "sectionId", 0) == l(sec, "id", 0)) tables.add(tableView(c, t, eventId, date));
        v.add("tables", tables);
        if (date != null) {
            JsonObject closed = dayMap(c, vid, null, date, "closedSections");
            if (raw(closed, id) != null) v.addProperty("closed", b(closed, id));
            JsonObject staff = dayMap(c, vid, null, date, "sectionStaff");
            v.add("staff", raw(staff, id) == null ? new JsonArray() : staff.get(id).deepCopy());
            JsonObject e = eventId == null ? null : c.db.get(Core.EVENTS, eventId);
            if (e != null && obj(e, "sectionMins") != null && raw(obj(e, "sectionMins"), id) != null) v.addProperty("minSpend", l(obj(e, "sectionMins"), id));
            JsonObject dm = dayMap(c, vid, null, date, "sectionMins");
            if (raw(dm, id) != null) v.addProperty("minSpend", l(dm, id));
        }
        if (raw(v, "closed") == null) v.addProperty("closed", false);
        if (raw(v, "regular") == null) v.addProperty("regular", false);
        if (raw(v, "staff") == null) v.add("staff", new JsonArray());
        return v;
    }

    static JsonArray sectionViews(Core c, long vid, Long eventId, String date) {
        JsonArray out = new JsonArray();
        for (JsonObject sec : sections(c, vid)) out.add(sectionView(c, sec, eventId, date));
        return out;
    }

    static void sort(Core c, String kind, JsonArray items) {
        for (JsonObject it : objs(items)) {
            JsonObject x = c.db.get(kind, l(it, "id"));
            if (x != null) x.addProperty("orderIndex", i(it, "orderIndex"));
        }
    }

    static void staffOn(JsonArray list, JsonArray add, boolean on) {
        for (JsonObject sa : objs(add)) {
            long id = l(sa, "id", 0);
            for (int k = list.size() - 1; k >= 0; k--) {
                JsonObject e = list.get(k).getAsJsonObject();
                if (l(e, "id", 0) == id && (s(sa, "role") == null || Objects.equals(s(sa, "role"), s(e, "role")))) list.remove(k);
            }
            if (on) list.add(sa);
        }
    }

    static void register(Router r, Core c) {
        // ---- tables ----
        r.get("/api/v1/tables", q -> {
            long vid = q.needL("venueId");
            JsonArray list = new JsonArray();
            for (JsonObject t : tables(c, vid)) list.add(tableView(c, t, null, null));
            return o("tablesList", list);
        });
        r.get("/api/v1/venue/{id}/seating", q -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : tables(c, q.id())) list.add(tableView(c, t, null, null));
            return o("tablesList", list, "seatingPlaces", list.deepCopy());
        });
        r.get("/api/v1/tables/seating", q -> arr(seating(c, q.needL("venueId"), q.ql("eventId"), q.q("date", Core.today()))));
        r.open("GET", "/api/v1/tables/seating/user", q -> {
            long uid = q.needL("userId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : seating(c, q.needL("venueId"), q.ql("eventId"), q.q("date", Core.today()))) {
                if (objs(a(t, "staff")).stream().anyMatch(st -> l(st, "id", 0) == uid)) out.add(t);
            }
            return arr(out);
        });
        r.post("/api/v1/tables", q -> {
            JsonObject body = q.jo();
            long vid = l(body, "venueId", 0);
            c.venue(vid);
            String number = s(body, "placeNumber", "");
            if (number.isBlank()) throw Fail.bad("The table number is required");
            if (tables(c, vid).stream().anyMatch(t -> number.equalsIgnoreCase(s(t, "placeNumber")))) throw new Fail(409, "Table " + number + " already exists");
            JsonObject t = o("venueId", vid, "placeNumber", number, "bottleService", s(body, "bottleServiceType", s(body, "bottleService", "TABLE")),
                    "orderIndex", tables(c, vid).size(), "closed", false, "minSpend", l(body, "minSpend"), "sectionId", l(body, "sectionId"));
            c.db.add(Core.TABLES, t);
            c.timeline(vid, "TABLE_ADD_ON_LAYOUT", "Table " + number + " was added", null, q.user);
            return Json.o("response", String.valueOf(l(t, "id")));
        });
        r.put("/api/v1/tables", q -> {
            JsonObject body = q.jo();
            JsonObject t = c.db.need(Core.TABLES, l(body, "id"));
            merge(t, body, "id", "venueId");
            if (s(body, "bottleServiceType") != null) t.addProperty("bottleService", s(body, "bottleServiceType"));
            return Core.ok();
        });
        r.post("/api/v1/tables/{id}/delete", q -> {
            JsonObject t = c.db.need(Core.TABLES, q.id());
            c.db.remove(Core.TABLES, q.id());
            for (JsonObject x : c.db.where(Core.RESOS, x -> l(x, "tableId", 0) == q.id())) x.remove("tableId");
            c.timeline(l(t, "venueId", 0), "TABLE_REMOVE_FROM_LAYOUT", "Table " + s(t, "placeNumber") + " was deleted", null, q.user);
            return Core.ok();
        });
        r.put("/api/v1/tables/{id}/open", q -> openClose(c, q, Core.TABLES, "closedTables", false));
        r.put("/api/v1/tables/{id}/close", q -> openClose(c, q, Core.TABLES, "closedTables", true));
        r.put("/api/v1/tables/{id}/markSeated", q -> openClose(c, q, Core.TABLES, "seatedTables", q.qb("seated")));
        r.put("/api/v1/tables/{id}/assignStaffBatch", q -> tableStaff(c, q, true));
        r.put("/api/v1/tables/{id}/unassignStaffBatch", q -> tableStaff(c, q, false));
        r.put("/api/v1/tables/{id}/combine", q -> {
            JsonObject t = c.db.need(Core.TABLES, q.id());
            JsonObject with = c.db.need(Core.TABLES, q.needL("combineWithId"));
            long vid = l(t, "venueId", 0);
            String date = q.need("date");
            JsonObject dt = dayTable(c, vid, date, q.id()), dw = dayTable(c, vid, date, l(with, "id", 0));
            dt.addProperty("combinedWith", l(with, "id"));
            if (!longs(a(dw, "attached")).contains(q.id())) a(dw, "attached").add(q.id());
            if (q.qb("mergeStaff")) staffOn(a(dw, "staff"), a(dt, "staff").deepCopy(), true);
            for (JsonObject x : ReservationApi.resos(c, vid, null, date)) {
                if (l(x, "tableId", 0) == l(with, "id", 0) && !longs(a(x, "attachedTableIds")).contains(q.id())) a(x, "attachedTableIds").add(q.id());
            }
            c.timeline(vid, "COMBINED_TABLE", "Table " + s(t, "placeNumber") + " was combined with " + s(with, "placeNumber"), null, q.user);
            return Core.ok();
        });
        r.put("/api/v1/tables/{id}/detach", q -> {
            JsonObject t = c.db.need(Core.TABLES, q.id());
            long vid = l(t, "venueId", 0);
            String date = q.need("date");
            long with = q.ql("combinedWithId") != null ? q.ql("combinedWithId") : l(dayTable(c, vid, date, q.id()), "combinedWith", 0);
            dayTable(c, vid, date, q.id()).remove("combinedWith");
            JsonObject dw = dayTable(c, vid, date, with);
            dw.add("attached", arr(VenueApi.without(longs(a(dw, "attached")), q.id())));
            for (JsonObject x : ReservationApi.resos(c, vid, null, date)) x.add("attachedTableIds", arr(VenueApi.without(longs(a(x, "attachedTableIds")), q.id())));
            return Core.ok();
        });
        r.post("/api/v1/tables/minimums", q -> {
            long vid = q.needL("venueId");
            JsonObject m = dayMap(c, vid, null, q.need("date"), "tableMins");
            for (JsonObject tm : objs(q.ja())) {
                Long tid = l(obj(tm, "table"), "id") != null ? l(obj(tm, "table"), "id") : l(tm, "id");
                if (tid != null) m.addProperty(String.valueOf(tid), l(tm, "minSpend", 0));
            }
            c.timeline(vid, "TABLE_MINIMUM", "Table minimums of " + q.q("date") + " were changed", null, q.user);
            return Core.ok();
        });
        r.post("/api/v1/tables/minimums/event", q -> {
            JsonObject e = EventApi.event(c, q.needL("eventId"));
            JsonObject m = obj(e, "tableMins");
            if (m == null) e.add("tableMins", m = new JsonObject());
            for (JsonObject tm : objs(q.ja())) {
                Long tid = l(obj(tm, "table"), "id") != null ? l(obj(tm, "table"), "id") : l(tm, "id");
                if (tid != null) m.addProperty(String.valueOf(tid), l(tm, "minSpend", 0));
            }
            c.timeline(l(e, "venueId", 0), "EVENT_TABLE_MINIMUM", "Table minimums of " + s(e, "name") + " were changed", null, q.user);
            return Core.ok();
        });
        r.put("/api/v1/tables/sort", q -> {
            sort(c, Core.TABLES, q.ja());
            return Core.ok();
        });

        // ---- sections ----
        r.get("/api/v1/sections", q -> {
            long vid = q.needL("venueId");
            JsonArray out = sectionViews(c, vid, q.ql("eventId"), q.q("date"));
            // After the sections of each bottle service in use comes its regular section (no id or name, not movable or
            // deletable), under which the settings screen puts the tables of no section; they are not listed in it.
            List<JsonObject> named = sections(c, vid);
            long after = named.stream().mapToLong(x -> l(x, "orderIndex", 0)).max().orElse(-1) + 1;
            for (String type : List.of("TABLE", "STANDUP", "BAR")) {
                if (named.stream().anyMatch(x -> type.equals(s(x, "bottleServiceType")))
                        || tables(c, vid).stream().anyMatch(t -> l(t, "sectionId") == null && type.equals(s(t, "bottleService")))) {
                    out.add(o("venueId", vid, "bottleServiceType", type, "orderIndex", after, "regular", true, "closed", false,
                            "tables", new JsonArray(), "staff", new JsonArray()));
                }
            }
            return out;
        });
        r.get("/api/v1/sections/minimums", q -> sectionViews(c, q.needL("venueId"), q.ql("eventId"), q.q("date")));
        r.post("/api/v1/sections/minimums", q -> {
            long vid = q.needL("venueId");
            JsonObject m = dayMap(c, vid, null, q.need("date"), "sectionMins");
            for (JsonObject sm : objs(q.ja())) {
                Long sid = l(obj(sm, "section"), "id") != null ? l(obj(sm, "section"), "id") : l(sm, "id");
                if (sid != null) m.addProperty(String.valueOf(sid), l(sm, "minSpend", 0));
            }
            c.timeline(vid, "SECTION_MINIMUM", "Section minimums of " + q.q("date") + " were changed", null, q.user);
            return Core.ok();
        });
        r.post("/api/v1/sections/minimums/event", q -> {
            JsonObject e = EventApi.event(c, q.needL("eventId"));
            JsonObject m = obj(e, "sectionMins");
            if (m == null) e.add("sectionMins", m = new JsonObject());
            for (JsonObject sm : objs(q.ja())) {
                Long sid = l(obj(sm, "section"), "id") != null ? l(obj(sm, "section"), "id") : l(sm, "id");
                if (sid != null) m.addProperty(String.valueOf(sid), l(sm, "minSpend", 0));
            }
            c.timeline(l(e, "venueId", 0), "EVENT_SECTION_MINIMUM", "Section minimums of " + s(e, "name") + " were changed", null, q.user);
            return Core.ok();
        });
        r.put("/api/v1/sections/{id}/assignStaff", q -> sectionStaff(c, q, true));
        r.put("/api/v1/sections/{id}/unassignStaff", q -> sectionStaff(c, q, false));
        r.put("/api/v1/sections/{id}/open", q -> openClose(c, q, Core.SECTIONS, "closedSections", false));
        r.put("/api/v1/sections/{id}/close", q -> openClose(c, q, Core.SECTIONS, "closedSections", true));
        r.post("/api/v1/sections/{id}/delete", q -> {
            c.db.need(Core.SECTIONS, q.id());
            c.db.remove(Core.SECTIONS, q.id());
            for (JsonObject t : c.db.where(Core.TABLES, t -> l(t, "sectionId", 0) == q.id())) t.remove("sectionId");
            return Core.ok();
        });
        r.post("/api/v1/sections", q -> {
            JsonObject body = q.jo();
            long vid = l(body, "venueId", 0);
            c.venue(vid);
            if (s(body, "name", "").isBlank()) throw Fail.bad("The section name is required");
            JsonObject sec = merge(new JsonObject(), body, "id", "tables", "staff");
            if (raw(sec, "orderIndex") == null) sec.addProperty("orderIndex", sections(c, vid).size());
            if (raw(sec, "closed") == null) sec.addProperty("closed", false);
            c.db.add(Core.SECTIONS, sec);
            for (Long tid : longs(a(body, "tables"))) {
                JsonObject t = c.db.get(Core.TABLES, tid);
                if (t != null) t.addProperty("sectionId", l(sec, "id"));
            }
            return Json.o("response", String.valueOf(l(sec, "id")));
        });
        r.put("/api/v1/sections", q -> {
            JsonObject body = q.jo();
            JsonObject sec = c.db.need(Core.SECTIONS, l(body, "id"));
            merge(sec, body, "id", "tables", "staff", "venueId");
            if (raw(body, "tables") != null) {
                for (JsonObject t : c.db.where(Core.TABLES, t -> l(t, "sectionId", 0) == l(sec, "id", 0))) t.remove("sectionId");
                for (Long tid : longs(a(body, "tables"))) {
                    JsonObject t = c.db.get(Core.TABLES, tid);
                    if (t != null) t.addProperty("sectionId", l(sec, "id"));
                }
            }
            return Core.ok();
        });
        r.post("/api/v1/sections/{id}/tables", q -> {
            c.db.need(Core.SECTIONS, q.id());
            for (Long tid : longs(q.ja())) c.db.need(Core.TABLES, tid).addProperty("sectionId", q.id());
            return Core.ok();
        });
        r.post("/api/v1/sections/{id}/tables/delete", q -> {
            for (Long tid : longs(q.ja())) {
                JsonObject t = c.db.get(Core.TABLES, tid);
                if (t != null && l(t, "sectionId", 0) == q.id()) t.remove("sectionId");
            }
            return Core.ok();
        });
        r.put("/api/v1/sections/sort", q -> {
            sort(c, Core.SECTIONS, q.ja());
            return Core.ok();
        });

        // ---- layouts ----
        r.get("/api/v1/venue/{id}/layouts", q -> {
            c.venue(q.id());
            boolean published = q.qb("publishedOnly");
            List<JsonObject> list = c.db.where(Core.LAYOUTS, x -> l(x, "venueId", 0) == q.id() && (!published || b(x, "published")));
            list.sort(Comparator.comparing((JsonObject x) -> l(x, "orderIndex", Long.MAX_VALUE)).thenComparing(x -> l(x, "id", 0)));
            JsonArray out = new JsonArray();
            for (JsonObject x : list) out.add(layoutView(c, x));
            return out;
        });
        r.post("/api/v1/venue/{id}/layout", q -> {
            c.venue(q.id());
            JsonObject lay = q.jo();
            lay.remove("id");
            lay.addProperty("venueId", q.id());
            if (raw(lay, "published") == null) lay.addProperty("published", false);
            if (raw(lay, "orderIndex") == null) lay.addProperty("orderIndex", c.db.where(Core.LAYOUTS, x -> l(x, "venueId", 0) == q.id()).size());
            c.db.add(Core.LAYOUTS, lay);
            c.timeline(q.id(), "LAYOUT_MODIFIED", "Layout " + s(lay, "name", "") + " was added", null, q.user);
            return Json.o("response", String.valueOf(l(lay, "id")));
        });
        r.put("/api/v1/venue/{id}/layout", q -> {
            JsonObject body = q.jo();
            JsonObject lay = layout(c, q.id(), l(body, "id", 0));
            for (String k : new String[]{"items", "labels"}) if (raw(body, k) != null) lay.add(k, body.get(k).deepCopy());
            merge(lay, body, "id", "venueId");
            c.timeline(q.id(), "LAYOUT_MODIFIED", "Layout " + s(lay, "name", "") + " was changed", null, q.user);
            return Core.ok();
        });
        r.post("/api/v1/venue/{id}/layout/{layoutId}/delete", q -> {
            layout(c, q.id(), q.pl("layoutId"));
            c.db.remove(Core.LAYOUTS, q.pl("layoutId"));
            return Core.ok();
        });
        r.put("/api/v1/venue/{id}/layout/{layoutId}/publish", q -> {
            layout(c, q.id(), q.pl("layoutId")).addProperty("published", q.qb("state"));
            return Core.ok();
        });
        r.put("/api/v1/venue/{id}/layout/sort", q -> {
            sort(c, Core.LAYOUTS, q.ja());
            return Core.ok();
        });

        // ---- door snapshot and venue state ----
        r.get("/api/v1/venue/{id}/snapshot", q -> snapshot(c, q.id(), q.ql("eventId"), q.q("date", Core.today()), q.userId()));
        r.put("/api/v1/venue/{id}/state", q -> {
            c.venue(q.id());
            JsonObject st = state(c, q.id(), q.ql("eventId"), q.q("date", Core.today()));
            JsonObject before = st.deepCopy();
            merge(st, q.jo());
            List<String> changes = new ArrayList<>();
            for (String[] k : new String[][]{{"glClosed", "GL"}, {"bsTableClosed", "Table"}, {"bsBarClosed", "Bar"}, {"bsStandupClosed", "Standup"}}) {
                if (b(before, k[0]) != b(st, k[0])) changes.add(k[1] + " reservations " + (b(st, k[0]) ? "closed" : "opened"));
            }
            for (String[] k : new String[][]{{"tableMinSpend", "Table"}, {"barMinSpend", "Bar"}, {"standupMinSpend", "Standup"}}) {
                if (Objects.equals(l(before, k[0]), l(st, k[0]))) continue;
                changes.add(k[1] + " minimum set to " + l(st, k[0]));
                c.day(q.id(), q.ql("eventId"), q.q("date", Core.today())).addProperty("ownMinimums", true);
            }
            if (!changes.isEmpty()) c.timeline(q.id(), "EVENT_MODIFIED", String.join(", ", changes), null, q.user);
            return Core.ok();
        });
    }

    static JsonObject layout(Core c, long vid, long id) {
        JsonObject lay = c.db.get(Core.LAYOUTS, id);
        if (lay == null || l(lay, "venueId", 0) != vid) throw Fail.notFound("No such layout");
        return lay;
    }

    static JsonObject layoutView(Core c, JsonObject lay) {
        JsonObject v = lay.deepCopy();
        JsonArray items = new JsonArray();
        for (JsonObject it : objs(a(v, "items"))) {
            JsonObject t = obj(it, "table");
            if (t != null) {
                JsonObject stored = c.db.get(Core.TABLES, l(t, "id"));
                if (stored == null) continue;
                it.add("table", tableView(c, stored, null, null));
            }
            items.add(it);
        }
        v.add("items", items);
        a(v, "labels");
        return v;
    }

    static JsonObject openClose(Core c, Req q, String kind, String key, boolean closed) {
        JsonObject x = c.db.need(kind, q.id());
        dayMap(c, l(x, "venueId", 0), null, q.need("date"), key).addProperty(String.valueOf(q.id()), closed);
        return Core.ok();
    }

    static JsonObject tableStaff(Core c, Req q, boolean on) {
        JsonObject t = c.db.need(Core.TABLES, q.id());
        long vid = l(t, "venueId", 0);
        String date = q.need("date");
        JsonArray body = q.ja();
        staffOn(a(dayTable(c, vid, date, q.id()), "staff"), body, on);
        // the push names the night of the assignment, so that the app opens it
        JsonObject night = o("id", 0, "eventId", q.ql("eventId"), "reservationDate", date);
        if (on) for (JsonObject sa : objs(body)) {
            c.notifyUser(l(sa, "id", 0), vid, "NEW_TABLE_ASSIGNMENT", "You were assigned to table " + s(t, "placeNumber"), night);
            c.timeline(vid, "STAFF_ASSIGNMENT", s(sa, "name", "") + " -> table " + s(t, "placeNumber"), null, q.user);
        }
        return Core.ok();
    }

    static JsonObject sectionStaff(Core c, Req q, boolean on) {
        JsonObject sec = c.db.need(Core.SECTIONS, q.id());
        long vid = l(sec, "venueId", 0);
        JsonObject m = dayMap(c, vid, null, q.need("date"), "sectionStaff");
        String id = String.valueOf(q.id());
        if (raw(m, id) == null) m.add(id, new JsonArray());
        staffOn(m.getAsJsonArray(id), q.ja(), on);
        if (on) c.timeline(vid, "STAFF_ASSIGNMENT", "Staff assigned to section " + s(sec, "name"), null, q.user);
        return Core.ok();
    }

    static JsonObject state(Core c, long vid, Long eventId, String date) {
        JsonObject d = c.day(vid, eventId, date);
        JsonObject st = obj(d, "state");
        if (st == null) {
            st = o("glClosed", false, "bsTableClosed", false, "bsBarClosed", false, "bsStandupClosed", false);
            d.add("state", st);
        }
        // the event's minimums, until the day has minimums of its own ("Today only")
        JsonObject e = eventId == null ? null : c.db.get(Core.EVENTS, eventId);
        JsonObject mins = e == null ? null : obj(e, "minimums");
        if (mins != null && !b(d, "ownMinimums")) {
            st.addProperty("tableMinSpend", l(mins, "tableMinSpend"));
            st.addProperty("barMinSpend", l(mins, "barMinSpend"));
            st.addProperty("standupMinSpend", l(mins, "standupMinSpend"));
        }
        return st;
    }

    static JsonObject snapshot(Core c, long vid, Long eventId, String date, long uid) {
        JsonObject v = c.venue(vid);
        JsonObject e = eventId == null ? null : c.db.get(Core.EVENTS, eventId);
        Map<String, Integer> n = new HashMap<>();
        int totalLive = 0, mine = 0;
        for (JsonObject x : ReservationApi.resos(c, vid, eventId, date)) {
            String bs = s(x, "bottleService");
            String st = s(x, "status", "");
            boolean isBs = bs != null && !bs.equals("NONE");
            if (l(obj(x, "bookedBy"), "id", 0) == uid) mine++;
            totalLive += i(x, "liveSpend");
            if (!isBs) {
                if (!Set.of("REJECTED", "CANCELLED").contains(st)) {
                    n.merge("guestList", 1, Integer::sum);
                    n.merge("glBooked", Math.max(i(x, "guestsNumber"), i(x, "totalGuests")), Integer::sum);
                }
                n.merge("glGuysActual", i(x, "arrivedGuys"), Integer::sum);
                n.merge("glGirlsActual", i(x, "arrivedGirls"), Integer::sum);
                continue;
            }
            String suffix = bs.substring(0, 1);
            if (st.equals("ARRIVED")) n.merge("seated" + suffix, 1, Integer::sum);
            else if (ReservationApi.PENDING.contains(st)) n.merge("queue" + suffix, 1, Integer::sum);
            else if (st.equals("APPROVED")) n.merge("approved" + suffix, 1, Integer::sum);
            if (!Set.of("REJECTED", "CANCELLED").contains(st)) n.merge("bsBooked", Math.max(i(x, "guestsNumber"), i(x, "totalGuests")), Integer::sum);
            n.merge("bsGuysActual", i(x, "arrivedGuys"), Integer::sum);
            n.merge("bsGirlsActual", i(x, "arrivedGirls"), Integer::sum);
        }
        long tickets = c.db.where(Core.TICKET_ITEMS, t -> eventId != null && l(t, "eventId", 0) == eventId
                && date.equals(s(t, "date")) && !b(t, "cancelled")).size();
        JsonObject snap = o("venueId", vid, "eventInfo", e == null ? null : EventApi.view(c, e, date, uid),
                "state", state(c, vid, eventId, date), "showClicker", e != null,
                "clickerState", ClickerState.stats(c, vid, eventId == null ? 0 : eventId, date),
                "tickets", tickets, "myReservations", mine, "totalLiveSpend", totalLive,
                "eventNotes", s(c.day(vid, eventId, date), "eventNotes", ""),
                "barImages", a(v, "barImages").deepCopy(), "floorPlanImages", a(v, "floorPlanImages").deepCopy());
        for (String k : new String[]{"guestList", "seatedT", "seatedB", "seatedS", "queueT", "queueB", "queueS", "approvedT", "approvedB",
                "approvedS", "glGuysActual", "glGirlsActual", "glBooked", "bsGuysActual", "bsGirlsActual", "bsBooked"}) {
            snap.addProperty(k, n.getOrDefault(k, 0));
        }
        return snap;
    }
}
