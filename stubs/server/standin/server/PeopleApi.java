// Stand-in for the app's REST backend: the people of a venue — join requests, roles, approval, invitations,
// staff lists and the virtual "booked by" users.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.*;

import static standin.server.Json.*;

final class PeopleApi {
    private PeopleApi() { }

    static void register(Router r, Core c) {
        r.get("/api/v1/venue/{id}/people", q -> {
            long vid = q.id();
            c.venue(vid);
            // withCurrent=false leaves out the caller (the lead picker lists the others only).
            boolean current = q.q("withCurrent") == null || q.qb("withCurrent");
            boolean previous = q.q("withPrevious") == null || q.qb("withPrevious");
            JsonArray approved = new JsonArray(), requests = new JsonArray(), invited = new JsonArray();
            for (JsonObject m : c.members(vid, null)) {
                JsonObject info = c.staffInfo(m);
                if (info == null) continue;
                switch (s(m, "status", "")) {
                    case "APPROVED": if (current || l(m, "userId", 0) != q.userId()) approved.add(info); break;
                    case "PREVIOUS": if (previous) approved.add(info); break;
                    case "REQUESTED": requests.add(info); break;
                    case "INVITED": invited.add(info); break;
                    default: break;
                }
            }
            JsonArray promoRequests = new JsonArray(), promoApproved = new JsonArray(), promoPeople = new JsonArray();
            for (JsonObject link : c.db.where(Core.PROMOTER_LINKS, x -> l(x, "venueId", 0) == vid)) {
                JsonObject p = c.db.get(Core.VENUES, l(link, "promoterId"));
                if (p == null) continue;
                JsonObject pr = VenueApi.promoterRequest(p, link);
                if ("REQUESTED".equals(s(link, "status"))) promoRequests.add(pr);
                else if ("APPROVED".equals(s(link, "status")) || previous) {
                    promoApproved.add(pr);
                    promoPeople.add(o("id", l(p, "id"), "fullName", s(p, "name"), "userpic", s(p, "logoUrl"),
                            "phoneNumber", s(p, "phoneNumber"), "email", s(p, "email", ""), "birthday", "",
                            "since", s(link, "since", Core.today()), "lastDate", s(link, "since", Core.today()),
                            "preferredRoles", List.of("PROMOTER"), "permissions", new JsonArray(), "requestStatus", s(link, "status")));
                }
            }
            return o("approvedPeoples", approved, "peoplesRequests", requests, "invitedPeople", invited,
                    "promotersRequests", promoRequests, "approvedPromoters", promoApproved, "peoplePromoters", promoPeople);
        });

        r.get("/api/v1/venue/{id}/staff", q -> {
            c.venue(q.id());
            JsonArray out = new JsonArray();
            for (JsonObject u : c.staff(q.id())) {
                JsonObject su = c.searchUser(u);
                su.add("preferredRoles", arr(c.roles(q.id(), l(u, "id", 0))));
                out.add(su);
            }
            for (JsonObject u : virtuals(c, q.id())) out.add(c.searchUser(u));
            return out;
        });

        r.get("/api/v1/venue/{id}/staffLists", q -> {
            c.venue(q.id());
            JsonArray servers = new JsonArray(), bussers = new JsonArray(), hosts = new JsonArray(), bartenders = new JsonArray();
            for (JsonObject m : c.members(q.id(), "APPROVED")) {
                JsonObject info = c.staffInfo(m);
                if (info == null) continue;
                List<String> roles = strs(a(m, "roles"));
                if (roles.contains("SERVER")) servers.add(info);
                if (roles.contains("BUSSER") || roles.contains("HEAD_BUSSER")) bussers.add(info);
                if (roles.contains("VIP_HOST") || roles.contains("GUEST_LIST")) hosts.add(info);
                if (roles.contains("BARTENDER") || roles.contains("BARBACK")) bartenders.add(info);
            }
            return o("servers", servers, "bussers", bussers, "hosts", hosts, "bartenders", bartenders);
        });

        r.get("/api/v1/venue/{id}/requests", q -> {
            c.venue(q.id());
            JsonArray out = new JsonArray();
            for (JsonObject m : c.members(q.id(), "REQUESTED")) {
                JsonObject u = c.user(l(m, "userId"));
                if (u != null) out.add(AuthApi.userView(u));
            }
            return out;
        });

        r.post("/api/v1/venue/{id}/request", q -> {
            long vid = q.id();
            JsonObject v = c.venue(vid);
            JsonObject req = q.jo();
            long uid = l(req, "userId", 0);
            if (uid <= 0) uid = q.userId();
            JsonObject u = c.user(uid);
            if (u == null) throw Fail.notFound("No such user");
            JsonObject m = c.member(vid, uid);
            if (m != null && "APPROVED".equals(s(m, "status"))) throw new Fail(409, "Already working at this venue");
            if (m != null && "INVITED".equals(s(m, "status")) && uid == q.userId()) {
                // The invited person asks to join: the manager's invitation already settled the roles.
                approve(c, m, u);
                return Json.o("response", s(m, "status"));
            }
            m = c.ensureMember(vid, uid);
            m.add("roles", arr(strs(a(req, "preferredRoles"))));
            m.add("permissions", arr(strs(a(req, "permissions"))));
            if (uid != q.userId() && c.isManager(vid, q.userId())) {
                approve(c, m, q.user);
            } else {
                m.addProperty("status", "REQUESTED");
                m.addProperty("since", Core.today());
                c.notifyManagers(vid, "NEW_APPROVAL_EMPLOYEE", c.name(u) + " asks to join " + s(v, "name"), null, uid);
                c.timeline(vid, "NEW_APPROVAL_EMPLOYEE", c.name(u) + " asked to join", null, u);
            }
            return Json.o("response", s(m, "status"));
        });

        r.put("/api/v1/venue/{id}/request", q -> {
            long vid = q.id();
            c.venue(vid);
            JsonObject req = q.jo();
            long uid = l(req, "userId", 0);
            JsonObject m = c.member(vid, uid);
            if (m == null) throw Fail.notFound("No request from this user");
            if (raw(req, "preferredRoles") != null) m.add("roles", arr(strs(a(req, "preferredRoles"))));
            if (raw(req, "permissions") != null) m.add("permissions", arr(strs(a(req, "permissions"))));
            if (!"APPROVED".equals(s(m, "status"))) approve(c, m, q.user);
            return Json.o("response", s(m, "status"));
        });

        r.post("/api/v1/venue/{id}/request/own/delete", q -> leave(c, q.id(), q.userId(), q.user, "EMPLOYEE_LEFT_VENUE"));
        r.post("/api/v1/venue/{id}/request/delete", q -> leave(c, q.id(), q.needL("userId"), q.user, "EMPLOYEE_REMOVED"));

        r.put("/api/v1/venue/{id}/user/invite", q -> {
            long vid = q.id();
            JsonObject v = c.venue(vid);
            JsonObject inv = q.jo();
            String phone = s(inv, "phoneNumber");
            if (phone == null || phone.isBlank()) throw Fail.bad("Phone number is required");
            JsonObject u = c.ensureUser(phone);
            JsonObject m = c.member(vid, l(u, "id", 0));
            if (m != null && "APPROVED".equals(s(m, "status"))) throw new Fail(409, "This person already works here");
            m = c.ensureMember(vid, l(u, "id", 0));
            m.addProperty("status", "INVITED");
            m.add("roles", arr(strs(a(inv, "roles"))));
            m.add("permissions", arr(strs(a(inv, "permissions"))));
            m.addProperty("link", s(inv, "link"));
            m.addProperty("invitedBy", q.userId());
            m.addProperty("since", Core.today());
            invitationSms(c, v, m, phone);
            return ClickerState.retail(c, v);
        });

        r.post("/api/v1/venue/{id}/people/resend", q -> {
            JsonObject v = c.venue(q.id());
            JsonObject m = c.member(q.id(), q.needL("userId"));
            if (m == null || !"INVITED".equals(s(m, "status"))) throw Fail.notFound("No invitation for this user");
            invitationSms(c, v, m, s(c.user(q.needL("userId")), "phoneNumber"));
            return Json.o("response", "The invitation was sent again");
        });

        r.delete("/api/v1/venue/{id}/invitation", q -> {
            JsonObject m = c.member(q.id(), q.needL("userId"));
            if (m == null || !"INVITED".equals(s(m, "status"))) throw Fail.notFound("No invitation for this user");
            c.db.remove(Core.MEMBERS, l(m, "id"));
            return Core.ok();
        });

        // ---- virtual users (names for "booked by" on the web form) ----
        r.get("/api/v1/venue/{id}/staff/virtual", q -> {
            c.venue(q.id());
            JsonArray out = new JsonArray();
            for (JsonObject u : virtuals(c, q.id())) out.add(AuthApi.userView(u));
            return out;
        });
        r.post("/api/v1/venue/{id}/staff/virtual", q -> {
            c.venue(q.id());
            JsonObject body = q.jo();
            String name = s(body, "name", s(body, "fullName", ""));
            if (name.isBlank()) throw Fail.bad("The name is required");
            c.db.add(Core.USERS, o("virtual", true, "venueId", q.id(), "name", name, "fullName", name));
            return Core.ok();
        });
        r.put("/api/v1/venue/{id}/staff/virtual", q -> {
            JsonObject body = q.jo();
            JsonObject u = c.db.get(Core.USERS, l(body, "id"));
            if (u == null || !b(u, "virtual") || l(u, "venueId", 0) != q.id()) throw Fail.notFound("No such virtual user");
            String name = s(body, "name", s(body, "fullName"));
            if (name != null) {
                u.addProperty("name", name);
                u.addProperty("fullName", name);
            }
            return Core.ok();
        });
        r.post("/api/v1/venue/{id}/staff/virtual/{userId}/delete", q -> {
            JsonObject u = c.db.get(Core.USERS, q.pl("userId"));
            if (u == null || !b(u, "virtual") || l(u, "venueId", 0) != q.id()) throw Fail.notFound("No such virtual user");
            c.db.remove(Core.USERS, q.pl("userId"));
            return Core.ok();
        });
    }

    static List<JsonObject> virtuals(Core c, long vid) {
        return c.db.where(Core.USERS, u -> b(u, "virtual") && l(u, "venueId", 0) == vid);
    }

    static void approve(Core c, JsonObject m, JsonObject by) {
        m.addProperty("status", "APPROVED");
        m.addProperty("since", Core.today());
        long vid = l(m, "venueId", 0);
        JsonObject u = c.user(l(m, "userId"));
        c.timeline(vid, "NEW_EMPLOYEE_APPROVAL", c.name(u) + " was approved as " + String.join(", ", strs(a(m, "roles"))), null, by);
        c.notifyUser(l(m, "userId", 0), vid, "NEW_APPROVAL_EMPLOYEE", "You were approved at " + s(c.venue(vid), "name"), null);
    }

    static JsonObject leave(Core c, long vid, long uid, JsonObject by, String type) {
        c.venue(vid);
        JsonObject m = c.member(vid, uid);
        if (m == null) throw Fail.notFound("No request or employment for this user");
        if ("APPROVED".equals(s(m, "status"))) {
            m.addProperty("status", "PREVIOUS");
            m.addProperty("lastDate", Core.today());
            c.timeline(vid, type, c.name(c.user(uid)) + " left", null, by);
        } else {
            c.db.remove(Core.MEMBERS, l(m, "id"));
        }
        return Core.ok();
    }

    static void invitationSms(Core c, JsonObject v, JsonObject m, String phone) {
        String link = s(m, "link", "");
        c.send("SMS", phone, "You are invited to work at " + s(v, "name") + " as "
                + String.join(", ", strs(a(m, "roles"))) + (link.isEmpty() ? "" : ": " + link));
    }
}
