// Stand-in for the app's REST backend: venues (create, similar address, countries, my venues, favourites, features,
// working day, next/previous event date, linked venues, settings, ticketing, watch-login QR) and promoter companies.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.*;
import java.nio.charset.StandardCharsets;

import static standin.server.Json.*;

/**
 * Handles venues, member-based venue views, linked venues and promoter links in the in-memory
 * store. Every created venue goes through newVenue, which drops SERVICE_FIELDS from the input and
 * fills defaults: a free plan ending 14 days out, a currency symbol, a country code and a
 * shortName. It also makes the creator an approved OWNER with all permissions. A promoter link
 * starts as REQUESTED and becomes APPROVED; deleting an approved link keeps it as PREVIOUS, which
 * a new request turns back to REQUESTED, while any other link is removed. additionalSettings and
 * per-member notificationSettings are created with defaults on first read. codePicture draws a PNG
 * from the token's SHA-256 bits around three corner squares rather than encoding the token itself.
 */
final class VenueApi {
    /** Fields only the service itself sets (plan, expiry, payment accounts): a venue update never changes them. */
    static final String[] SERVICE_FIELDS = {"id", "subscriptionPlan", "subscriptionStatus", "activeUntilDate", "activeUntilTime", "available",
            "stripeConnectId", "squareConnect", "showPlans", "stripeFailedInvoiceId", "requestStatus", "preferredRoles",
            "venueRoles", "venuePermissions", "permissions", "favorite", "unreadNotifications", "promoCompanies"};

    private VenueApi() { }

    static void register(Router r, Core c) {
        r.get("/api/v1/venues", q -> {
            String part = q.q("namePart", "").toLowerCase(Locale.ROOT);
            JsonArray out = new JsonArray();
            for (JsonObject v : c.db.all(Core.VENUES)) {
                if (s(v, "name", "").toLowerCase(Locale.ROOT).contains(part)) out.add(c.venueFor(v, q.userId()));
            }
            return out;
        });
        r.get("/api/v1/venues/my", q -> myVenues(c, q.userId(), Set.of("APPROVED")));
        r.get("/api/v1/venues/my2", q -> myVenues(c, q.userId(), Set.of("APPROVED", "REQUESTED")));
        r.get("/api/v1/venues/countries", q -> {
            TreeSet<String> names = new TreeSet<>();
            for (String iso : Locale.getISOCountries()) names.add(new Locale("", iso).getDisplayCountry(Locale.US));
            return arr(names);
        });
        r.get("/api/v1/venue/{id}", q -> c.venueFor(c.venue(q.id()), q.userId()));

        r.post("/api/v1/venue", q -> {
            JsonObject body = q.jo();
            JsonObject v = newVenue(c, body, s(body, "venueType", "VENUE"), q.user);
            return c.venueFor(v, q.userId());
        });

        r.post("/api/v1/venue/custom", q -> {
            JsonObject to = q.jo();
            JsonObject fields = merge(new JsonObject(), to, "events", "postalCode");
            fields.addProperty("zip", s(to, "postalCode"));
            JsonObject v = newVenue(c, fields, "VENUE", q.user);
            long vid = l(v, "id", 0);
            for (JsonObject e : objs(a(to, "events"))) {
                DayOfWeek dow = DayOfWeek.valueOf(s(e, "dayOfWeek", "FRIDAY").toUpperCase(Locale.ROOT));
                String base = LocalDate.parse(Core.today()).with(TemporalAdjusters.previousOrSame(dow)).format(Core.DATE);
                String name = s(e, "eventName");
                if (name == null || name.isBlank()) name = dow.getDisplayName(java.time.format.TextStyle.FULL, Locale.US) + " night";
                c.db.add(Core.EVENTS, o("venueId", vid, "name", name, "description", "", "date", base,
                        "startsAt", s(e, "startAt", "22:00"), "endsAt", s(e, "endAt", "01:00"), "repeatable", true,
                        "deleted", false, "ticketsEvent", false, "lockedToWebForm", false, "enableFormType", "ALL"));
            }
            return c.venueFor(v, q.userId());
        });

        r.post("/api/v1/venue/address/similar", q -> {
            JsonObject to = q.jo();
            String addr = norm(s(to, "address")), city = norm(s(to, "city"));
            JsonArray out = new JsonArray();
            if (addr.isEmpty()) return out;
            for (JsonObject v : c.db.all(Core.VENUES)) {
                String va = norm(s(v, "address"));
                boolean sameCity = city.isEmpty() || city.equals(norm(s(v, "city")));
                if (sameCity && !va.isEmpty() && (va.contains(addr) || addr.contains(va))) out.add(c.venueFor(v, q.userId()));
            }
            return out;
        });

        r.post("/api/v1/venue/signup", q -> {
            JsonObject to = q.jo();
            Long ownerId = q.ql("ownerId");
            JsonObject owner = ownerId == null ? q.user : c.user(ownerId);
            if (owner == null) throw Fail.notFound("No such owner");
            JsonObject fields = merge(new JsonObject(), to, "postalCode", "facebookPage");
            fields.addProperty("zip", s(to, "postalCode"));
            fields.addProperty("facebookPageUrl", s(to, "facebookPage"));
            JsonObject v = newVenue(c, fields, q.q("venueType", "VENUE"), owner);
            return promoterRequest(v, c.member(l(v, "id", 0), l(owner, "id", 0)));
        });

        r.put("/api/v1/venue", q -> {
            JsonObject body = q.jo();
            JsonObject v = c.venue(l(body, "id"));
            merge(v, body, SERVICE_FIELDS);
            return Core.ok();
        });

        r.post("/api/v1/venue/{id}/delete", q -> {
            long vid = q.id();
            c.venue(vid);
            c.db.remove(Core.VENUES, vid);
            for (JsonObject m : c.members(vid, null)) c.db.remove(Core.MEMBERS, l(m, "id"));
            return Core.ok();
        });

        r.post("/api/v1/venue/{id}/favorite", q -> favorite(c, q, true));
        r.post("/api/v1/venue/{id}/favorite/delete", q -> favorite(c, q, false));

        r.get("/api/v1/venue/{id}/linked", q -> {
            JsonObject v = c.venue(q.id());
            JsonArray out = new JsonArray();
            for (Long other : longs(a(v, "linkedVenueIds"))) {
                JsonObject o = c.db.get(Core.VENUES, other);
                if (o != null) out.add(c.venueFor(o, q.userId()));
            }
            return out;
        });
        r.post("/api/v1/venue/{id}/linked/{withVenueId}", q -> {
            JsonObject a = c.venue(q.id()), b = c.venue(q.pl("withVenueId"));
            if (!longs(a(a, "linkedVenueIds")).contains(q.pl("withVenueId"))) a(a, "linkedVenueIds").add(q.pl("withVenueId"));
            if (!longs(a(b, "linkedVenueIds")).contains(q.id())) a(b, "linkedVenueIds").add(q.id());
            return Core.ok();
        });
        r.post("/api/v1/venue/{id}/linked/{withVenueId}/delete", q -> {
            JsonObject a = c.venue(q.id()), b = c.venue(q.pl("withVenueId"));
            a.add("linkedVenueIds", arr(without(longs(a(a, "linkedVenueIds")), q.pl("withVenueId"))));
            b.add("linkedVenueIds", arr(without(longs(a(b, "linkedVenueIds")), q.id())));
            return Core.ok();
        });

        r.get("/api/v1/venue/{id}/features", q -> features(c, c.venue(q.id())));
        r.get("/api/v1/venue/{id}/today", q -> o("date", workingDay(c.venue(q.id()))));
        r.get("/api/v1/venue/{id}/nextdate", q -> nearDate(c, q.id(), q.q("from"), 1));
        r.get("/api/v1/venue/{id}/prevdate", q -> nearDate(c, q.id(), q.q("from"), -1));

        r.get("/api/v1/venue/{id}/settings/additional", q -> additional(c.venue(q.id())));
        r.put("/api/v1/venue/{id}/settings/additional", q -> {
            merge(additional(c.venue(q.id())), q.joOrEmpty());
            return Core.ok();
        });

        r.get("/api/v1/venue/{id}/settings", q -> notificationSettings(c, q.id(), q.userId()));
        r.put("/api/v1/venue/{id}/settings", q -> {
            merge(notificationSettings(c, q.id(), q.userId()), q.jo());
            return Core.ok();
        });

        r.put("/api/v1/venue/{id}/ticketing", q -> {
            JsonObject v = c.venue(q.id());
            if (q.q("tax") != null) v.addProperty("ticketsTax", Double.parseDouble(q.q("tax")));
            if (q.q("isVenuePayer") != null) v.addProperty("isVenuePayer", q.qb("isVenuePayer"));
            return Core.ok();
        });

        r.put("/api/v1/venue/{id}/email", q -> {
            JsonObject v = c.venue(q.id());
            JsonObject mail = q.jo();
            c.send("e-mail", s(mail, "email"), "from " + s(v, "name") + ": " + s(mail, "message"));
            return Json.o("response", "The e-mail was sent");
        });

        r.get("/api/v1/venue/{id}/qr/login", q -> {
            JsonObject v = c.venue(q.id());
            String token = c.newKey();
            c.db.add("watchLogins", o("token", token, "venueId", l(v, "id"), "userId", q.userId(),
                    "eventId", q.ql("eventId"), "date", q.q("date")));
            return o("qrCode", Base64.getEncoder().encodeToString(codePicture(token)), "token", token);
        });

        // ---- promoter companies and their venues ----
        r.post("/api/v1/venue/{id}/promoter", q -> {
            c.venue(q.id());
            long pid = q.needL("promoterId");
            c.venue(pid);
            JsonObject link = link(c, q.id(), pid);
            if (link == null) {
                link = c.db.add(Core.PROMOTER_LINKS, o("venueId", q.id(), "promoterId", pid, "status", "REQUESTED", "since", Core.today()));
                c.notifyManagers(q.id(), "NEW_APPROVAL_EMPLOYEE", s(c.venue(pid), "name") + " asks to promote your venue", null, q.userId());
            } else if ("PREVIOUS".equals(s(link, "status"))) {
                link.addProperty("status", "REQUESTED");
            }
            return Json.o("response", s(link, "status"));
        });
        r.put("/api/v1/venue/{id}/promoter", q -> {
            JsonObject link = link(c, q.id(), q.needL("promoterId"));
            if (link == null) throw Fail.notFound("No request from this promoter");
            link.addProperty("status", "APPROVED");
            link.addProperty("since", Core.today());
            c.timeline(q.id(), "NEW_APPROVAL_PROMOTER", s(c.venue(q.needL("promoterId")), "name") + " was approved", null, q.user);
            return Json.o("response", "APPROVED");
        });
        r.post("/api/v1/venue/{id}/promoter/delete", q -> {
            JsonObject link = link(c, q.id(), q.needL("promoterId"));
            if (link == null) throw Fail.notFound("No request from this promoter");
            if ("APPROVED".equals(s(link, "status"))) link.addProperty("status", "PREVIOUS");
            else c.db.remove(Core.PROMOTER_LINKS, l(link, "id"));
            return Core.ok();
        });
        r.open("GET", "/api/v1/venue/{id}/promoter", q -> {
            JsonObject link = link(c, q.id(), q.needL("promoterId"));
            if (link == null || !"APPROVED".equals(s(link, "status"))) {
                throw Fail.notFound(link != null && "REQUESTED".equals(s(link, "status"))
                        ? "The request of this promoter company is waiting for approval" : "This promoter company is not affiliated");
            }
            return Json.o("response", s(link, "status"));
        });
        r.get("/api/v1/venue/{id}/staff/promoters", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject link : c.db.where(Core.PROMOTER_LINKS, x -> l(x, "venueId", 0) == q.id() && "APPROVED".equals(s(x, "status")))) {
                JsonObject p = c.db.get(Core.VENUES, l(link, "promoterId"));
                if (p == null) continue;
                JsonArray staff = new JsonArray();
                for (JsonObject u : c.staff(l(p, "id", 0))) staff.add(c.assignment(u, "PROMOTER"));
                out.add(o("promoterVenueTO", c.venueFor(p, q.userId()), "promotersList", staff));
            }
            return out;
        });
        r.get("/api/v1/promoter/{id}/venues", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject v : c.db.all(Core.VENUES)) {
                if (!"VENUE".equals(s(v, "venueType", "VENUE"))) continue;
                JsonObject view = c.venueFor(v, q.userId()), link = link(c, l(v, "id"), q.id());
                view.remove("requestStatus"); // the status of this promo company's request, not the user's membership
                if (link != null) view.addProperty("requestStatus", s(link, "status"));
                out.add(view);
            }
            return out;
        });
        r.get("/api/v1/promoter/{id}/venues/my2", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject link : c.db.where(Core.PROMOTER_LINKS, x -> l(x, "promoterId", 0) == q.id())) {
                JsonObject v = c.db.get(Core.VENUES, l(link, "venueId"));
                if (v != null) out.add(promoterRequest(v, link));
            }
            return out;
        });
    }

    static JsonArray myVenues(Core c, long uid, Set<String> statuses) {
        JsonArray out = new JsonArray();
        for (JsonObject m : c.db.where(Core.MEMBERS, m -> l(m, "userId", 0) == uid && statuses.contains(s(m, "status")))) {
            JsonObject v = c.db.get(Core.VENUES, l(m, "venueId"));
            if (v != null) out.add(c.venueFor(v, uid));
        }
        return out;
    }

    /** A new venue on the free plan, owned (approved, all permissions) by owner. */
    static JsonObject newVenue(Core c, JsonObject fields, String type, JsonObject owner) {
        JsonObject v = merge(new JsonObject(), fields, SERVICE_FIELDS);
        if (s(v, "name", "").isBlank()) throw Fail.bad("The venue name is required");
        v.addProperty("venueType", type);
        String cur = s(v, "currency", "USD").toUpperCase(Locale.ROOT);
        v.addProperty("currency", cur);
        try {
            v.addProperty("currencySymbol", Currency.getInstance(cur).getSymbol(Locale.US));
        } catch (IllegalArgumentException e) {
            v.addProperty("currencySymbol", cur);
        }
        String country = s(v, "country", "");
        for (String iso : Locale.getISOCountries()) {
            if (iso.equalsIgnoreCase(country) || new Locale("", iso).getDisplayCountry(Locale.US).equalsIgnoreCase(country)) {
                v.addProperty("countryCode", iso);
            }
        }
        String shortName = s(v, "name").toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "");
        v.addProperty("shortName", shortName.isEmpty() ? "venue" : shortName);
        if (raw(v, "hasBS") == null) v.addProperty("hasBS", true);
        if (raw(v, "capacity") == null) v.addProperty("capacity", 0);
        if (raw(v, "timeZone") == null) v.addProperty("timeZone", ZoneId.systemDefault().getId());
        v.addProperty("active", true);
        v.addProperty("available", true);
        v.addProperty("subscriptionPlan", "FREE");
        // the free plan's trial ends 14 days from now
        v.addProperty("activeUntilDate", LocalDate.now().plusDays(14).format(Core.DATE));
        v.addProperty("activeUntilTime", java.time.LocalTime.now().format(java.time.format.DateTimeFormatter.ofPattern("HH:mm:ss")));
        v.addProperty("showPlans", true);
        v.addProperty("watchFeature", false);
        v.addProperty("posConfigured", false);
        v.addProperty("squareConnect", false);
        for (String k : new String[]{"tags", "barImages", "floorPlanImages"}) a(v, k);
        v.addProperty("ticketsFee", 0.0);
        v.addProperty("ticketsFeePercent", 0.0);
        v.addProperty("maxTicketsFee", 0.0);
        v.addProperty("ticketsTax", 0.0);
        v.addProperty("depositsTax", 0.0);
        if (raw(v, "ageVerification") == null) v.addProperty("ageVerification", 21); // the drinking age until the venue sets its own
        c.db.add(Core.VENUES, v);
        long vid = l(v, "id", 0);
        JsonObject m = c.ensureMember(vid, l(owner, "id", 0));
        m.addProperty("status", "APPROVED");
        m.add("roles", arr(List.of("OWNER")));
        m.add("permissions", arr(Core.PERMISSIONS));
        c.timeline(vid, "NEW_EMPLOYEE_APPROVAL", c.name(owner) + " created " + s(v, "name"), null, owner);
        return v;
    }

    static JsonObject promoterRequest(JsonObject v, JsonObject relation) {
        String status = relation == null ? null : s(relation, "status");
        return o("id", l(v, "id"), "name", s(v, "name"), "logoUrl", s(v, "logoUrl"), "address", s(v, "address"),
                "since", relation == null ? Core.today() : s(relation, "since", Core.today()),
                "requestStatus", status, "previous", "PREVIOUS".equals(status));
    }

    static JsonObject link(Core c, long venueId, long promoterId) {
        return c.db.first(Core.PROMOTER_LINKS, x -> l(x, "venueId", 0) == venueId && l(x, "promoterId", 0) == promoterId);
    }

    static JsonObject favorite(Core c, Req q, boolean on) {
        c.venue(q.id());
        JsonObject m = c.member(q.id(), q.userId());
        if (m == null) throw Fail.notFound("You are not connected to this venue");
        m.addProperty("favorite", on);
        if (on) {
            m.addProperty("favoriteFromDate", Core.today());
            m.addProperty("favoriteFromTime", Core.nowTime());
            m.addProperty("favoriteFromDateTime", Core.nowIso());
        } else {
            m.remove("favoriteFromDate");
            m.remove("favoriteFromTime");
            m.remove("favoriteFromDateTime");
        }
        return Core.ok();
    }

    static boolean premium(JsonObject v) {
        String plan = s(v, "subscriptionPlan", "FREE");
        LocalDate until = Core.date(s(v, "activeUntilDate"));
        return !plan.equals("FREE") && (until == null || !until.isBefore(LocalDate.now()));
    }

    static JsonObject features(Core c, JsonObject v) {
        JsonObject add = additional(v);
        List<String> reports = new ArrayList<>(List.of("RESERVATIONS", "EMPLOYEES", "PROMOTERS", "CLICKER"));
        return o("id", l(v, "id"), "venueId", l(v, "id"), "premium", premium(v), "premiumExpiredAt", s(v, "activeUntilDate"),
                "wasPremium", b(v, "wasPremium"), "mqtt", true, "activityDirection", "BOTH",
                "additionalGuests", b(add, "additionalGuests"), "additionalGuestsCount", i(add, "additionalGuestsCount"),
                "preferredTable", b(add, "preferredTable"), "driverOption", b(add, "driverRequest"),
                "depositIdentificationPhoto", b(v, "depositIdentificationPhoto"), "reports", reports,
                "reservationTypes", List.of("GL", "BS"), "twilioNumber", s(v, "phoneNumber"));
    }

    static JsonObject additional(JsonObject v) {
        JsonObject add = obj(v, "additionalSettings");
        if (add == null) {
            add = o("additionalGuests", false, "additionalGuestsCount", 0, "preferredTable", false,
                    "showUnavailableTables", false, "hidePreferredSectionWebform", false, "hideGender", false,
                    "driverRequest", false);
            v.add("additionalSettings", add);
        }
        return add;
    }

    static JsonObject notificationSettings(Core c, long venueId, long uid) {
        c.venue(venueId);
        JsonObject m = c.member(venueId, uid);
        if (m == null) throw Fail.notFound("You are not connected to this venue");
        JsonObject st = obj(m, "notificationSettings");
        if (st == null) {
            st = new JsonObject();
            for (String k : new String[]{"newApprovalRequestBs", "newApprovalEmployee", "newAssignment", "newTableAssignments",
                    "removedTableAssignments", "tableReleased", "reservationICreatedUpdate"}) st.addProperty(k, true);
            m.add("notificationSettings", st);
        }
        return st;
    }

    static String workingDay(JsonObject v) {
        ZoneId zone;
        try {
            zone = ZoneId.of(s(v, "timeZone", ZoneId.systemDefault().getId()));
        } catch (RuntimeException e) {
            zone = ZoneId.systemDefault();
        }
        return Core.night(zone);
    }

    static JsonObject nearDate(Core c, long venueId, String from, int step) {
        c.venue(venueId);
        LocalDate d = Core.date(from);
        if (d == null) d = LocalDate.parse(Core.today());
        for (int i = 1; i <= 400; i++) {
            String day = d.plusDays((long) i * step).format(Core.DATE);
            if (!EventApi.eventsOn(c, venueId, day, 0).isEmpty()) return o("date", day);
        }
        throw Fail.notFound(step > 0 ? "No events after this date" : "No events before this date");
    }

    static String norm(String s) { return s == null ? "" : s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9 ]", "").trim(); }

    static List<Long> without(List<Long> list, long id) {
        List<Long> out = new ArrayList<>(list);
        out.remove(id);
        return out;
    }

    /** A 33x33 two-colour picture of the login token (finder squares plus the token's hash bits), as PNG bytes. */
    static byte[] codePicture(String token) throws Exception {
        byte[] h = MessageDigest.getInstance("SHA-256").digest(token.getBytes(StandardCharsets.UTF_8));
        int n = 33, scale = 8, side = n * scale;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int py = 0; py < side; py++) {
            raw.write(0); // no filter on this row
            for (int px = 0; px < side; px++) {
                int x = px / scale, y = py / scale;
                boolean dark;
                int fx = x < 7 ? x : x >= n - 7 ? x - (n - 7) : -1, fy = y < 7 ? y : y >= n - 7 ? y - (n - 7) : -1;
                if (fx >= 0 && fy >= 0 && !(x >= n - 7 && y >= n - 7)) {
                    dark = fx == 0 || fx == 6 || fy == 0 || fy == 6 || (fx >= 2 && fx <= 4 && fy >= 2 && fy <= 4);
                } else {
                    int bit = (y * n + x) % (h.length * 8);
                    dark = ((h[bit / 8] >> (bit % 8)) & 1) == 1;
                }
                raw.write(dark ? 0 : 255);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13).putInt(side).putInt(side).put((byte) 8).put((byte) 0)
                .put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", ihdr.array());
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream d = new java.util.zip.DeflaterOutputStream(z)) {
            raw.writeTo(d);
        }
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
