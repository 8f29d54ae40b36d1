// Stand-in for the app's REST backend: reservations (lists, create, edit, move, delete, state changes, tables, staff,
// lead, tickets, tags, photos, live spend, signatures, timeline), deposits (which stay unpaid), internal notes and
// additional guests.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.*;

import static standin.server.Json.*;

final class ReservationApi {
    static final Set<String> PENDING = Set.of("PENDING", "IN_REVIEW");
    /** States in which a reservation no longer holds its table. */
    static final Set<String> OFF_TABLE = Set.of("RELEASED", "COMPLETED", "CONFIRMED_COMPLETE", "REJECTED", "CANCELLED", "NO_SHOW");
    /** Fields only the service sets; an edit (PUT reservation) keeps them. */
    static final String[] SERVICE_FIELDS = {"id", "status", "resoStatus", "previousStatus", "statusChangeTime", "tableInfo",
            "tableId", "attachedTables", "attachedTableIds", "staff", "reservationLead", "prepaymentRequests", "internalNotes",
            "signatures", "photos", "liveSpend", "creationDate", "creationTime", "bookedBy", "deleted", "guestInfo", "guestId",
            "venueId", "posTickets"};

    private ReservationApi() { }

    static JsonObject detachCheck(Core c, Req q, String check) {
        JsonObject x = reso(c, q.id());
        x.add("posTickets", filter(a(x, "posTickets"), t -> !check.equals(s(t, "id"))));
        changed(c, x);
        return Core.ok();
    }

    static JsonObject reso(Core c, long id) {
        JsonObject x = c.db.get(Core.RESOS, id);
        if (x == null || b(x, "deleted")) throw Fail.notFound("Reservation " + id + " not found");
        return x;
    }

    static List<JsonObject> resos(Core c, long vid, Long eventId, String date) {
        return c.db.where(Core.RESOS, x -> l(x, "venueId", 0) == vid && !b(x, "deleted")
                && (eventId == null || l(x, "eventId", 0) == eventId) && (date == null || date.equals(s(x, "reservationDate"))));
    }

    static String guestName(JsonObject x) {
        JsonObject g = obj(x, "guestInfo");
        return s(x, "guestFullName", g == null ? "" : s(g, "fullName", ""));
    }

    /** The user the app sent as the reservation's booker (Booked by), if any. */
    static JsonObject booker(Core c, JsonObject body) {
        Long id = l(obj(body, "bookedBy"), "id");
        return id == null ? null : c.user(id);
    }

    static JsonObject table(Core c, Long id) { return id == null ? null : c.db.get(Core.TABLES, id); }

    /** The reservation as the app reads it: status under both names, fresh table, guest and counters. */
    static int hoursToPay(JsonObject p) {
        if (raw(p, "waitingTime") != null) return i(p, "waitingTime");
        return raw(p, "hoursToPay") == null ? 24 : i(p, "hoursToPay");
    }

    /** Deposit requests nobody paid in time expire. */
    static void expire(Core c, JsonObject x) {
        for (JsonObject p : objs(a(x, "prepaymentRequests"))) {
            if (!"REQUESTED".equals(s(p, "status")) || s(p, "createdAt") == null) continue;
            java.time.LocalDateTime end = java.time.LocalDateTime.parse(s(p, "createdAt")).plusHours(hoursToPay(p));
            long mins = java.time.Duration.between(java.time.LocalDateTime.now(), end).toMinutes();
            if (mins > 0) {
                p.addProperty("timeLeft", String.format("%02d:%02d", mins / 60, mins % 60));
            } else {
                p.addProperty("status", "EXPIRED");
                p.addProperty("timeLeft", "00:00");
                ChatApi.post(c, x, null, "Deposit request expired", "DEPOSIT_EXPIRED", p);
            }
        }
    }

    static JsonObject view(Core c, JsonObject x) {
        expire(c, x);
        JsonObject v = x.deepCopy();
        v.remove("tableId");
        v.remove("attachedTableIds");
        String st = s(x, "status");
        if (st != null) v.addProperty("resoStatus", st);
        JsonObject t = table(c, l(x, "tableId"));
        // with no table yet, a table without an id: the app's lists read tableInfo of every approved reservation
        v.add("tableInfo", t == null ? new JsonObject() : TableApi.tableView(c, t, l(x, "eventId"), s(x, "reservationDate")));
        JsonObject sec = c.db.get(Core.SECTIONS, l(obj(x, "preferedSection"), "id"));
        if (sec != null) v.add("preferedSection", TableApi.sectionView(c, sec, l(x, "eventId"), s(x, "reservationDate")));
        else v.remove("preferedSection"); // none chosen (the app sends an empty section then)
        JsonArray att = new JsonArray();
        for (Long id : longs(a(x, "attachedTableIds"))) {
            JsonObject at = table(c, id);
            if (at != null) att.add(TableApi.tableView(c, at, l(x, "eventId"), s(x, "reservationDate")));
        }
        v.add("attachedTables", att);
        JsonObject g = c.db.get(Core.GUESTS, l(x, "guestId"));
        if (g != null) {
            v.add("guestInfo", GuestApi.visitor(c, g));
            v.addProperty("guestFullName", s(g, "fullName"));
            if (c.userByPhone(s(g, "phoneNumber")) != null) v.addProperty("userId", l(g, "id")); // a guest who uses the app
        }
        long vid = l(x, "venueId", 0);
        List<JsonObject> chat = c.db.where(Core.CHAT, m -> l(m, "reservationId", 0) == l(x, "id", 0) && !"INTERNAL_NOTE".equals(s(m, "messageType")));
        v.addProperty("chatMsgNum", chat.size());
        v.addProperty("unreadCount", chat.stream().filter(m -> !b(m, "read") && s(m, "senderName") != null).count());
        v.addProperty("totalGuests", Math.max(i(x, "guestsNumber"), i(x, "totalGuests")));
        JsonObject e = c.db.get(Core.EVENTS, l(x, "eventId"));
        if (e != null) v.addProperty("eventName", s(e, "name"));
        v.addProperty("eventDate", s(x, "reservationDate"));
        List<JsonObject> notes = c.db.where(Core.FEEDBACK, f -> String.valueOf(l(x, "id")).equals(s(f, "reservationId")));
        if (!notes.isEmpty()) v.add("completionFeedback", notes.get(notes.size() - 1)); // the latest note, which its form shows again
        JsonObject venue = c.db.get(Core.VENUES, vid);
        if (venue != null && raw(v, "venueName") == null) v.addProperty("venueName", s(venue, "name"));
        return v;
    }

    static JsonArray views(Core c, Collection<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject x : list) out.add(view(c, x));
        return out;
    }

    static void touch(JsonObject x) {
        x.addProperty("lastChangeDate", Core.today());
        x.addProperty("lastChangeTime", Core.nowTime());
    }

    /** Tells the app's other users that a reservation changed (MQTT in the real service). */
    static void changed(Core c, JsonObject x) {
        touch(x);
        long rid = l(x, "id", 0);
        long n = c.db.where(Core.CHAT, m -> l(m, "reservationId", 0) == rid).size();
        long unread = c.db.where(Core.CHAT, m -> l(m, "reservationId", 0) == rid && !b(m, "read") && s(m, "senderName") != null).size();
        c.publish("venue/" + l(x, "venueId") + "/reservations",
                o("action", "RESERVATION_UPDATED", "payload", List.of(o("id", rid, "chatMsgNum", n, "chatUnreadMsgNum", unread))));
    }

    static String firstRole(Core c, long vid, long uid) {
        List<String> r = c.roles(vid, uid);
        return r.isEmpty() ? "BASIC_USER" : r.get(0);
    }

    static void setState(Core c, JsonObject x, String state, String message, JsonObject by) {
        String old = s(x, "status");
        if (old != null) x.addProperty("previousStatus", old);
        x.addProperty("status", state);
        x.addProperty("resoStatus", state);
        x.addProperty("statusChangeTime", Core.nowIso());
        long vid = l(x, "venueId", 0);
        String name = guestName(x);
        JsonObject byUser = AuthApi.userView(by);
        String type;
        switch (state) {
            case "APPROVED": type = "STAFF_APPROVED_RESERVATION"; break;
            case "REJECTED": type = "STAFF_REJECTED_RESERVATION"; x.addProperty("rejectionMessage", message); x.add("rejectedBy", byUser); break;
            case "CANCELLED": type = "STAFF_CANCELLED_RESERVATION"; x.addProperty("cancellationMessage", message); x.add("cancelledBy", byUser); break;
            case "ARRIVED": type = "CLIENT_ARRIVED"; x.addProperty("arrivalTime", Core.nowTime()); break;
            case "NO_SHOW": type = "NO_SHOW"; break;
            case "PENDING": type = "UNAPPROVED_RESERVATION"; break;
            case "CONFIRMED_COMPLETE": type = "CONFIRMED_RELEASE"; x.add("confirmedBy", c.assignment(by, firstRole(c, vid, l(by, "id", 0)))); break;
            case "COMPLETED": type = "RESERVATION_RELEASED"; x.add("completedBy", c.assignment(by, firstRole(c, vid, l(by, "id", 0)))); break;
            default: type = "RESERVATION_RELEASED"; break;
        }
        c.timeline(vid, type, name + ": " + (old == null ? "GUESTLIST" : old) + " -> " + state
                + (message == null || message.isEmpty() ? "" : " (" + message + ")"), x, by);
        long booker = l(obj(x, "bookedBy"), "id", 0);
        if (booker != l(by, "id", 0)) {
            if ("APPROVED".equals(state)) c.notifyUser(booker, vid, "RESERVATION_I_CREATED_APPROVED", name + " was approved", x);
            if ("REJECTED".equals(state)) c.notifyUser(booker, vid, "RESERVATION_I_CREATED_REJECTED", name + " was rejected", x);
        }
        if ("ARRIVED".equals(state)) {
            for (JsonObject st : objs(a(x, "staff"))) c.notifyUser(l(st, "id", 0), vid, "RESERVATION_IM_ASSIGNED_TO_ARRIVED", name + " arrived", x);
            if (b(x, "notifyMgmtOnArrival")) c.notifyManagers(vid, "NOTIFY_ME_ARRIVAL", name + " arrived", x, l(by, "id", 0));
        }
        if ("RELEASED".equals(state)) {
            for (JsonObject st : objs(a(x, "staff"))) c.notifyUser(l(st, "id", 0), vid, "TABLE_RELEASED", name + "'s table was released", x);
        }
        JsonObject g = c.db.get(Core.GUESTS, l(x, "guestId"));
        if (g != null && ("APPROVED".equals(state) || "REJECTED".equals(state) || "CANCELLED".equals(state))) {
            c.send("SMS", s(g, "phoneNumber"), "Your reservation at " + s(c.venue(vid), "name") + " on " + s(x, "reservationDate")
                    + " is " + state.toLowerCase(Locale.ROOT) + (message == null || message.isEmpty() ? "" : ": " + message));
        }
        changed(c, x);
    }

    static void register(Router r, Core c) {
        r.get("/api/v1/reservations", q -> {
            long vid = q.needL("venueId");
            List<JsonObject> pending = new ArrayList<>(), approved = new ArrayList<>();
            for (JsonObject x : resos(c, vid, q.ql("eventId"), q.q("date"))) {
                (PENDING.contains(s(x, "status", "")) || "REJECTED".equals(s(x, "status")) ? pending : approved).add(x);
            }
            return o("pending", views(c, pending), "approved", views(c, approved));
        });
        r.get("/api/v1/reservations/bs", q -> {
            long vid = q.needL("venueId");
            String type = q.q("bsType");
            return views(c, resos(c, vid, q.ql("eventId"), q.q("date")).stream()
                    .filter(x -> type == null || type.equals(s(x, "bottleService"))).toList());
        });

        r.get("/api/v1/reservation/{id}", q -> view(c, reso(c, q.id())));

        r.post("/api/v1/reservation", q -> {
            JsonObject body = q.jo();
            long vid = l(body, "venueId", 0);
            c.venue(vid);
            JsonObject x = merge(new JsonObject(), body, SERVICE_FIELDS);
            x.addProperty("venueId", vid);
            if (s(x, "reservationDate") == null) x.addProperty("reservationDate", Core.today());
            x.addProperty("creationDate", Core.today());
            x.addProperty("creationTime", Core.nowTime());
            x.addProperty("deleted", false);
            x.add("bookedBy", AuthApi.userView(Optional.ofNullable(booker(c, body)).orElse(q.user)));
            for (String k : new String[]{"staff", "tags", "coloredTags", "photos", "signatures", "prepaymentRequests", "internalNotes"}) {
                if (raw(body, k) != null && k.equals("staff")) x.add(k, body.get(k).deepCopy()); else a(x, k);
            }
            for (String k : new String[]{"arrivedGuests", "arrivedGirls", "arrivedGuys", "liveSpend", "totalSpent", "girlsRegular", "guysRegular",
                    "girlsComped", "guysComped", "girlsReduced", "guysReduced", "minSpend"}) if (raw(x, k) == null) x.addProperty(k, 0);
            JsonObject g = GuestApi.guestFor(c, vid, obj(body, "guestInfo"), obj(body, "guestContactInfo"), s(body, "guestFullName"));
            if (g != null) linkGuest(x, g);
            JsonObject t = obj(body, "tableInfo");
            if (t != null && table(c, l(t, "id")) != null) x.addProperty("tableId", l(t, "id"));
            String bs = s(x, "bottleService");
            boolean isBs = bs != null && !bs.equals("NONE");
            String state = q.qb("approved") ? "APPROVED" : s(body, "status", s(body, "resoStatus", isBs ? "PENDING" : null));
            if (state != null) {
                x.addProperty("status", state);
                x.addProperty("resoStatus", state);
            }
            c.db.add(Core.RESOS, x);
            c.timeline(vid, "STAFF_CREATED_RESERVATION", c.name(q.user) + " created a reservation for " + guestName(view(c, x)), x, q.user);
            if (state != null && PENDING.contains(state) && isBs) {
                c.notifyManagers(vid, "NEW_APPROVAL_REQUEST_BS", "New " + bs.toLowerCase(Locale.ROOT) + " request: " + guestName(view(c, x)), x, q.userId());
            }
            if (g != null) c.send("SMS", s(g, "phoneNumber"), "Your reservation at " + s(c.venue(vid), "name") + " on "
                    + s(x, "reservationDate") + " was received" + (state == null ? "" : " (" + state.toLowerCase(Locale.ROOT) + ")"));
            changed(c, x);
            return view(c, x);
        });

        r.put("/api/v1/reservation", q -> {
            JsonObject body = q.jo();
            JsonObject x = reso(c, l(body, "id", 0));
            int before = i(x, "guestsNumber");
            merge(x, body, SERVICE_FIELDS);
            // the booker picked on an edit (Booked by) is kept
            JsonObject booker = booker(c, body);
            if (booker != null) x.add("bookedBy", AuthApi.userView(booker));
            JsonObject g = GuestApi.guestFor(c, l(x, "venueId", 0), obj(body, "guestInfo"), obj(body, "guestContactInfo"), s(body, "guestFullName"));
            if (g != null) linkGuest(x, g);
            if (i(x, "guestsNumber") != before) c.timeline(l(x, "venueId", 0), "RESERVATION_GUESTS_CHANGED",
                    guestName(view(c, x)) + ": guests " + before + " -> " + i(x, "guestsNumber"), x, q.user);
            else c.timeline(l(x, "venueId", 0), "COMMENT_MODIFIED", guestName(view(c, x)) + " was edited", x, q.user);
            changed(c, x);
            return Core.ok();
        });

        r.post("/api/v1/reservation/{id}/delete", q -> {
            JsonObject x = reso(c, q.id());
            x.addProperty("deleted", true);
            c.timeline(l(x, "venueId", 0), "RESERVATION_DELETE", guestName(x) + " was deleted", x, q.user);
            changed(c, x);
            return Core.ok();
        });

        r.put("/api/v1/reservation/{id}/state", q -> {
            JsonObject x = reso(c, q.id());
            String st = q.need("newState").toUpperCase(Locale.ROOT);
            setState(c, x, st, q.q("message", ""), q.user);
            return Core.ok();
        });

        r.put("/api/v1/reservation/{id}/guestsBatch", q -> {
            JsonObject x = reso(c, q.id());
            JsonObject u = q.jo();
            // each kind of guest keeps its own count; a minus in the sheet sends a negative change
            int men = i(u, "men") + i(u, "menComped") + i(u, "menReduced"), women = i(u, "women") + i(u, "womenComped") + i(u, "womenReduced");
            for (String[] k : new String[][]{{"guysRegular", "men"}, {"girlsRegular", "women"}, {"guysComped", "menComped"},
                    {"girlsComped", "womenComped"}, {"guysReduced", "menReduced"}, {"girlsReduced", "womenReduced"}}) x.addProperty(k[0], i(x, k[0]) + i(u, k[1]));
            x.addProperty("arrivedGuys", i(x, "guysRegular") + i(x, "guysComped") + i(x, "guysReduced"));
            x.addProperty("arrivedGirls", i(x, "girlsRegular") + i(x, "girlsComped") + i(x, "girlsReduced"));
            x.addProperty("arrivedGuests", i(x, "arrivedGuys") + i(x, "arrivedGirls"));
            x.addProperty("complimentGuysQty", i(x, "complimentGuysQty") + i(u, "menComped"));
            x.addProperty("complimentGirlsQty", i(x, "complimentGirlsQty") + i(u, "womenComped"));
            x.addProperty("reducedGuysQty", i(x, "reducedGuysQty") + i(u, "menReduced"));
            x.addProperty("reducedGirlsQty", i(x, "reducedGirlsQty") + i(u, "womenReduced"));
            if (i(u, "menComped") > 0) x.addProperty("complimentGuys", true);
            if (i(u, "womenComped") > 0) x.addProperty("complimentGirls", true);
            if (i(u, "menReduced") > 0) x.addProperty("reducedGuys", true);
            if (i(u, "womenReduced") > 0) x.addProperty("reducedGirls", true);
            ClickerState.count(c, l(x, "venueId", 0), l(x, "eventId", 0), s(x, "reservationDate"), Math.max(men, 0), Math.max(-men, 0), Math.max(women, 0), Math.max(-women, 0));
            c.timeline(l(x, "venueId", 0), "RESERVATION_GUESTS_CHANGED", guestName(x) + ": " + Math.abs(men + women) + (men + women >= 0 ? " guests arrived" : " guests left"), x, q.user);
            changed(c, x);
            return Core.ok();
        });

        r.put("/api/v1/reservation/{id}/assignTable", q -> {
            JsonObject x = reso(c, q.id());
            JsonObject t = c.db.need(Core.TABLES, l(q.jo(), "id"));
            x.addProperty("tableId", l(t, "id"));
            // the tables combined with it that night come with it
            x.add("attachedTableIds", a(TableApi.dayTable(c, x, l(t, "id")), "attached").deepCopy());
            c.timeline(l(x, "venueId", 0), "RESERVATION_TO_TABLE_ASSIGNMENT", guestName(x) + " -> table " + s(t, "placeNumber"), x, q.user);
            for (JsonObject st : objs(a(TableApi.dayTable(c, x, l(t, "id")), "staff"))) {
                c.notifyUser(l(st, "id", 0), l(x, "venueId", 0), "NEW_TABLE_ASSIGNMENT", guestName(x) + " is at your table " + s(t, "placeNumber"), x);
            }
            changed(c, x);
            return Core.ok();
        });
        r.put("/api/v1/reservation/{id}/unassign", q -> {
            JsonObject x = reso(c, q.id());
            JsonObject t = table(c, l(x, "tableId"));
            x.remove("tableId");
            x.add("attachedTableIds", new JsonArray());
            c.timeline(l(x, "venueId", 0), "RESERVATION_TO_TABLE_UNASSIGNED", guestName(x) + " left table " + (t == null ? "" : s(t, "placeNumber")), x, q.user);
            changed(c, x);
            return Core.ok();
        });
        r.put("/api/v1/reservation/{id}/swap", q -> {
            JsonObject x = reso(c, q.id()), y = reso(c, q.needL("swapReservationId"));
            Long a1 = l(x, "tableId"), a2 = l(y, "tableId");
            setTable(c, x, a2);
            setTable(c, y, a1);
            c.timeline(l(x, "venueId", 0), "RESERVATION_TO_TABLE_ASSIGNMENT", guestName(x) + " and " + guestName(y) + " swapped tables", x, q.user);
            changed(c, x);
            changed(c, y);
            return Core.ok();
        });
        r.put("/api/v1/reservation/{id}/replace", q -> {
            JsonObject x = reso(c, q.id()), y = reso(c, q.needL("removeReservationId"));
            setTable(c, x, l(y, "tableId"));
            setTable(c, y, null);
            c.timeline(l(x, "venueId", 0), "RESERVATION_TO_TABLE_ASSIGNMENT", guestName(x) + " replaced " + guestName(y), x, q.user);
            changed(c, x);
            changed(c, y);
            return Core.ok();
        });
        r.put("/api/v1/reservation/{id}/move", q -> {
            JsonObject x = reso(c, q.id());
            Long eventId = q.ql("eventId");
            if (eventId != null) EventApi.event(c, eventId);
            String date = q.need("newDate");
            setTable(c, x, null);
            if (eventId != null) x.addProperty("eventId", eventId);
            x.addProperty("reservationDate", date);
            c.timeline(l(x, "venueId", 0), "MOVED_RESERVATION", guestName(x) + " was moved to " + date, x, q.user);
            changed(c, x);
            return Core.ok();
        });

        r.put("/api/v1/reservation/{id}/assignStaff", q -> {
            JsonObject x = reso(c, q.id());
            addStaff(c, x, c.db.need(Core.USERS, l(q.jo(), "id")), q.need("role"), q.user);
            return Core.ok();
        });
        r.put("/api/v1/reservation/{id}/unassignStaff", q -> {
            JsonObject x = reso(c, q.id());
            removeStaff(x, l(q.jo(), "id", 0), q.q("role"));
            changed(c, x);
            return Core.ok();
        });
        r.put("/api/v1/reservation/{id}/assignStaffBatch", q -> {
            JsonObject x = reso(c, q.id());
            for (JsonObject sa : objs(q.ja())) addStaff(c, x, c.db.need(Core.USERS, l(sa, "id")), s(sa, "role", "SERVER"), q.user);
            return Core.ok();
        });
        r.put("/api/v1/reservation/{id}/unassignStaffBatch", q -> {
            JsonObject x = reso(c, q.id());
            for (JsonObject sa : objs(q.ja())) removeStaff(x, l(sa, "id", 0), s(sa, "role"));
            changed(c, x);
            return Core.ok();
        });
        r.put("/api/v1/reservation/{id}/assignLead", q -> {
            JsonObject x = reso(c, q.id());
            JsonObject u = c.db.need(Core.USERS, q.needL("userId"));
            long vid = l(x, "venueId", 0);
            x.add("reservationLead", c.assignment(u, firstRole(c, vid, l(u, "id", 0))));
            c.timeline(vid, "RESERVATION_ASSIGNED_TO_LEAD", guestName(x) + " -> lead " + c.name(u), x, q.user);
            c.notifyUser(l(u, "id", 0), vid, "NEW_ASSIGNMENT_LEAD", "You lead " + guestName(x), x);
            changed(c, x);
            return Core.ok();
        });
        r.put("/api/v1/reservation/{id}/unassignLead", q -> {
            JsonObject x = reso(c, q.id());
            x.remove("reservationLead");
            changed(c, x);
            return Core.ok();
        });

        // a POS check the sync left unattached goes to this reservation, or back off it
        r.put("/api/v1/reservation/{id}/assignTicket", q -> {
            JsonObject x = reso(c, q.id());
            String t = q.need("ticketId");
            JsonObject check = c.db.first(Core.POS_CHECKS, k -> t.equals(s(k, "id")));
            if (check == null) throw Fail.notFound("Check " + t + " not found");
            x.add("posTickets", filter(a(x, "posTickets"), k -> !t.equals(s(k, "id"))));
            a(x, "posTickets").add(check.deepCopy());
            changed(c, x);
            return Core.ok();
        });
        r.put("/api/v1/reservation/{id}/unassignTicket", q -> detachCheck(c, q, q.need("ticketId")));

        r.put("/api/v1/reservation/{id}/tags", q -> {
            JsonObject x = reso(c, q.id());
            x.add("tags", arr(strs(q.ja())));
            changed(c, x);
            return Core.ok();
        });
        r.put("/api/v1/reservations/guest/{id}", q -> {
            JsonObject g = c.db.need(Core.GUESTS, q.id());
            for (Long rid : longs(q.ja())) {
                JsonObject x = reso(c, rid);
                linkGuest(x, g);
                changed(c, x);
            }
            return Core.ok();
        });

        r.put("/api/v1/reservation/{id}/confirmation/sms", q -> confirmation(c, q, "SMS", "RESEND_CONFIRMATION_SMS"));
        r.put("/api/v1/reservation/{id}/confirmation/email", q -> confirmation(c, q, "e-mail", "RESEND_CONFIRMATION_EMAIL"));

        r.put("/api/v1/reservation/{id}/image", q -> {
            JsonObject x = reso(c, q.id());
            String url = q.need("url");
            if (!containsStr(a(x, "photos"), url)) a(x, "photos").add(url);
            c.timeline(l(x, "venueId", 0), "IMAGE_MODIFIED", guestName(x) + ": photo added", x, q.user);
            changed(c, x);
            return Core.ok();
        });
        r.post("/api/v1/reservation/{id}/image/delete", q -> {
            JsonObject x = reso(c, q.id());
            x.add("photos", arr(strs(a(x, "photos")).stream().filter(u -> !u.equals(q.q("url"))).toList()));
            changed(c, x);
            return Core.ok();
        });

        r.put("/api/v1/reservation/{id}/liveSpend", q -> {
            JsonObject x = reso(c, q.id());
            int value = (int) q.needL("value");
            long vid = l(x, "venueId", 0);
            c.db.add(Core.LIVE_SPENDS, o("reservationId", q.id(), "user", o("id", q.userId(), "name", c.name(q.user),
                    "userpic", s(q.user, "userpic")), "spend", value, "role", firstRole(c, vid, q.userId()), "dateTime", Core.nowIsoMs()));
            int total = 0;
            for (JsonObject ls : liveSpends(c, q.id())) total += i(ls, "spend");
            x.addProperty("liveSpend", total);
            x.addProperty("totalSpent", total);
            changed(c, x);
            return Core.ok();
        });
        r.get("/api/v1/reservation/{id}/liveSpends", q -> {
            reso(c, q.id());
            return arr(liveSpends(c, q.id()));
        });

        r.put("/api/v1/reservation/{id}/sign", q -> {
            JsonObject x = reso(c, q.id());
            JsonObject sig = q.jo();
            a(x, "signatures").add(sig);
            if (raw(sig, "minSpend") != null) x.addProperty("signedMinSpend", i(sig, "minSpend"));
            if (raw(sig, "bottleMin") != null) x.addProperty("signedBottleMin", i(sig, "bottleMin"));
            c.timeline(l(x, "venueId", 0), "RESERVATION_MINIMUM", guestName(x) + " signed the minimums", x, q.user);
            changed(c, x);
            return Core.ok();
        });

        r.get("/api/v1/reservation/{id}/timeline", q -> {
            reso(c, q.id());
            List<JsonObject> items = c.db.where(Core.TIMELINE, t -> l(t, "reservationId", 0) == q.id());
            Collections.reverse(items);
            return arr(items);
        });

        r.put("/api/v1/reservation/{id}/check/detach", q -> detachCheck(c, q, q.need("checkId")));

        // ---- deposits: requested and sent to the guest, who pays at Stripe (paid), viewed, receipts re-sent, refunded ----
        r.post("/api/v1/reservation/{id}/prepayment", q -> {
            JsonObject x = reso(c, q.id());
            JsonObject p = q.jo();
            if (d(p, "amount") <= 0) throw Fail.bad("The amount must be above zero");
            p.addProperty("id", c.db.nextId());
            p.addProperty("status", "REQUESTED");
            int hours = hoursToPay(p);
            p.addProperty("waitingTime", hours);
            p.addProperty("createdAt", Core.nowIso());
            p.addProperty("timeLeft", String.format("%02d:00", hours));
            p.addProperty("amountRefunded", 0.0);
            if (s(p, "phoneNumber") == null && s(p, "phone") != null) p.addProperty("phoneNumber", s(p, "phone"));
            a(x, "prepaymentRequests").add(p);
            String to = s(p, "phoneNumber", s(p, "email"));
            c.send("SMS", to, "Please pay a deposit of " + d(p, "amount") + " for your reservation at " + s(c.venue(l(x, "venueId")), "name"));
            ChatApi.post(c, x, q.user, "Deposit of " + d(p, "amount") + " requested", "DEPOSIT_REQUESTED", p);
            changed(c, x);
            return p;
        });
        r.put("/api/v1/reservation/{id}/prepayment", q -> {
            JsonObject x = reso(c, q.id());
            JsonObject body = q.jo();
            JsonObject p = prepayment(x, l(body, "id", 0));
            String before = s(p, "status");
            merge(p, body, "id", "amountRefunded", "refunds");
            if ("PAYED".equals(s(p, "status")) && !"PAYED".equals(before)) p.addProperty("status", before);
            if ("CANCELLED".equals(s(p, "status")) && !"CANCELLED".equals(before)) {
                ChatApi.post(c, x, q.user, "Deposit request cancelled", "DEPOSIT_CANCELLED", p);
            }
            changed(c, x);
            return Core.ok();
        });
        r.put("/api/v1/reservation/{id}/prepayment/refund", q -> {
            JsonObject x = reso(c, q.id());
            JsonObject p = prepayment(x, q.needL("requestId"));
            if (!Set.of("PAYED", "PARTIALLY_REFUNDED").contains(s(p, "status"))) throw new Fail(409, "Nothing was paid on this request");
            double amount = d(q.jo(), "amount"), left = d(p, "amount") - d(p, "amountRefunded");
            if (amount <= 0 || amount > left) throw Fail.bad("The refund must be above zero and at most " + left);
            p.addProperty("amountRefunded", d(p, "amountRefunded") + amount);
            p.addProperty("status", amount < left ? "PARTIALLY_REFUNDED" : "REFUNDED");
            obj(obj(p, "charge"), "chargeInfo").addProperty("amountRefunded", d(p, "amountRefunded"));
            ChatApi.post(c, x, q.user, "Deposit refunded: " + amount, "DEPOSIT_REFUNDED", p);
            changed(c, x);
            return Core.ok();
        });
        r.get("/api/v1/reservation/{id}/prepayment/charge", q -> {
            JsonObject p = prepayment(reso(c, q.id()), q.needL("requestId"));
            if (!"PAYED".equals(s(p, "status")) && !s(p, "status", "").contains("REFUNDED")) throw Fail.notFound("The deposit has not been paid");
            return obj(p, "charge");
        });
        Router.Handler receipt = q -> {
            JsonObject p = prepayment(reso(c, q.id()), q.needL("requestId"));
            if (!"PAYED".equals(s(p, "status"))) throw new Fail(409, "The deposit has not been paid, there is no receipt");
            boolean sms = q.path.endsWith("/sms");
            c.send(sms ? "SMS" : "e-mail", s(p, sms ? "phoneNumber" : "email"), "Your receipt: deposit of " + d(p, "amount")
                    + " paid, charge " + s(obj(p, "charge"), "stripeChargeId"));
            return Core.ok();
        };
        r.put("/api/v1/reservation/{id}/prepayment/sms", receipt);
        r.put("/api/v1/reservation/{id}/prepayment/email", receipt);

        // ---- internal notes (also shown in the reservation's chat) ----
        r.post("/api/v1/internalNote", q -> {
            JsonObject n = q.jo();
            JsonObject x = reso(c, l(n, "reservationId", 0));
            if (s(n, "note", "").isBlank()) throw Fail.bad("The note is empty");
            n.addProperty("id", c.db.nextId());
            n.add("user", AuthApi.userView(q.user));
            n.addProperty("date", Core.today());
            n.addProperty("time", Core.nowTime());
            a(x, "internalNotes").add(n);
            ChatApi.post(c, x, q.user, s(n, "note"), "INTERNAL_NOTE", null).addProperty("noteId", l(n, "id"));
            changed(c, x);
            return Core.ok();
        });
        r.put("/api/v1/internalNote", q -> {
            JsonObject n = q.jo();
            JsonObject[] found = note(c, l(n, "id", 0));
            merge(found[1], n, "id", "user", "reservationId");
            for (JsonObject m : c.db.where(Core.CHAT, m -> l(m, "noteId", 0) == l(n, "id", 0))) m.addProperty("message", s(found[1], "note"));
            changed(c, found[0]);
            return Core.ok();
        });
        r.post("/api/v1/internalNote/{id}/delete", q -> {
            JsonObject[] found = note(c, q.id());
            removeById(a(found[0], "internalNotes"), q.id());
            for (JsonObject m : c.db.where(Core.CHAT, m -> l(m, "noteId", 0) == q.id())) c.db.remove(Core.CHAT, l(m, "id"));
            changed(c, found[0]);
            return Core.ok();
        });

        // ---- additional (named) guests ----
        r.get("/api/v1/reservation/{id}/guests", q -> {
            reso(c, q.id());
            return arr(c.db.where(Core.ADDITIONAL_GUESTS, g -> l(g, "reservationId", 0) == q.id()));
        });
        r.post("/api/v1/reservation/{id}/guests", q -> {
            JsonObject x = reso(c, q.id());
            for (JsonObject g : objs(q.ja())) {
                g.addProperty("reservationId", q.id());
                g.addProperty("venueId", l(x, "venueId"));
                if (s(g, "fullName") == null) g.addProperty("fullName", (s(g, "firstName", "") + " " + s(g, "lastName", "")).trim());
                JsonObject old = c.db.get(Core.ADDITIONAL_GUESTS, l(g, "id"));
                if (old != null) merge(old, g); else { g.remove("id"); c.db.add(Core.ADDITIONAL_GUESTS, g); }
            }
            changed(c, x);
            return Core.ok();
        });
        r.get("/api/v1/reservation/{id}/guests/qr", q -> {
            JsonObject x = reso(c, q.id());
            String token = "reservation-" + l(x, "id") + "-guests";
            return o("qr", Base64.getEncoder().encodeToString(VenueApi.codePicture(token)));
        });
    }

    static void linkGuest(JsonObject x, JsonObject g) {
        x.addProperty("guestId", l(g, "id"));
        x.addProperty("guestFullName", s(g, "fullName"));
    }

    /** Puts the reservation on that table (null: on none); the tables combined with its old one move with it, or are freed. */
    static void setTable(Core c, JsonObject x, Long tableId) {
        for (Long id : longs(a(x, "attachedTableIds"))) {
            JsonObject old = TableApi.dayTable(c, x, l(x, "tableId", 0));
            old.add("attached", arr(VenueApi.without(longs(a(old, "attached")), id)));
            if (tableId == null) TableApi.dayTable(c, x, id).remove("combinedWith");
            else {
                TableApi.dayTable(c, x, id).addProperty("combinedWith", tableId);
                a(TableApi.dayTable(c, x, tableId), "attached").add(id);
            }
        }
        if (tableId != null) x.addProperty("tableId", tableId);
        else {
            x.remove("tableId");
            x.add("attachedTableIds", new JsonArray());
        }
    }

    static void addStaff(Core c, JsonObject x, JsonObject u, String role, JsonObject by) {
        JsonArray staff = a(x, "staff");
        for (JsonObject st : objs(staff)) if (l(st, "id", 0) == l(u, "id", 0) && role.equals(s(st, "role"))) return;
        staff.add(c.assignment(u, role));
        long vid = l(x, "venueId", 0);
        c.timeline(vid, "RESERVATION_ASSIGNED_TO_STAFF", guestName(x) + " -> " + c.name(u) + " (" + role + ")", x, by);
        c.notifyUser(l(u, "id", 0), vid, "NEW_ASSIGNMENT", "You were assigned to " + guestName(x), x);
        changed(c, x);
    }

    static void removeStaff(JsonObject x, long uid, String role) {
        x.add("staff", filter(a(x, "staff"), st -> !(l(st, "id", 0) == uid && (role == null || role.equals(s(st, "role"))))));
    }

    static List<JsonObject> liveSpends(Core c, long rid) {
        return c.db.where(Core.LIVE_SPENDS, ls -> l(ls, "reservationId", 0) == rid);
    }

    /** The guest paid a deposit request at Stripe with a card {name, last4, brand}: the charge the service reads from Stripe. */
    static JsonObject paid(Core c, long rid, long requestId, JsonObject card) {
        JsonObject x = reso(c, rid);
        JsonObject p = prepayment(x, requestId);
        if (!"REQUESTED".equals(s(p, "status"))) throw new Fail(409, "The deposit is not waiting for a payment");
        JsonObject v = c.venue(l(x, "venueId"));
        p.addProperty("status", "PAYED");
        // The charge is built locally, with its stripeChargeId made from "ch_" plus the store's
        // next id, its status fixed at "succeeded" and the card taken from the argument; at
        // Stripe, by contrast, the charge, its id and its status come back from Stripe's own API.
        p.add("charge", o("venueName", s(v, "name"), "venueLogoUrl", s(v, "logoUrl"), "email", s(p, "email"), "phoneNumber", s(p, "phoneNumber"),
                "date", Core.today(), "time", Core.nowTime(), "stripeChargeId", "ch_" + c.db.nextId(), "chargeInfo", o("amount", d(p, "amount"),
                        "amountRefunded", 0.0, "currency", s(v, "currency", "USD"), "status", "succeeded", "source", card)));
        ChatApi.post(c, x, null, "Deposit of " + d(p, "amount") + " paid", "DEPOSIT_PAID", p);
        changed(c, x);
        return p;
    }

    static JsonObject prepayment(JsonObject x, long id) {
        for (JsonObject p : objs(a(x, "prepaymentRequests"))) if (l(p, "id", 0) == id) return p;
        throw Fail.notFound("No such deposit request");
    }

    /** [reservation, note] for a note id. */
    static JsonObject[] note(Core c, long id) {
        for (JsonObject x : c.db.all(Core.RESOS)) {
            for (JsonObject n : objs(a(x, "internalNotes"))) if (l(n, "id", 0) == id) return new JsonObject[]{x, n};
        }
        throw Fail.notFound("No such note");
    }

    static JsonObject confirmation(Core c, Req q, String channel, String type) {
        JsonObject x = reso(c, q.id());
        JsonObject g = c.db.get(Core.GUESTS, l(x, "guestId"));
        if (g == null) throw Fail.bad("The reservation has no guest contact");
        String to = channel.equals("SMS") ? s(g, "phoneNumber") : s(g, "email");
        if (to == null || to.isBlank()) throw Fail.bad("The guest has no " + (channel.equals("SMS") ? "phone number" : "e-mail"));
        c.send(channel, to, "Your reservation at " + s(c.venue(l(x, "venueId")), "name") + " on " + s(x, "reservationDate")
                + " for " + i(x, "guestsNumber") + " guests is " + s(x, "status", "on the guest list").toLowerCase(Locale.ROOT));
        c.timeline(l(x, "venueId", 0), type, "Confirmation sent to " + to, x, q.user);
        return Core.ok();
    }
}
