// Stand-in for the app's REST backend: the shared state (store, sign-in keys, SMS codes, per-day data) and the views
// built from it (venue as one user sees it, staff entries, timeline items, notifications, live-update publishing).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

import static standin.server.Json.*;

final class Core {
    static final String USERS = "users", VENUES = "venues", MEMBERS = "members", EVENTS = "events",
            RESOS = "reservations", TABLES = "tables", SECTIONS = "sections", LAYOUTS = "layouts", TAGS = "tags",
            ORDERED_TAGS = "orderedTags", TIMELINE = "timeline", NOTIFICATIONS = "notifications", IMAGES = "images",
            TITLED_IMAGES = "titledImages", CHAT = "chat", NOTES = "notes", TICKETS = "tickets",
            TICKET_ITEMS = "ticketItems", PROMO_CODES = "promoCodes", COMPS = "comps", NOMENCLATURES = "nomenclatures", POS_CHECKS = "posChecks",
            CUSTOM_MESSAGES = "customMessages", FEEDBACK = "feedback", MISC = "misc", SNIPPETS = "snippets",
            PROMOTER_LINKS = "promoterLinks", GUESTS = "guests", ADDITIONAL_GUESTS = "additionalGuests",
            LIVE_SPENDS = "liveSpends", HELP = "help", ALERTS = "alerts", PAY_INFO = "payInfo", CLICKS = "clicks";
    static final List<String> PERMISSIONS = List.of("DEPOSITS", "COMMUNICATIONS", "TICKETING", "COMPLIMENTS", "POS_DATA",
            "ARRIVE_RESERVATIONS");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    final Store db = new Store();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Long> keys = new HashMap<>();
    final Map<String, JsonObject> days = new HashMap<>();
    final Map<String, JsonObject> userSettings = new HashMap<>();
    final Map<Long, BackendServer.Raw> files = Collections.synchronizedMap(new HashMap<>());
    final Random random = new SecureRandom();
    volatile Publisher publisher = Publisher.NONE;
    String baseUrl = "";

    static JsonObject ok() { return o("response", "ok"); }

    /** The night the venues work now, in this machine's zone (see night). */
    static String today() { return night(ZoneId.systemDefault()); }

    /** The night worked now in the zone: a night's working day lasts until 6 in the morning. */
    static String night(ZoneId zone) { return ZonedDateTime.now(zone).minusHours(6).toLocalDate().format(DATE); }

    static String nowTime() { return LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")); }

    static String nowIso() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")); }

    static String nowIsoMs() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")); }

    static LocalDate date(String s) {
        if (s == null || s.length() < 10) return null;
        try {
            return LocalDate.parse(s.substring(0, 10));
        } catch (DateTimeException e) {
            return null;
        }
    }

    static boolean inRange(String date, String from, String to) {
        LocalDate d = date(date), f = date(from), t = date(to);
        if (d == null) return false;
        return (f == null || !d.isBefore(f)) && (t == null || !d.isAfter(t));
    }

    String newKey() {
        byte[] b = new byte[18];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    // ---- users ----

    JsonObject userForKey(String key) {
        Long id = key == null ? null : keys.get(key);
        return id == null ? null : db.get(USERS, id);
    }

    static String digits(String phone) { return phone == null ? "" : phone.replaceAll("[^0-9]", ""); }

    /** A phone number in the one form a phone backend compares: its digits with the country code, a ten-digit
     *  number being a North American one (+1), so "+1 202 555 0201" and "2025550201" are one number. */
    static String phone(String phone) {
        String d = digits(phone);
        return d.length() == 10 ? "1" + d : d;
    }

    JsonObject userByPhone(String phone) {
        String d = phone(phone);
        if (d.isEmpty()) return null;
        return db.first(USERS, u -> !b(u, "virtual") && d.equals(phone(s(u, "phoneNumber"))));
    }

    JsonObject ensureUser(String phone) {
        JsonObject u = userByPhone(phone);
        if (u == null) u = db.add(USERS, o("phoneNumber", phone, "fullName", "", "email", ""));
        return u;
    }

    JsonObject user(Long id) { return db.get(USERS, id); }

    String name(JsonObject user) { return s(user, "fullName", s(user, "name", s(user, "phoneNumber", ""))); }

    /** SearchUserInfo / Promoter / UserInfo-like short form. */
    JsonObject searchUser(JsonObject u) {
        if (u == null) return null;
        return o("id", l(u, "id"), "name", name(u), "fullName", name(u), "userpic", s(u, "userpic"),
                "phoneNumber", s(u, "phoneNumber"), "email", s(u, "email"), "virtual", b(u, "virtual") ? true : null); // the app takes any value as a virtual user
    }

    /** StaffAssignment of a user in a role. */
    JsonObject assignment(JsonObject u, String role) {
        if (u == null) return null;
        return o("id", l(u, "id"), "name", name(u), "role", role, "userpic", s(u, "userpic"),
                "phone", s(u, "phoneNumber"), "email", s(u, "email"), "birthday", s(u, "birthday"));
    }

    // ---- venue membership ----

    JsonObject member(long venueId, long userId) {
        return db.first(MEMBERS, m -> l(m, "venueId", 0) == venueId && l(m, "userId", 0) == userId);
    }

    JsonObject ensureMember(long venueId, long userId) {
        JsonObject m = member(venueId, userId);
        if (m == null) m = db.add(MEMBERS, o("venueId", venueId, "userId", userId, "roles", new JsonArray(),
                "permissions", new JsonArray(), "since", today()));
        return m;
    }

    List<JsonObject> members(long venueId, String status) {
        return db.where(MEMBERS, m -> l(m, "venueId", 0) == venueId && (status == null || status.equals(s(m, "status"))));
    }

    List<String> roles(long venueId, long userId) {
        JsonObject m = member(venueId, userId);
        return m == null || !"APPROVED".equals(s(m, "status")) ? List.of() : strs(a(m, "roles"));
    }

    boolean isManager(long venueId, long userId) {
        List<String> r = roles(venueId, userId);
        return r.contains("OWNER") || r.contains("MANAGER") || r.contains("ASSISTANT_MANAGER");
    }

    JsonObject venue(Long id) { return db.need(VENUES, id); }

    /** The venue as the given user sees it: roles, permissions, request status, favourite, unread count. */
    JsonObject venueFor(JsonObject venue, long userId) {
        JsonObject v = venue.deepCopy();
        long vid = l(venue, "id", 0);
        JsonObject m = member(vid, userId);
        JsonArray roles = m == null ? new JsonArray() : a(m, "roles").deepCopy();
        JsonArray perms = m == null ? new JsonArray() : a(m, "permissions").deepCopy();
        v.add("preferredRoles", roles);
        v.add("venueRoles", roles.deepCopy());
        v.add("venuePermissions", perms);
        JsonObject permMap = new JsonObject();
        for (String p : strs(perms)) permMap.addProperty(p, true);
        v.add("permissions", permMap);
        String status = m == null ? null : s(m, "status");
        if (status != null && !"INVITED".equals(status)) v.addProperty("requestStatus", status);
        v.addProperty("favorite", m != null && b(m, "favorite"));
        if (m != null && s(m, "favoriteFromDate") != null) {
            v.addProperty("favoriteFromDate", s(m, "favoriteFromDate"));
            v.addProperty("favoriteFromTime", s(m, "favoriteFromTime"));
            v.addProperty("favoriteFromDateTime", s(m, "favoriteFromDateTime"));
        }
        v.addProperty("unreadNotifications", db.where(NOTIFICATIONS, n -> l(n, "venueId", 0) == vid
                && l(n, "userId", 0) == userId && !b(n, "seen")).size());
        JsonArray promo = new JsonArray();
        for (JsonObject link : db.where(PROMOTER_LINKS, x -> l(x, "venueId", 0) == vid && "APPROVED".equals(s(x, "status")))) {
            JsonObject p = db.get(VENUES, l(link, "promoterId"));
            if (p != null) promo.add(o("id", l(p, "id"), "name", s(p, "name"), "logoUrl", s(p, "logoUrl")));
        }
        v.add("promoCompanies", promo);
        JsonArray tags = new JsonArray();
        for (JsonObject t : TagApi.tags(this, TAGS, vid)) tags.add(s(t, "name"));
        v.add("tags", tags);
        return v;
    }

    /** VenueStaffInfo of a membership. */
    JsonObject staffInfo(JsonObject m) {
        JsonObject u = user(l(m, "userId"));
        if (u == null) return null;
        String since = s(m, "since", today());
        return o("id", l(u, "id"), "fullName", name(u), "name", name(u), "phoneNumber", s(u, "phoneNumber"),
                "email", s(u, "email", ""), "birthday", s(u, "birthday"), "userpic", s(u, "userpic"),
                "since", since, "baseSince", since, "lastDate", s(m, "lastDate", since),
                "preferredRoles", a(m, "roles").deepCopy(), "permissions", a(m, "permissions").deepCopy(),
                "permissionTypes", a(m, "permissions").deepCopy(),
                "requestStatus", "INVITED".equals(s(m, "status")) ? "REQUESTED" : s(m, "status"));
    }

    /** Users with an approved role at the venue. */
    List<JsonObject> staff(long venueId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : members(venueId, "APPROVED")) {
            JsonObject u = user(l(m, "userId"));
            if (u != null) out.add(u);
        }
        return out;
    }

    // ---- per-day data (open/closed tables, staff on tables, minimums, notes, clicker) ----

    JsonObject day(long venueId, Long eventId, String date) {
        String key = venueId + "|" + (eventId == null ? 0 : eventId) + "|" + (date == null ? "" : date);
        return days.computeIfAbsent(key, k -> o("venueId", venueId, "eventId", eventId == null ? 0 : eventId, "date", date));
    }

    // ---- timeline, notifications, live updates ----

    JsonObject timeline(long venueId, String type, String message, JsonObject reso, JsonObject by) {
        JsonObject data = new JsonObject();
        if (by != null) {
            data.addProperty("userName", name(by));
            data.addProperty("userId", String.valueOf(l(by, "id")));
        }
        JsonObject t = o("type", type, "date", today(), "time", nowTime(), "venueId", venueId,
                "eventId", reso == null ? 0 : l(reso, "eventId", 0),
                "eventDate", reso == null ? "" : s(reso, "reservationDate", ""),
                "reservationId", reso == null ? 0 : l(reso, "id", 0), "message", message == null ? "" : message,
                "data", data, "bottleService", reso == null ? "NONE" : s(reso, "bottleService", "NONE").equals("NONE") ? null : s(reso, "bottleService"));
        return db.add(TIMELINE, t);
    }

    void notifyUser(long userId, long venueId, String type, String message, JsonObject reso) {
        if (userId <= 0) return;
        if (reso == null) { // the venue's night, which the app opens; a message with no reservation has no reservation type
            String night = VenueApi.workingDay(venue(venueId));
            List<JsonObject> events = EventApi.eventsOn(this, venueId, night, userId);
            reso = o("eventId", events.isEmpty() ? null : l(events.get(0), "id"), "reservationDate", night);
            if (type.equals("NEW_INCOMING_MESSAGE")) type = null;
        }
        db.add(NOTIFICATIONS, o("userId", userId, "venueId", venueId, "type", type, "message", message,
                "date", today(), "time", nowTime(), "seen", false, "data", new JsonObject(),
                "eventId", reso == null ? null : l(reso, "eventId"),
                "eventDate", reso == null ? null : s(reso, "reservationDate"),
                "reservationId", reso == null ? null : l(reso, "id")));
        System.out.println("[backend] push to user " + userId + ": " + type + " " + message);
    }

    void notifyManagers(long venueId, String type, String message, JsonObject reso, long exceptUser) {
        for (JsonObject m : members(venueId, "APPROVED")) {
            long uid = l(m, "userId", 0);
            if (uid != exceptUser && isManager(venueId, uid)) notifyUser(uid, venueId, type, message, reso);
        }
    }

    void publish(String topic, JsonElement payload) {
        try {
            publisher.publish(topic, Json.GSON.toJson(payload));
        } catch (RuntimeException e) {
            System.out.println("[backend] publish to " + topic + " failed: " + e);
        }
    }

    String imageUrl(long id) { return baseUrl + "images/" + id + ".png"; }

    /** A plain-text SMS/e-mail the real backend would send, shown on the console. */
    void send(String channel, String to, String text) {
        System.out.println("[backend] " + channel + " to " + to + ": " + text);
        db.add("sent", o("channel", channel, "to", to, "text", text));
    }
}
