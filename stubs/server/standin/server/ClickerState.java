// Stand-in for the app's REST backend: the door clicker — people in and out per event night, alerts to the staff.
package standin.server;

import com.google.gson.JsonObject;

import static standin.server.Json.*;

final class ClickerState {
    private ClickerState() { }

    static JsonObject counts(Core c, long vid, long eventId, String date) {
        JsonObject d = c.day(vid, eventId, date);
        JsonObject k = obj(d, "clicker");
        if (k == null) {
            k = o("menIn", 0, "menOut", 0, "womenIn", 0, "womenOut", 0);
            d.add("clicker", k);
        }
        return k;
    }

    static void count(Core c, long vid, long eventId, String date, int menIn, int menOut, int womenIn, int womenOut) {
        JsonObject k = counts(c, vid, eventId, date);
        k.addProperty("menIn", i(k, "menIn") + menIn);
        k.addProperty("menOut", i(k, "menOut") + menOut);
        k.addProperty("womenIn", i(k, "womenIn") + womenIn);
        k.addProperty("womenOut", i(k, "womenOut") + womenOut);
        if (menIn != 0 || menOut != 0 || womenIn != 0 || womenOut != 0) {
            c.db.add(Core.CLICKS, o("venueId", vid, "eventId", eventId, "date", date, "time", Core.nowTime(),
                    "men", menIn - menOut, "woman", womenIn - womenOut, "in", menIn + womenIn, "out", menOut + womenOut));
        }
    }

    /** CurrentClickerStats: people inside by gender, totals in and out, capacity. */
    static JsonObject stats(Core c, long vid, long eventId, String date) {
        JsonObject k = counts(c, vid, eventId, date);
        JsonObject v = c.venue(vid);
        return o("men", Math.max(0, i(k, "menIn") - i(k, "menOut")), "women", Math.max(0, i(k, "womenIn") - i(k, "womenOut")),
                "totalIn", i(k, "menIn") + i(k, "womenIn"), "totalOut", i(k, "menOut") + i(k, "womenOut"), "capacity", i(v, "capacity"));
    }

    /** RetailClickerTO of tonight. */
    static JsonObject retail(Core c, JsonObject v) {
        long vid = l(v, "id", 0);
        String date = VenueApi.workingDay(v);
        int in = 0, out = 0;
        for (JsonObject e : EventApi.eventsOn(c, vid, date, 0)) {
            JsonObject st = stats(c, vid, l(e, "id", 0), date);
            in += i(st, "totalIn");
            out += i(st, "totalOut");
        }
        int cap = i(v, "capacity"), current = Math.max(0, in - out);
        return o("totalIn", in, "totalOut", out, "currentIn", current, "capacity", cap,
                "workload", cap == 0 ? 0 : current * 100 / cap, "active", b(v, "active"));
    }

    static void register(Router r, Core c) {
        r.get("/api/v1/clicker/state", q -> {
            JsonObject v = c.venue(q.needL("venueId"));
            return stats(c, l(v, "id", 0), q.ql("eventId") == null ? 0 : q.ql("eventId"), VenueApi.workingDay(v));
        });
        r.put("/api/v1/clicker/state2", q -> {
            JsonObject v = c.venue(q.needL("venueId"));
            JsonObject h = q.jo();
            count(c, l(v, "id", 0), q.ql("eventId") == null ? 0 : q.ql("eventId"), VenueApi.workingDay(v),
                    i(h, "menIn"), i(h, "menOut"), i(h, "womenIn"), i(h, "womenOut"));
            return Core.ok();
        });
        r.post("/api/v1/clicker/alert", q -> {
            JsonObject alert = q.jo();
            long vid = l(alert, "venueId", 0);
            JsonObject v = c.venue(vid);
            alert.addProperty("userId", q.userId());
            alert.addProperty("dateTime", Core.nowIso());
            c.db.add(Core.ALERTS, alert);
            String msg = s(alert, "message");
            String text = "ALERT " + s(alert, "type", s(alert, "alertType", "")) + " at " + s(v, "name") + " from " + c.name(q.user)
                    + (msg == null || msg.isBlank() ? "" : ": " + msg);
            for (JsonObject m : c.members(vid, "APPROVED")) {
                if (l(m, "userId", 0) != q.userId()) c.notifyUser(l(m, "userId", 0), vid, "NEW_INCOMING_MESSAGE", text, null);
            }
            return Json.o("response", "The alert was sent");
        });
    }
}
