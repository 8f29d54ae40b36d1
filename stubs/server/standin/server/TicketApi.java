// Stand-in for the app's REST backend: event tickets (types, publishing, allocation to staff, sending to guests,
// check-in by the ticket item's QR id) and promo codes.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.*;

import static standin.server.Json.*;

/**
 * Serves ticket types, ticket items and promo codes from the in-memory store. A type's
 * allocatedCount, sentCount, soldCount and redeemedCount are recomputed on each read from its
 * allocations and non-cancelled items, not stored. Allocation is capped by allocateCapacity summed
 * over all users. Sending is capped by the sender's remaining allocation and by salesCapacity,
 * then creates one item per ticket with a fresh key as its qrCode and passes all codes to c.send
 * in one message. Check-in finds an item by that code or its id and refuses cancelled or already
 * checked-in items; deleting a type only marks it deleted, and only while it has no non-cancelled
 * items.
 */
final class TicketApi {
    private TicketApi() { }

    static List<JsonObject> items(Core c, long ticketId) {
        return c.db.where(Core.TICKET_ITEMS, t -> l(t, "ticketId", 0) == ticketId && !b(t, "cancelled"));
    }

    /** The ticket type with its counters computed from allocations and sent items. */
    static JsonObject view(Core c, JsonObject t) {
        JsonObject v = t.deepCopy();
        v.remove("allocations");
        int allocated = 0;
        for (JsonObject al : objs(a(t, "allocations"))) allocated += i(al, "allocatedCount");
        List<JsonObject> sent = items(c, l(t, "id", 0));
        v.addProperty("allocatedCount", allocated);
        v.addProperty("sentCount", sent.size());
        v.addProperty("soldCount", sent.size());
        v.addProperty("redeemedCount", sent.stream().filter(x -> b(x, "checkIn")).count());
        return v;
    }

    static JsonObject itemView(Core c, JsonObject it) {
        JsonObject v = it.deepCopy();
        // the app shows the code as a picture: a PNG, Base64-encoded
        try {
            v.addProperty("qrCode", Base64.getEncoder().encodeToString(VenueApi.codePicture(s(it, "qrCode"))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        JsonObject t = c.db.get(Core.TICKETS, l(it, "ticketId"));
        if (t != null) v.add("ticket", view(c, t));
        return v;
    }

    static JsonObject allocation(JsonObject t, long uid, boolean create) {
        for (JsonObject al : objs(a(t, "allocations"))) if (l(al, "userId", 0) == uid) return al;
        if (!create) return null;
        JsonObject al = o("userId", uid, "allocatedCount", 0, "sentCount", 0);
        a(t, "allocations").add(al);
        return al;
    }

    static List<JsonObject> tickets(Core c, long eventId, String date) {
        return c.db.where(Core.TICKETS, t -> l(t, "eventId", 0) == eventId && !b(t, "deleted")
                && (date == null || s(t, "date") == null || date.equals(s(t, "date"))));
    }

    static void register(Router r, Core c) {
        r.get("/api/v1/events/{id}/tickets", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : tickets(c, q.id(), q.q("date"))) {
                if (q.qb("onlyPublish") && !b(t, "publish")) continue;
                if (q.qb("onlyStarted") && s(t, "salesStart") != null && s(t, "salesStart").compareTo(Core.today()) > 0) continue;
                out.add(view(c, t));
            }
            return out;
        });
        r.post("/api/v1/tickets", q -> {
            JsonObject t = q.jo();
            JsonObject e = EventApi.event(c, l(t, "eventId"));
            if (s(t, "name", "").isBlank()) throw Fail.bad("The ticket name is required");
            t.remove("id");
            t.addProperty("venueId", l(e, "venueId"));
            if (raw(t, "publish") == null) t.addProperty("publish", false);
            c.db.add(Core.TICKETS, t);
            c.timeline(l(e, "venueId", 0), "TICKET_MODIFIED", "Ticket " + s(t, "name") + " was added", null, q.user);
            return Json.o("response", String.valueOf(l(t, "id")));
        });
        r.put("/api/v1/tickets", q -> {
            JsonObject body = q.jo();
            JsonObject t = c.db.need(Core.TICKETS, l(body, "id"));
            merge(t, body, "id", "allocations", "allocatedCount", "redeemedCount", "sentCount", "venueId");
            c.timeline(l(t, "venueId", 0), "TICKET_MODIFIED", "Ticket " + s(t, "name") + " was changed", null, q.user);
            return Core.ok();
        });
        r.post("/api/v1/tickets/{id}/delete", q -> {
            JsonObject t = c.db.need(Core.TICKETS, q.id());
            if (!items(c, q.id()).isEmpty()) throw new Fail(409, "Tickets of this type were already sent");
            t.addProperty("deleted", true);
            return Core.ok();
        });
        r.put("/api/v1/tickets/{id}/publish", q -> {
            JsonObject t = c.db.need(Core.TICKETS, q.id());
            t.addProperty("publish", q.qb("state"));
            if (q.qb("state")) c.timeline(l(t, "venueId", 0), "PROMOTION_PUBLISHED", "Ticket " + s(t, "name") + " was published", null, q.user);
            return Core.ok();
        });
        r.put("/api/v1/tickets/allocate", q -> {
            JsonObject body = q.jo();
            JsonObject t = c.db.need(Core.TICKETS, l(obj(body, "ticket"), "id"));
            JsonObject user = obj(body, "user") != null ? obj(body, "user") : obj(body, "userInfo") != null ? obj(body, "userInfo") : obj(body, "selectedUserInfo");
            long uid = user == null ? q.userId() : l(user, "id", q.userId());
            c.db.need(Core.USERS, uid);
            int count = raw(body, "allocatedCount") != null ? i(body, "allocatedCount") : i(body, "allocateCount");
            int others = 0;
            for (JsonObject al : objs(a(t, "allocations"))) if (l(al, "userId", 0) != uid) others += i(al, "allocatedCount");
            if (raw(t, "allocateCapacity") != null && others + count > i(t, "allocateCapacity")) {
                throw new Fail(409, "Only " + (i(t, "allocateCapacity") - others) + " tickets are left to allocate");
            }
            JsonObject al = allocation(t, uid, true);
            al.addProperty("allocatedCount", count);
            c.timeline(l(t, "venueId", 0), count > 0 ? "TICKET_ALLOCATED" : "TICKET_DEALLOCATED",
                    count + " x " + s(t, "name") + " -> " + c.name(c.user(uid)), null, q.user);
            return Core.ok();
        });
        r.put("/api/v1/tickets/send", q -> {
            JsonObject data = q.jo();
            JsonObject guest = obj(data, "guestInfo");
            if (guest == null || s(guest, "phoneNumber", s(guest, "email", "")).isBlank()) throw Fail.bad("The guest's phone or e-mail is required");
            long uid = l(obj(data, "user"), "id", q.userId());
            JsonObject last = null;
            List<String> links = new ArrayList<>();
            for (JsonObject tc : objs(a(data, "tickets"))) {
                JsonObject t = c.db.need(Core.TICKETS, l(obj(tc, "ticket"), "id"));
                int n = i(tc, "sentCount");
                JsonObject al = allocation(t, uid, false);
                int left = al == null ? 0 : i(al, "allocatedCount") - i(al, "sentCount");
                if (al != null && n > left) throw new Fail(409, "Only " + left + " x " + s(t, "name") + " are left to send");
                if (raw(t, "salesCapacity") != null && items(c, l(t, "id", 0)).size() + n > i(t, "salesCapacity")) {
                    throw new Fail(409, s(t, "name") + " is sold out");
                }
                if (al != null) al.addProperty("sentCount", i(al, "sentCount") + n);
                for (int k = 0; k < n; k++) {
                    String code = c.newKey();
                    c.db.add(Core.TICKET_ITEMS, o("ticketId", l(t, "id"), "eventId", l(t, "eventId"), "date", s(t, "date", s(data, "date")),
                            "status", "SENT", "lastModified", Core.nowIso(), "allocatedBy", c.searchUser(c.user(uid)), "allocatedById", uid,
                            "ticketSet", o("user", c.searchUser(c.user(uid)), "guestInfo", guest.deepCopy()),
                            "checkIn", false, "cancelled", false, "domeGuestInfo", guest.deepCopy(), "qrCode", code));
                    links.add(code);
                }
                c.timeline(l(t, "venueId", 0), "TICKET_SENT", n + " x " + s(t, "name") + " -> " + s(guest, "firstName", "") + " " + s(guest, "lastName", ""), null, q.user);
                last = view(c, t);
            }
            if (last == null) throw Fail.bad("No tickets to send");
            c.send("SMS", s(guest, "phoneNumber", s(guest, "email")), "Your tickets: " + String.join(", ", links));
            return last;
        });
        r.get("/api/v1/events/{id}/tickets/ticketitems/my", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : tickets(c, q.id(), q.q("date"))) {
                JsonObject al = allocation(t, q.userId(), false);
                if (al != null && i(al, "allocatedCount") > 0) {
                    long redeemed = items(c, l(t, "id", 0)).stream().filter(x -> l(x, "allocatedById", 0) == q.userId() && b(x, "checkIn")).count();
                    out.add(o("ticket", view(c, t), "allocatedCount", i(al, "allocatedCount"), "sentCount", i(al, "sentCount"),
                            "redeemedCount", redeemed, "reconciled", 0, "owing", (int) (d(t, "price") * i(al, "sentCount")),
                            "user", c.searchUser(q.user)));
                }
            }
            return out;
        });
        r.get("/api/v1/events/{id}/tickets/ticketitems/my/sent", q -> {
            Map<String, JsonObject> byGuest = new LinkedHashMap<>();
            for (JsonObject it : c.db.where(Core.TICKET_ITEMS, it -> l(it, "eventId", 0) == q.id() && l(it, "allocatedById", 0) == q.userId()
                    && (q.q("date") == null || s(it, "date") == null || q.q("date").equals(s(it, "date"))))) {
                JsonObject g = obj(it, "domeGuestInfo");
                String key = s(g, "phoneNumber", s(g, "email", ""));
                byGuest.computeIfAbsent(key, k -> o("guestInfo", g.deepCopy(), "ticketItems", new JsonArray()))
                        .getAsJsonArray("ticketItems").add(itemView(c, it));
            }
            return arr(byGuest.values());
        });
        r.get("/api/v1/events/{id}/tickets/items", q -> arr(eventItems(c, q.id(), q.q("date"), "")));
        r.get("/api/v1/events/{id}/tickets/pageditems", q -> {
            List<JsonObject> list = eventItems(c, q.id(), q.q("date"), q.q("searchText", ""));
            Map<String, JsonObject> byGuest = new LinkedHashMap<>();
            for (JsonObject it : list) {
                JsonObject g = obj(it, "domeGuestInfo");
                String key = s(g, "phoneNumber", s(g, "email", ""));
                byGuest.computeIfAbsent(key, k -> o("guestInfo", g.deepCopy(), "ticketItems", new JsonArray()))
                        .getAsJsonArray("ticketItems").add(it);
            }
            List<JsonObject> users = EventApi.page(new ArrayList<>(byGuest.values()), q.qi("pageIndex", 0), q.qi("pageSize", 0));
            return o("users", arr(users), "usersWithTickets", arr(users), "totalCount", byGuest.size());
        });
        r.put("/api/v1/tickets/check", q -> {
            String id = q.need("id");
            JsonObject it = c.db.first(Core.TICKET_ITEMS, x -> id.equals(s(x, "qrCode")) || id.equals(String.valueOf(l(x, "id"))));
            if (it == null) throw Fail.notFound("No such ticket");
            if (b(it, "cancelled")) throw new Fail(409, "This ticket was cancelled");
            boolean state = q.qb("state");
            if (state && b(it, "checkIn")) throw new Fail(409, "This ticket was already checked in at " + s(it, "checkInTime"));
            it.addProperty("checkIn", state);
            if (state) {
                it.addProperty("checkInTime", Core.nowIso());
                it.add("checkedInBy", c.searchUser(q.user));
            } else {
                it.addProperty("uncheckTime", Core.nowIso());
                it.add("uncheckedBy", c.searchUser(q.user));
            }
            it.addProperty("status", state ? "CHECKED_IN" : "SENT");
            JsonObject t = c.db.get(Core.TICKETS, l(it, "ticketId"));
            c.timeline(t == null ? 0 : l(t, "venueId", 0), state ? "TICKET_CHECKED_IN" : "TICKET_UNCHECKED",
                    (t == null ? "Ticket" : s(t, "name")) + " " + (state ? "checked in" : "unchecked"), null, q.user);
            return Json.o("response", state ? "Checked in" : "Unchecked");
        });

        // ---- promo codes ----
        r.get("/api/v1/tickets/promocodes", q -> {
            long eventId = q.needL("eventId");
            return arr(c.db.where(Core.PROMO_CODES, p -> l(p, "eventId", 0) == eventId
                    && (q.q("date") == null || s(p, "eventDate") == null || q.q("date").equals(s(p, "eventDate")))
                    && (!q.qb("onlyNotDeleted") || !b(p, "deleted"))));
        });
        r.post("/api/v1/tickets/promocode", q -> {
            JsonObject p = q.jo();
            EventApi.event(c, l(p, "eventId"));
            String code = s(p, "code", "");
            if (code.isBlank()) throw Fail.bad("The code is required");
            if (c.db.first(Core.PROMO_CODES, x -> l(x, "eventId", 0) == l(p, "eventId", 0) && code.equalsIgnoreCase(s(x, "code")) && !b(x, "deleted")) != null) {
                throw new Fail(409, "This code already exists");
            }
            p.remove("id");
            p.addProperty("usesNumber", 0);
            p.addProperty("deleted", false);
            if (raw(p, "allTickets") == null) p.addProperty("allTickets", true); // an ENTIRE code covers every ticket
            c.db.add(Core.PROMO_CODES, p);
            c.timeline(l(EventApi.event(c, l(p, "eventId")), "venueId", 0), "PROMO_CODE_MODIFIED", "Promo code " + code + " was added", null, q.user);
            return Json.o("response", String.valueOf(l(p, "id")));
        });
        r.put("/api/v1/tickets/promocode", q -> {
            JsonObject body = q.jo();
            JsonObject p = c.db.need(Core.PROMO_CODES, l(body, "id"));
            merge(p, body, "id", "usesNumber");
            return p;
        });
    }

    static List<JsonObject> eventItems(Core c, long eventId, String date, String search) {
        String s = search == null ? "" : search.toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject it : c.db.where(Core.TICKET_ITEMS, it -> l(it, "eventId", 0) == eventId
                && (date == null || s(it, "date") == null || date.equals(s(it, "date"))))) {
            JsonObject g = obj(it, "domeGuestInfo");
            String name = (s(g, "firstName", "") + " " + s(g, "lastName", "") + " " + s(g, "phoneNumber", "")).toLowerCase(Locale.ROOT);
            if (s.isEmpty() || name.contains(s)) out.add(itemView(c, it));
        }
        return out;
    }
}
