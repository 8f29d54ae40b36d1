// Stand-in for the app's REST backend: reservation chat and guest chat (SMS threads), the venue phone inbox, text
// snippets, staff messages, the notification feed, feedback and the venue timeline. New chat messages are published on
// the topics the app subscribes to.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.*;

import static standin.server.Json.*;

final class ChatApi {
    private ChatApi() { }

    static String topic(JsonObject reso) {
        return "venue/" + l(reso, "venueId") + "/event/" + l(reso, "eventId") + "/date/" + s(reso, "reservationDate")
                + "/reservation/" + l(reso, "id");
    }

    static String guestPhone(Core c, JsonObject reso) {
        JsonObject g = c.db.get(Core.GUESTS, l(reso, "guestId"));
        return g == null ? null : s(g, "phoneNumber");
    }

    /** Stores a message of the venue (from staff) in a reservation's chat and publishes it. */
    static JsonObject post(Core c, JsonObject reso, JsonObject from, String text, String type, JsonObject prepayment) {
        JsonObject venue = c.venue(l(reso, "venueId"));
        JsonObject m = o("phoneFrom", s(venue, "phoneNumber"), "phoneTo", guestPhone(c, reso), "dateTime", Core.nowIso(),
                "message", text, "reservationDate", s(reso, "reservationDate"), "guestFullname", ReservationApi.guestName(ReservationApi.view(c, reso)),
                "venueId", l(reso, "venueId"), "reservationId", l(reso, "id"), "read", true, "messageType", type,
                "prepaymentRequest", prepayment, "staffName", c.name(from));
        c.db.add(Core.CHAT, m);
        c.publish(topic(reso), o("action", "ADD_MESSAGE_TO_RESERVATION", "payload", List.of(m)));
        return m;
    }

    /** A text the guest sent to the venue's number: goes to the guest's latest reservation chat, else the guest chat. */
    static JsonObject incoming(Core c, String fromPhone, String text) {
        String d = Core.phone(fromPhone);
        List<JsonObject> guests = c.db.where(Core.GUESTS, g -> d.equals(Core.phone(s(g, "phoneNumber"))));
        if (guests.isEmpty()) throw Fail.notFound("No guest with this phone number");
        JsonObject reso = null;
        for (JsonObject g : guests) {
            for (JsonObject x : GuestApi.resosOf(c, g)) {
                if (reso == null || s(x, "reservationDate", "").compareTo(s(reso, "reservationDate", "")) > 0) reso = x;
            }
        }
        JsonObject g = guests.get(0);
        JsonObject venue = c.venue(reso != null ? l(reso, "venueId") : l(g, "venueId"));
        JsonObject m = o("phoneFrom", fromPhone, "phoneTo", s(venue, "phoneNumber"), "dateTime", Core.nowIso(), "message", text,
                "guestFullname", s(g, "fullName"), "senderName", s(g, "fullName", fromPhone), "venueId", l(venue, "id"),
                "read", false, "messageType", "MESSAGE");
        if (reso != null) {
            m.addProperty("reservationId", l(reso, "id"));
            m.addProperty("reservationDate", s(reso, "reservationDate"));
            c.db.add(Core.CHAT, m);
            c.publish(topic(reso), o("action", "ADD_MESSAGE_TO_RESERVATION", "payload", List.of(m)));
            for (JsonObject st : objs(a(reso, "staff"))) {
                c.notifyUser(l(st, "id", 0), l(venue, "id", 0), "NEW_INCOMING_MESSAGE", s(g, "fullName") + ": " + text, reso);
            }
            c.notifyUser(l(obj(reso, "reservationLead"), "id", 0), l(venue, "id", 0), "NEW_INCOMING_MESSAGE", s(g, "fullName") + ": " + text, reso);
            ReservationApi.changed(c, reso);
        } else {
            m.addProperty("userId", l(g, "id"));
            c.db.add(Core.CHAT, m);
            c.publish("user/" + l(g, "id") + "/chat", o("action", "ADD_MESSAGE_TO_RESERVATION", "payload", List.of(m)));
        }
        return m;
    }

    static JsonArray page(List<JsonObject> list, Req q, int size) {
        list.sort(Comparator.comparing((JsonObject m) -> l(m, "id", 0)).reversed());
        return arr(EventApi.page(list, q.qi("pageIndex", 0), q.qi("pageSize", size)));
    }

    static void register(Router r, Core c) {
        // ---- reservation chat ----
        r.get("/api/v1/reservation/{id}/chat", q -> {
            ReservationApi.reso(c, q.id());
            return page(c.db.where(Core.CHAT, m -> l(m, "reservationId", 0) == q.id()), q, 20);
        });
        r.post("/api/v1/reservation/{id}/chat", q -> {
            JsonObject x = ReservationApi.reso(c, q.id());
            String text = s(q.jo(), "message", "");
            if (text.isBlank()) throw Fail.bad("The message is empty");
            String phone = guestPhone(c, x);
            if (phone == null) throw Fail.bad("The guest has no phone number");
            c.send("SMS", phone, text);
            post(c, x, q.user, text, "MESSAGE", null);
            ReservationApi.changed(c, x);
            return Core.ok();
        });
        r.put("/api/v1/reservation/{id}/chat/read", q -> {
            JsonObject x = ReservationApi.reso(c, q.id());
            List<JsonObject> changed = new ArrayList<>();
            for (JsonObject m : c.db.where(Core.CHAT, m -> l(m, "reservationId", 0) == q.id() && !b(m, "read"))) {
                m.addProperty("read", true);
                changed.add(m);
            }
            if (!changed.isEmpty()) c.publish(topic(x), o("action", "UPDATE_MESSAGE", "payload", changed));
            ReservationApi.changed(c, x);
            return Core.ok();
        });

        // ---- guest chat without a reservation ----
        r.get("/api/v1/chat/{userId}/messages", q -> page(c.db.where(Core.CHAT, m -> l(m, "userId", 0) == q.pl("userId")), q, 20));
        r.post("/api/v1/chat/{userId}/messages", q -> {
            JsonObject g = c.db.need(Core.GUESTS, q.pl("userId"));
            String text = s(q.jo(), "message", "");
            if (text.isBlank()) throw Fail.bad("The message is empty");
            long vid = q.ql("venueId") != null ? q.ql("venueId") : l(g, "venueId", 0);
            JsonObject venue = c.venue(vid);
            c.send("SMS", s(g, "phoneNumber"), text);
            JsonObject m = c.db.add(Core.CHAT, o("phoneFrom", s(venue, "phoneNumber"), "phoneTo", s(g, "phoneNumber"),
                    "dateTime", Core.nowIso(), "message", text, "guestFullname", s(g, "fullName"), "venueId", vid,
                    "userId", l(g, "id"), "read", true, "messageType", "MESSAGE", "staffName", c.name(q.user)));
            c.publish("user/" + l(g, "id") + "/chat", o("action", "ADD_MESSAGE_TO_RESERVATION", "payload", List.of(m)));
            return Core.ok();
        });
        r.put("/api/v1/chat/{userId}/messages/read", q -> {
            for (JsonObject m : c.db.where(Core.CHAT, m -> l(m, "userId", 0) == q.pl("userId"))) m.addProperty("read", true);
            return Core.ok();
        });

        // ---- inbox ----
        Router.Handler inbox = q -> {
            long vid = q.needL("venueId");
            String tab = q.q("tabName", q.q("status", q.q("tab", "UPCOMING"))).toUpperCase(Locale.ROOT);
            if (q.ps("userId") != null) tab = "UNASSIGNED";
            List<JsonObject> items = new ArrayList<>();
            String today = Core.today();
            if (tab.equals("UNASSIGNED")) {
                Map<Long, List<JsonObject>> byUser = new TreeMap<>();
                for (JsonObject m : c.db.where(Core.CHAT, m -> l(m, "venueId", 0) == vid && l(m, "userId") != null && l(m, "reservationId") == null)) {
                    byUser.computeIfAbsent(l(m, "userId"), k -> new ArrayList<>()).add(m);
                }
                for (Map.Entry<Long, List<JsonObject>> e : byUser.entrySet()) {
                    JsonObject g = c.db.get(Core.GUESTS, e.getKey());
                    JsonObject item = o("userId", e.getKey(), "venueId", vid, "guestFullName", g == null ? "" : s(g, "phoneNumber"));
                    thread(item, e.getValue());
                    items.add(item);
                }
            } else {
                boolean past = tab.equals("PAST");
                for (JsonObject x : c.db.where(Core.RESOS, x -> l(x, "venueId", 0) == vid && !b(x, "deleted"))) {
                    List<JsonObject> msgs = c.db.where(Core.CHAT, m -> l(m, "reservationId", 0) == l(x, "id", 0) && !"INTERNAL_NOTE".equals(s(m, "messageType")));
                    if (msgs.isEmpty() || (s(x, "reservationDate", "").compareTo(today) < 0) != past) continue;
                    JsonObject item = ReservationApi.view(c, x);
                    thread(item, msgs);
                    items.add(item);
                }
            }
            items.sort(Comparator.comparing((JsonObject x) -> s(x, "messageTime", "")).reversed());
            return arr(EventApi.page(items, q.qi("pageIndex", 0), q.qi("pageSize", 30)));
        };
        r.get("/api/v1/inbox", inbox);
        r.get("/api/v1/inbox/{userId}/unassigned", inbox);
        r.get("/api/v1/inbox/phones", q -> {
            c.venue(q.needL("venueId"));
            String code = Core.digits(q.q("code", ""));
            if (code.isEmpty()) throw Fail.bad("Enter an area code");
            JsonArray out = new JsonArray();
            Random rnd = new Random(code.hashCode());
            for (int k = 0; k < 5; k++) {
                String phone = "+1" + code + String.format("%07d", rnd.nextInt(10_000_000));
                out.add(o("id", k + 1, "phone", phone, "country", "US"));
            }
            return out;
        });
        r.post("/api/v1/inbox/phone", q -> {
            JsonObject v = c.venue(q.needL("venueId"));
            v.addProperty("phoneNumber", q.need("phone"));
            return Core.ok();
        });

        // ---- snippets ----
        r.get("/api/v1/venue/{id}/snippets", q -> arr(c.db.where(Core.SNIPPETS, x -> l(x, "venue_id", 0) == q.id())));
        r.post("/api/v1/venue/{id}/snippets", q -> {
            c.venue(q.id());
            JsonObject sn = q.jo();
            if (s(sn, "message", "").isBlank()) throw Fail.bad("The snippet is empty");
            sn.remove("id");
            sn.addProperty("venue_id", q.id());
            return c.db.add(Core.SNIPPETS, sn);
        });
        r.put("/api/v1/venue/{id}/snippets", q -> {
            JsonObject body = q.jo();
            JsonObject sn = c.db.need(Core.SNIPPETS, l(body, "id"));
            merge(sn, body, "id", "venue_id");
            return sn;
        });
        r.post("/api/v1/venue/{id}/snippets/{snippetId}/delete", q -> {
            c.db.need(Core.SNIPPETS, q.pl("snippetId"));
            c.db.remove(Core.SNIPPETS, q.pl("snippetId"));
            return Core.ok();
        });

        // ---- staff messages ----
        r.get("/api/v1/customMessages", q -> {
            List<JsonObject> staff = new ArrayList<>();
            for (JsonObject m : c.members(q.needL("venueId"), "APPROVED")) if (c.staffInfo(m) != null) staff.add(c.staffInfo(m));
            return o("customMessages", arr(c.db.where(Core.CUSTOM_MESSAGES, x -> l(x, "venueId", 0) == q.needL("venueId"))),
                    "watchUsers", staff);
        });
        r.post("/api/v1/customMessages", q -> {
            JsonObject m = q.jo();
            c.venue(l(m, "venueId"));
            if (s(m, "message", "").isBlank()) throw Fail.bad("The message is empty");
            m.remove("id");
            m.remove("selected");
            return c.db.add(Core.CUSTOM_MESSAGES, m);
        });
        r.put("/api/v1/customMessages", q -> {
            JsonObject body = q.jo();
            merge(c.db.need(Core.CUSTOM_MESSAGES, l(body, "id")), body, "id", "venueId", "selected");
            return Core.ok();
        });
        r.post("/api/v1/customMessages/{id}/delete", q -> {
            c.db.need(Core.CUSTOM_MESSAGES, q.id());
            c.db.remove(Core.CUSTOM_MESSAGES, q.id());
            return Core.ok();
        });
        r.put("/api/v1/customMessages/send", q -> {
            JsonObject n = q.jo();
            long vid = l(n, "venueId", 0);
            c.venue(vid);
            List<Long> ids = longs(a(n, "userIds"));
            if (ids.isEmpty()) throw Fail.bad("Choose who gets the message");
            for (Long uid : ids) c.notifyUser(uid, vid, "NEW_INCOMING_MESSAGE", c.name(q.user) + ": " + s(n, "message"), null);
            return Json.o("response", "Sent to " + ids.size());
        });

        // ---- notification feed and venue timeline ----
        r.get("/api/v1/venue/{id}/feed", q -> {
            List<JsonObject> list = c.db.where(Core.NOTIFICATIONS, n -> l(n, "venueId", 0) == q.id() && l(n, "userId", 0) == q.userId());
            JsonArray out = page(list, q, 30).deepCopy();
            for (JsonObject n : objs(out)) if (raw(n, "type") == null) n.addProperty("type", "NEW_INCOMING_MESSAGE"); // pushed without it
            for (JsonObject n : list) n.addProperty("seen", true);
            return out;
        });
        Router.Handler timeline = q -> {
            c.venue(q.id());
            String filter = q.q("filter", "").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> list = c.db.where(Core.TIMELINE, t -> l(t, "venueId", 0) == q.id()
                    && (filter.isEmpty() || s(t, "message", "").toLowerCase(Locale.ROOT).contains(filter)
                        || s(t, "type", "").equalsIgnoreCase(filter)
                        || String.valueOf(obj(t, "data")).toLowerCase(Locale.ROOT).contains(filter))
                    && (q.q("dateFrom") == null && q.q("dateTo") == null || Core.inRange(s(t, "date"), q.q("dateFrom"), q.q("dateTo"))));
            return page(list, q, 30);
        };
        r.get("/api/v1/venue/{id}/timeline", timeline);

        // ---- feedback ----
        r.get("/api/v1/feedbacks", q -> {
            String rid = q.q("reservationId");
            String uid = q.q("userId");
            List<JsonObject> list = c.db.where(Core.FEEDBACK, f -> (rid == null || rid.equals(s(f, "reservationId")))
                    && (uid == null || uid.equals(String.valueOf(l(obj(f, "author"), "id")))));
            return o("feedbacks", arr(list), "feedbackList", arr(list));
        });
        r.post("/api/v1/feedbacks", q -> {
            JsonObject f = q.jo();
            f.remove("id");
            f.add("author", AuthApi.userView(q.user));
            f.addProperty("time", Core.nowTime()); // FeedbackInfo's time is "HH:mm"
            String rid = s(f, "reservationId", s(obj(f, "shortReservationInfo"), "reservationId"));
            if (rid != null) f.addProperty("reservationId", rid);
            JsonObject x = rid == null ? null : c.db.get(Core.RESOS, Long.parseLong(rid));
            if (x != null) f.addProperty("authorRole", ReservationApi.firstRole(c, l(x, "venueId", 0), q.userId()));
            c.db.add(Core.FEEDBACK, f);
            if (x != null) rate(c, x);
            return Core.ok();
        });
        r.put("/api/v1/feedbacks", q -> {
            JsonObject body = q.jo();
            JsonObject f = c.db.need(Core.FEEDBACK, l(body, "id"));
            merge(f, body, "id", "author", "reservationId");
            JsonObject x = s(f, "reservationId") == null ? null : c.db.get(Core.RESOS, Long.parseLong(s(f, "reservationId")));
            if (x != null) rate(c, x);
            return Core.ok();
        });
        r.post("/api/v1/feedbacks/{id}/delete", q -> {
            JsonObject f = c.db.need(Core.FEEDBACK, q.id());
            c.db.remove(Core.FEEDBACK, q.id());
            JsonObject x = s(f, "reservationId") == null ? null : c.db.get(Core.RESOS, Long.parseLong(s(f, "reservationId")));
            if (x != null) rate(c, x);
            return Core.ok();
        });
    }

    static void thread(JsonObject item, List<JsonObject> msgs) {
        msgs.sort(Comparator.comparing(m -> l(m, "id", 0)));
        JsonObject last = msgs.get(msgs.size() - 1);
        item.addProperty("lastMessage", s(last, "message"));
        item.addProperty("messageTime", s(last, "dateTime", "") + (s(last, "dateTime", "").length() == 19 ? ".000" : ""));
        item.addProperty("unreadCount", msgs.stream().filter(m -> !b(m, "read") && s(m, "senderName") != null).count());
    }

    static void rate(Core c, JsonObject x) {
        String rid = String.valueOf(l(x, "id"));
        List<JsonObject> list = c.db.where(Core.FEEDBACK, f -> rid.equals(s(f, "reservationId")));
        double sum = 0;
        for (JsonObject f : list) sum += d(f, "rating");
        x.addProperty("feedbackCount", list.size());
        x.addProperty("rating", list.isEmpty() ? 0 : sum / list.size());
        c.timeline(l(x, "venueId", 0), "FEEDBACK_MODIFIED", "Feedback on " + ReservationApi.guestName(x), x, null);
    }
}
