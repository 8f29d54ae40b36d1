// Stand-in for the app's REST backend: guests (customers) of a venue — search, short list, visitor statistics computed
// from their reservations, customer info, contact (pay) info and guest tags.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.*;

import static standin.server.Json.*;

final class GuestApi {
    private static final String[] CONTACT = {"fullName", "firstName", "lastName", "phoneNumber", "email", "companyName",
            "address", "unit", "city", "state", "country", "zip", "postalCode", "birthday", "dateOfBirth", "userpic"};

    private GuestApi() { }

    /** Finds (by id or phone) or creates the venue's guest for the contact data sent with a reservation. */
    static JsonObject guestFor(Core c, long vid, JsonObject visitor, JsonObject contact, String fullName) {
        JsonObject src = visitor != null ? visitor : contact;
        if (src == null && (fullName == null || fullName.isBlank())) return null;
        if (src == null) src = new JsonObject();
        Long id = l(src, "guestInfoId") != null ? l(src, "guestInfoId") : l(src, "id");
        JsonObject g = id == null ? null : c.db.get(Core.GUESTS, id);
        if (g != null && l(g, "venueId", 0) != vid) g = null;
        String phone = s(src, "phoneNumber", contact == null ? null : s(contact, "phoneNumber"));
        if (g == null && phone != null && !Core.digits(phone).isEmpty()) {
            String d = Core.phone(phone);
            g = c.db.first(Core.GUESTS, x -> l(x, "venueId", 0) == vid && d.equals(Core.phone(s(x, "phoneNumber"))));
        }
        if (g == null) g = c.db.add(Core.GUESTS, o("venueId", vid, "since", Core.today()));
        update(g, src);
        if (contact != null && contact != src) update(g, contact);
        if (s(g, "fullName", "").isBlank()) {
            String n = fullName != null && !fullName.isBlank() ? fullName : (s(g, "firstName", "") + " " + s(g, "lastName", "")).trim();
            g.addProperty("fullName", n.isEmpty() ? s(g, "phoneNumber", "Guest") : n);
        }
        return g;
    }

    static void update(JsonObject g, JsonObject src) {
        for (String k : CONTACT) if (raw(src, k) != null && raw(src, k).isJsonPrimitive()) g.add(k, src.get(k).deepCopy());
        if (raw(src, "postalCode") != null) g.addProperty("zip", s(src, "postalCode"));
        if (raw(src, "dateOfBirth") != null) g.addProperty("birthday", s(src, "dateOfBirth"));
        if (raw(src, "firstName") != null || raw(src, "lastName") != null) {
            String n = (s(g, "firstName", "") + " " + s(g, "lastName", "")).trim();
            if (!n.isEmpty() && raw(src, "fullName") == null) g.addProperty("fullName", n);
        }
    }

    static List<JsonObject> resosOf(Core c, JsonObject g) {
        long gid = l(g, "id", 0);
        return c.db.where(Core.RESOS, x -> l(x, "guestId", 0) == gid && !b(x, "deleted"));
    }

    static boolean visited(JsonObject x) {
        return i(x, "arrivedGuests") > 0 || Set.of("ARRIVED", "RELEASED", "PRE_RELEASED", "COMPLETED", "CONFIRMED_COMPLETE").contains(s(x, "status", ""));
    }

    /** VisitorInfo: contact data plus statistics over the guest's reservations. */
    static JsonObject visitor(Core c, JsonObject g) {
        JsonObject v = g.deepCopy();
        v.remove("coloredTags");
        v.remove("customerNote");
        v.addProperty("guestInfoId", l(g, "id"));
        List<JsonObject> list = resosOf(c, g);
        int visits = 0, bsV = 0, glV = 0, bsR = 0, glR = 0;
        long spent = 0;
        double rating = 0;
        int rated = 0;
        String first = null, last = null, lastBs = null, lastGl = null;
        for (JsonObject x : list) {
            String bs = s(x, "bottleService");
            boolean isBs = bs != null && !bs.equals("NONE");
            String d = s(x, "reservationDate", "");
            if (isBs) { bsR++; if (lastBs == null || d.compareTo(lastBs) > 0) lastBs = d; }
            else { glR++; if (lastGl == null || d.compareTo(lastGl) > 0) lastGl = d; }
            spent += Math.max(i(x, "totalSpent"), i(x, "liveSpend"));
            if (d(x, "rating") > 0) { rating += d(x, "rating"); rated++; }
            if (visited(x)) {
                visits++;
                if (isBs) bsV++; else glV++;
                if (first == null || d.compareTo(first) < 0) first = d;
                if (last == null || d.compareTo(last) > 0) last = d;
            }
        }
        v.addProperty("totalReservations", list.size());
        v.addProperty("totalVisits", visits);
        v.addProperty("bsVisits", bsV);
        v.addProperty("glVisits", glV);
        v.addProperty("bsReservations", bsR);
        v.addProperty("glReservations", glR);
        v.addProperty("totalSpent", spent);
        v.addProperty("avgSpent", visits == 0 ? 0 : spent / visits);
        v.addProperty("rating", rated == 0 ? 0 : Math.round(rating / rated));
        if (first != null) v.addProperty("firstVisitDate", first);
        if (last != null) v.addProperty("lastVisitDate", last);
        if (lastBs != null) v.addProperty("lastBSReservationDate", lastBs);
        if (lastGl != null) v.addProperty("lastGLReservationDate", lastGl);
        return v;
    }

    static JsonObject customerInfo(Core c, JsonObject g) {
        List<JsonObject> list = resosOf(c, g);
        String today = Core.today();
        List<JsonObject> past = new ArrayList<>(), coming = new ArrayList<>();
        JsonArray notes = new JsonArray();
        int cancelled = 0, noShows = 0;
        list.sort(Comparator.comparing(x -> s(x, "reservationDate", "")));
        for (JsonObject x : list) {
            (s(x, "reservationDate", "").compareTo(today) < 0 ? past : coming).add(x);
            if ("CANCELLED".equals(s(x, "status"))) cancelled++;
            if ("NO_SHOW".equals(s(x, "status"))) noShows++;
            // a note is sent as FeedbackInfo reads it: time "HH:mm" and the reservation (with its date) it belongs to
            JsonObject of = o("reservationId", l(x, "id"), "reservationDate", s(x, "reservationDate"));
            for (JsonObject n : objs(a(x, "internalNotes"))) {
                notes.add(o("id", l(n, "id"), "message", s(n, "note"), "author", obj(n, "user"),
                        "time", s(n, "time", ""), "shortReservationInfo", of));
            }
            String rid = String.valueOf(l(x, "id"));
            for (JsonObject f : c.db.where(Core.FEEDBACK, f -> rid.equals(s(f, "reservationId")))) {
                JsonObject fv = f.deepCopy();
                fv.add("shortReservationInfo", of);
                notes.add(fv);
            }
        }
        JsonObject contact = o("id", l(g, "id"), "firstName", s(g, "firstName"), "lastName", s(g, "lastName"),
                "phoneNumber", s(g, "phoneNumber"), "email", s(g, "email"), "companyName", s(g, "companyName"),
                "dateOfBirth", s(g, "birthday"), "address", s(g, "address"), "unit", s(g, "unit"), "city", s(g, "city"),
                "state", s(g, "state"), "country", s(g, "country"), "postalCode", s(g, "zip"));
        JsonObject firstBy = list.isEmpty() ? null : booker(c, list.get(0));
        JsonObject lastBy = list.isEmpty() ? null : booker(c, list.get(list.size() - 1));
        return o("id", l(g, "id"), "visitorInfo", visitor(c, g), "contactInfo", contact, "tags", a(g, "tags").deepCopy(),
                "coloredTags", a(g, "coloredTags").deepCopy(), "pastReservations", ReservationApi.views(c, past),
                "comingUpReservations", ReservationApi.views(c, coming), "notes", notes, "customerNote", s(g, "customerNote"),
                "firstBookedBy", firstBy, "lastBookedBy", lastBy,
                "clientCancelledCount", cancelled, "noShowsCount", noShows);
    }

    /** Who booked the reservation, with his roles at its venue (UserInfo.userRoles). */
    static JsonObject booker(Core c, JsonObject x) {
        JsonObject by = obj(x, "bookedBy");
        if (by == null) return null;
        by = by.deepCopy();
        JsonArray roles = new JsonArray();
        for (String r : c.roles(l(x, "venueId", 0), l(by, "id", 0))) roles.add(r);
        by.add("userRoles", roles);
        return by;
    }

    static JsonObject guest(Core c, long id) { return c.db.need(Core.GUESTS, id); }

    static void saveCustomer(Core c, JsonObject g, JsonObject info) {
        if (obj(info, "visitorInfo") != null) update(g, obj(info, "visitorInfo"));
        if (obj(info, "contactInfo") != null) update(g, obj(info, "contactInfo"));
        if (raw(info, "customerNote") != null) g.addProperty("customerNote", s(info, "customerNote"));
        if (raw(info, "tags") != null) g.add("tags", arr(strs(a(info, "tags"))));
        if (raw(info, "coloredTags") != null) g.add("coloredTags", TagApi.resolve(c, l(g, "venueId", 0), a(info, "coloredTags")));
    }

    static void register(Router r, Core c) {
        Router.Handler getInfo = q -> customerInfo(c, guest(c, q.id()));
        r.get("/api/v1/guestinfo/{id}/customerInfo", getInfo);
        r.get("/api/v1/user/{id}/customerInfo", getInfo);
        r.put("/api/v1/guestinfo/{id}/customerInfo", q -> {
            saveCustomer(c, guest(c, q.id()), q.jo());
            return Core.ok();
        });
        r.put("/api/v1/user/customerInfo", q -> {
            JsonObject info = q.jo();
            Long id = l(info, "id") != null ? l(info, "id") : l(obj(info, "visitorInfo"), "id");
            saveCustomer(c, guest(c, id), info);
            return Core.ok();
        });

        r.get("/api/v1/venue/{id}/customers", q -> {
            String part = q.q("namePart", "").toLowerCase(Locale.ROOT);
            List<String> tags = q.q("tags") == null || q.q("tags").isBlank() ? List.of() : Arrays.asList(q.q("tags").split(","));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : c.db.where(Core.GUESTS, g -> l(g, "venueId", 0) == q.id())) {
                if (!matches(g, part)) continue;
                List<String> gt = new ArrayList<>(strs(a(g, "tags")));
                for (JsonObject t : objs(a(g, "coloredTags"))) { gt.add(s(t, "name", "")); gt.add(String.valueOf(l(t, "id"))); }
                if (!tags.stream().allMatch(t -> gt.contains(t.trim()))) continue;
                list.add(visitor(c, g));
            }
            list.sort(Comparator.comparing(g -> s(g, "fullName", "").toLowerCase(Locale.ROOT)));
            return arr(EventApi.page(list, q.qi("pageIndex", 0), q.qi("pageSize", 0)));
        });
        r.get("/api/v1/venue/{id}/customers/short", q -> {
            String part = q.q("namePart", "").toLowerCase(Locale.ROOT);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : c.db.where(Core.GUESTS, g -> l(g, "venueId", 0) == q.id())) {
                if (matches(g, part)) list.add(o("id", l(g, "id"), "name", s(g, "fullName"), "fullName", s(g, "fullName"),
                        "userpic", s(g, "userpic"), "phoneNumber", s(g, "phoneNumber"), "email", s(g, "email")));
            }
            return arr(EventApi.page(list, q.qi("pageIndex", 0), q.qi("pageSize", 0)));
        });
        r.get("/api/v1/venue/{id}/guest/{guestId}", q -> visitor(c, guest(c, q.pl("guestId"))));

        r.put("/api/v1/tag/guestInfo/{id}", q -> {
            JsonObject g = guest(c, q.id());
            g.add("coloredTags", TagApi.resolve(c, l(g, "venueId", 0), q.ja()));
            return a(g, "coloredTags");
        });

        Router.Handler payInfo = q -> {
            JsonObject p = q.jo();
            JsonObject g = l(p, "id") == null ? null : c.db.get(Core.GUESTS, l(p, "id"));
            if (g == null && s(p, "phoneNumber") != null) {
                String d = Core.phone(s(p, "phoneNumber"));
                g = c.db.first(Core.GUESTS, x -> d.equals(Core.phone(s(x, "phoneNumber"))));
            }
            if (g == null) g = c.db.add(Core.GUESTS, o("venueId", l(p, "venueId", 0), "since", Core.today()));
            update(g, p);
            if (s(g, "fullName", "").isBlank()) g.addProperty("fullName", (s(g, "firstName", "") + " " + s(g, "lastName", "")).trim());
            return Json.o("response", String.valueOf(l(g, "id")));
        };
        r.post("/api/v1/payinfo", payInfo);
        r.put("/api/v1/payinfo", payInfo);
    }

    static boolean matches(JsonObject g, String part) {
        if (part.isEmpty()) return true;
        return s(g, "fullName", "").toLowerCase(Locale.ROOT).contains(part) || Core.digits(s(g, "phoneNumber")).contains(Core.digits(part)) && !Core.digits(part).isEmpty()
                || s(g, "email", "").toLowerCase(Locale.ROOT).contains(part);
    }
}
