// Stand-in for the app's REST backend: sign-in by phone + SMS code, the user's profile, settings, push tokens, logout,
// account deletion, the help form and the MQTT auth/ACL calls.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.*;

import static standin.server.Json.*;

final class AuthApi {
    private static final String[] SETTINGS = {"postOnMyBehalf", "rsvpOnMyBehalf", "checkInOnMyBehalf", "smsMessages",
            "inAppNotification"};

    private AuthApi() { }

    static void register(Router r, Core c) {
        Map<String, String> pending = new HashMap<>();

        r.open("GET", "/api/v1/user/secure/code", q -> {
            String phone = q.need("phoneNumber");
            String code = String.format("%04d", c.random.nextInt(10000));
            pending.put(Core.phone(phone), code);
            c.codes.put(phone, code);
            c.codes.put(Core.phone(phone), code);
            // No SMS is sent here: the code only reaches the server console, though the reply says
            // it was sent.
            System.out.println("[backend] SMS to " + phone + ": your security code is " + code);
            return Json.o("response", "The security code was sent to " + phone);
        });

        r.open("GET", "/api/v1/user/api_key", q -> {
            String phone = q.need("phoneNumber");
            String code = q.q("securityCode", "").trim();
            String expected = pending.get(Core.phone(phone));
            if (expected == null || !expected.equals(code)) throw Fail.bad("Invalid security code");
            pending.remove(Core.phone(phone));
            JsonObject u = c.ensureUser(phone);
            long uid = l(u, "id", 0);
            // Invitations sent to this phone become the user's roles at those venues on the first sign-in.
            for (JsonObject m : c.db.where(Core.MEMBERS, m -> l(m, "userId", 0) == uid && "INVITED".equals(s(m, "status")))) {
                m.addProperty("status", "APPROVED");
                m.addProperty("since", Core.today());
                c.timeline(l(m, "venueId", 0), "NEW_EMPLOYEE_APPROVAL", c.name(u) + " accepted the invitation", null, u);
            }
            String key = c.newKey();
            c.keys.put(key, uid);
            return o("apiKey", key, "api_key", key, "key", key, "userId", uid);
        });

        r.open("GET", "/api/v1/user/fb/{id}/code", q -> {
            String fb = q.ps("id");
            JsonObject u = c.db.first(Core.USERS, x -> fb.equals(s(x, "facebookId")));
            if (u == null) throw Fail.notFound("No user is linked to this Facebook account");
            return c.searchUser(u);
        });

        r.open("POST", "/api/v1/user", q -> {
            JsonObject body = q.jo();
            String phone = s(body, "phoneNumber");
            if (phone == null || phone.isBlank()) throw Fail.bad("Phone number is required");
            if (c.userByPhone(phone) != null) throw new Fail(409, "A user with this phone number already exists");
            JsonObject u = c.db.add(Core.USERS, o("phoneNumber", phone));
            profile(u, body);
            return String.valueOf(l(u, "id"));
        });

        r.get("/api/v1/user", q -> userView(q.user));

        r.put("/api/v1/user", q -> {
            profile(q.user, q.jo());
            return Core.ok();
        });

        r.put("/api/v1/user/updatePhone/request", q -> {
            JsonObject body = q.joOrEmpty();
            c.send("e-mail", "support", "phone change request from " + c.name(q.user) + " (" + s(q.user, "phoneNumber") + "): " + body);
            return Json.o("response", "Your request was sent");
        });

        r.get("/api/v1/user/settings", q -> settings(c, q.userId()));

        r.put("/api/v1/user/settings", q -> {
            JsonObject st = settings(c, q.userId());
            JsonObject body = q.jo();
            for (String k : SETTINGS) {
                String isK = "is" + Character.toUpperCase(k.charAt(0)) + k.substring(1);
                String from = raw(body, k) != null ? k : raw(body, isK) != null ? isK : null;
                if (from != null) {
                    st.addProperty(k, b(body, from));
                    st.addProperty(isK, b(body, from));
                }
            }
            return st;
        });

        r.post("/api/v1/user/delete", q -> {
            long uid = q.userId();
            c.db.remove(Core.USERS, uid);
            c.keys.values().removeIf(v -> v == uid);
            for (JsonObject m : c.db.where(Core.MEMBERS, m -> l(m, "userId", 0) == uid)) c.db.remove(Core.MEMBERS, l(m, "id"));
            return Json.o("response", "The account was deleted");
        });

        Router.Handler token = q -> {
            JsonArray tokens = a(q.user, "tokens");
            String t = q.q("token");
            // a device without a push token (no push service) registers nothing
            if (t != null && !t.isEmpty() && !containsStr(tokens, t)) tokens.add(t);
            q.user.addProperty("tokenType", q.q("token_type"));
            return Core.ok();
        };
        r.put("/api/v1/user/token", token);
        r.put("/api/v1/user/{id}/token", token);

        r.get("/logout", q -> {
            c.keys.remove(q.q("api_key"));
            return Core.ok();
        });
        r.get("/logout/all", q -> {
            long uid = q.userId();
            c.keys.values().removeIf(v -> v == uid);
            return Core.ok();
        });

        r.post("/api/v1/help", q -> {
            JsonObject form = q.jo();
            form.addProperty("userId", q.userId());
            form.addProperty("date", Core.nowIso());
            c.db.add(Core.HELP, form);
            c.send("e-mail", "support", "help request from " + s(form, "fullName") + " <" + s(form, "email") + ">: " + s(form, "comment"));
            return Json.o("response", "Your message was sent");
        });

        r.post("/api/v1/mqtt/auth", q -> {
            if (!String.valueOf(q.userId()).equals(q.q("username"))) throw new Fail(403, "Not allowed");
            return Core.ok();
        });
        r.post("/api/v1/mqtt/acl", q -> {
            String topic = q.q("topic", "");
            if (!String.valueOf(q.userId()).equals(q.q("username"))) throw new Fail(403, "Not allowed");
            String[] parts = topic.split("/");
            if (parts.length < 2 || !parts[0].equals(String.valueOf(q.userId()))) throw new Fail(403, "Not allowed");
            try {
                if (c.member(Long.parseLong(parts[1]), q.userId()) == null) throw new Fail(403, "Not allowed");
            } catch (NumberFormatException e) {
                throw new Fail(403, "Not allowed");
            }
            return Core.ok();
        });
    }

    static JsonObject userView(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("tokens");
        v.remove("tokenType");
        v.remove("facebookId");
        if (raw(v, "fullName") == null) v.addProperty("fullName", "");
        v.addProperty("name", s(v, "fullName", s(v, "name", "")));
        return v;
    }

    static void profile(JsonObject u, JsonObject body) {
        for (String k : new String[]{"fullName", "email", "birthday", "userpic", "firstName", "lastName", "facebookId"}) {
            if (raw(body, k) != null) u.add(k, body.get(k).deepCopy());
        }
        if ("".equals(s(u, "birthday"))) u.remove("birthday"); // a blank date is none, as a date field reads it
    }

    static JsonObject settings(Core c, long uid) {
        return c.userSettings.computeIfAbsent(String.valueOf(uid), k -> {
            JsonObject st = new JsonObject();
            for (String s : SETTINGS) {
                st.addProperty(s, true);
                st.addProperty("is" + Character.toUpperCase(s.charAt(0)) + s.substring(1), true);
            }
            return st;
        });
    }
}
