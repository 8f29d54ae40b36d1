// Stand-in for the app's REST backend: reports over a date range, each computed from the stored reservations, guests,
// clicker counts and spend (venue performance, reservations, employees, promoters, promo reservations, clicker),
// plus text exports of them.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.*;

import static standin.server.Json.*;

final class ReportApi {
    private ReportApi() { }

    /** [from, to] of the request: given dates, else the period of reportType ending at dateTo (or today). */
    static String[] range(Req q) {
        String from = q.q("dateFrom"), to = q.q("dateTo");
        LocalDate end = Core.date(to) == null ? LocalDate.now() : Core.date(to);
        if (from == null || Core.date(from) == null) {
            String type = q.q("reportType", "DAILY");
            LocalDate start = type.equals("WEEKLY") ? end.minusDays(6) : type.equals("MONTHLY") ? end.withDayOfMonth(1) : end;
            from = start.format(Core.DATE);
        }
        return new String[]{from, end.format(Core.DATE)};
    }

    static boolean isBs(JsonObject x) {
        String bs = s(x, "bottleService");
        return bs != null && !bs.equals("NONE");
    }

    static List<JsonObject> resos(Core c, long vid, String from, String to, String itemsType) {
        String t = itemsType == null ? "ALL" : itemsType;
        List<JsonObject> list = c.db.where(Core.RESOS, x -> l(x, "venueId", 0) == vid && !b(x, "deleted")
                && Core.inRange(s(x, "reservationDate"), from, to)
                && (t.equals("ALL") || t.equals("BS") == isBs(x)));
        list.sort(Comparator.comparing((JsonObject x) -> s(x, "reservationDate", "")).thenComparing(x -> l(x, "id", 0)));
        return list;
    }

    static int spent(JsonObject x) { return Math.max(i(x, "totalSpent"), i(x, "liveSpend")); }

    /** ReportReservationPoint counters plus the (paged) items. */
    static JsonObject point(Core c, List<JsonObject> list, Req q) {
        int booked = 0, actual = 0, gBooked = 0, gActual = 0, sBooked = 0, sActual = 0;
        for (JsonObject x : list) {
            if (Set.of("REJECTED", "CANCELLED").contains(s(x, "status", ""))) continue;
            booked++;
            gBooked += Math.max(i(x, "guestsNumber"), i(x, "totalGuests"));
            sBooked += i(x, "minSpend");
            if (GuestApi.visited(x)) actual++;
            gActual += i(x, "arrivedGuests");
            sActual += spent(x);
        }
        return o("reservationItems", ReservationApi.views(c, EventApi.page(list, q.qi("pageIndex", 0), q.qi("pageSize", 0))),
                "resosBooked", booked, "resosActual", actual, "guestsBooked", gBooked, "guestsActual", gActual,
                "spentBooked", sBooked, "spentActual", sActual);
    }

    static boolean byPromoter(Core c, JsonObject x) {
        if (obj(x, "bookedByPromoter") != null && l(obj(x, "bookedByPromoter"), "id") != null) return true;
        long uid = l(obj(x, "bookedBy"), "id", 0);
        List<String> roles = c.roles(l(x, "venueId", 0), uid);
        return roles.contains("PROMOTER") || roles.contains("IN_HOUSE_PROMOTER");
    }

    static JsonObject spendReport(List<JsonObject> list) {
        int total = 0, min = 0, n = 0, withMin = 0;
        for (JsonObject x : list) {
            if (!isBs(x) || Set.of("REJECTED", "CANCELLED").contains(s(x, "status", ""))) continue;
            n++;
            total += spent(x);
            min += i(x, "minSpend");
            if (i(x, "minSpend") > 0 && spent(x) >= i(x, "minSpend")) withMin++;
        }
        return o("min", min, "total", total, "totalAvg", n == 0 ? 0 : total / n, "percentSpend", n == 0 ? 0 : withMin * 100 / n,
                "reservationCount", n);
    }

    static JsonObject guestList(List<JsonObject> list) {
        int count = 0, arrived = 0, guests = 0, arrivedGuests = 0;
        for (JsonObject x : list) {
            if (isBs(x) || Set.of("REJECTED", "CANCELLED").contains(s(x, "status", ""))) continue;
            count++;
            guests += Math.max(i(x, "guestsNumber"), i(x, "totalGuests"));
            arrivedGuests += i(x, "arrivedGuests");
            if (GuestApi.visited(x)) arrived++;
        }
        return o("countReservations", count, "countArrival", arrived, "countGuests", guests, "countArrivalGuests", arrivedGuests);
    }

    static JsonArray top(Map<Long, int[]> counts, Map<Long, JsonObject> who, boolean bySpend, int n) {
        List<Map.Entry<Long, int[]>> list = new ArrayList<>(counts.entrySet());
        list.sort((a, b) -> bySpend ? b.getValue()[1] - a.getValue()[1] : b.getValue()[0] - a.getValue()[0]);
        JsonArray out = new JsonArray();
        for (Map.Entry<Long, int[]> e : list.subList(0, Math.min(n, list.size()))) {
            JsonObject u = who.get(e.getKey());
            out.add(o("id", e.getKey(), "name", s(u, "fullName", s(u, "name", "")), "fullName", s(u, "fullName", s(u, "name", "")),
                    "userpic", s(u, "userpic"), "count", e.getValue()[0], "reservations", e.getValue()[0], "amount", e.getValue()[1],
                    "total", e.getValue()[1]));
        }
        return out;
    }

    static JsonObject export(Core c, String title, JsonObject report) {
        long id = c.db.nextId();
        String text = title + "\n" + Json.GSON.toJson(report);
        c.files.put(id, new BackendServer.Raw(text.getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8"));
        return Json.o("response", c.baseUrl + "images/" + id + ".txt");
    }

    static void register(Router r, Core c) {
        Router.Handler reservations = q -> {
            String[] rg = range(q);
            return point(c, resos(c, q.needL("venueId"), rg[0], rg[1], q.q("itemsType")), q);
        };
        Router.Handler employees = q -> {
            long vid = q.needL("venueId");
            String[] rg = range(q);
            Long emp = q.ql("employeeId");
            List<JsonObject> list = resos(c, vid, rg[0], rg[1], q.q("itemsType"));
            list.removeIf(x -> byPromoter(c, x) || (emp != null && l(obj(x, "bookedBy"), "id", 0) != emp));
            JsonObject p = point(c, list, q);
            JsonArray staff = new JsonArray();
            for (JsonObject u : c.staff(vid)) staff.add(c.searchUser(u));
            p.add("employees", staff);
            return p;
        };
        Router.Handler promoters = q -> {
            long vid = q.needL("venueId");
            String[] rg = range(q);
            Long company = q.ql("promoCompanyId");
            List<JsonObject> list = resos(c, vid, rg[0], rg[1], q.q("itemsType"));
            list.removeIf(x -> !byPromoter(c, x) || (company != null && l(obj(x, "bookedByPromoter"), "id", 0) != company));
            JsonObject p = point(c, list, q);
            JsonArray promo = new JsonArray();
            Set<Long> seen = new HashSet<>();
            for (JsonObject x : list) {
                JsonObject u = c.user(l(obj(x, "bookedBy"), "id"));
                if (u != null && seen.add(l(u, "id"))) promo.add(o("id", l(u, "id"), "fullName", c.name(u), "userpic", s(u, "userpic")));
            }
            p.add("promoters", promo);
            return p;
        };
        Router.Handler clicker = q -> {
            long vid = q.needL("venueId");
            String[] rg = range(q);
            Map<String, int[]> byHour = new TreeMap<>();
            for (JsonObject k : c.db.where(Core.CLICKS, k -> l(k, "venueId", 0) == vid && Core.inRange(s(k, "date"), rg[0], rg[1]))) {
                int[] acc = byHour.computeIfAbsent(s(k, "date") + " " + s(k, "time", "00:00").substring(0, 2) + ":00", x -> new int[2]);
                acc[0] += i(k, "men");
                acc[1] += i(k, "woman");
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, int[]> e : byHour.entrySet()) {
                String[] dt = e.getKey().split(" ");
                out.add(o("men", e.getValue()[0], "woman", e.getValue()[1], "date", dt[0], "time", dt[1]));
            }
            return out;
        };
        r.get("/api/v1/reports/reservations", reservations);
        r.get("/api/v1/reports/employees", employees);
        r.get("/api/v1/reports/promoters", promoters);
        r.get("/api/v1/reports/clicker", clicker);
        r.get("/api/v1/reports/reservations/pdf", q -> export(c, "Reservations report", (JsonObject) reservations.handle(q)));
        r.get("/api/v1/reports/employees/pdf", q -> export(c, "Employees report", (JsonObject) employees.handle(q)));
        r.get("/api/v1/reports/promoters/pdf", q -> export(c, "Promoters report", (JsonObject) promoters.handle(q)));
        r.get("/api/v1/reports/clicker/pdf", q -> export(c, "Clicker report", o("points", clicker.handle(q))));

        r.get("/api/v1/reports/resos/promo", q -> {
            String[] rg = range(q);
            Long company = q.ql("promoterId"), vidP = q.ql("venueIdParam"), emp = q.ql("employeeIdParam");
            String type = q.q("reservationType", "ALL");
            Set<Long> staffOfCompany = new HashSet<>();
            if (company != null) for (JsonObject u : c.staff(company)) staffOfCompany.add(l(u, "id"));
            List<JsonObject> list = c.db.where(Core.RESOS, x -> !b(x, "deleted") && Core.inRange(s(x, "reservationDate"), rg[0], rg[1])
                    && (type.equals("ALL") || type.equals("BS") == isBs(x))
                    && (vidP == null || l(x, "venueId", 0) == vidP)
                    && (emp == null || l(obj(x, "bookedBy"), "id", 0) == emp)
                    && (company == null || l(obj(x, "bookedByPromoter"), "id", 0) == company || staffOfCompany.contains(l(obj(x, "bookedBy"), "id"))));
            list.sort(Comparator.comparing((JsonObject x) -> s(x, "reservationDate", "")));
            JsonArray employees2 = new JsonArray(), venues = new JsonArray();
            if (company != null) for (JsonObject u : c.staff(company)) employees2.add(c.searchUser(u));
            Set<Long> seen = new HashSet<>();
            for (JsonObject x : list) {
                JsonObject v = c.db.get(Core.VENUES, l(x, "venueId"));
                if (v != null && seen.add(l(v, "id"))) venues.add(o("id", l(v, "id"), "fullName", s(v, "name"), "userpic", s(v, "logoUrl")));
            }
            int count = 0, guests = 0, mins = 0, spend = 0;
            for (JsonObject x : list) {
                if (Set.of("REJECTED", "CANCELLED").contains(s(x, "status", ""))) continue;
                count++;
                guests += Math.max(i(x, "guestsNumber"), i(x, "totalGuests"));
                mins += i(x, "minSpend");
                spend += spent(x);
            }
            return o("reservations", ReservationApi.views(c, EventApi.page(list, q.qi("pageIndex", 0), q.qi("pageSize", 0))),
                    "employees", employees2, "promoters", new JsonArray(), "venues", venues, "countReservations", count,
                    "countGuests", guests, "minimumsSum", mins, "minimums", mins, "liveSpend", spend);
        });

        r.get("/api/v1/reports/venue", q -> {
            long vid = q.needL("venueId");
            String[] rg = range(q);
            String type = q.q("reservationType", "ALL");
            List<JsonObject> list = resos(c, vid, rg[0], rg[1], type);
            LocalDate f = Core.date(rg[0]), t = Core.date(rg[1]);
            long days = ChronoUnit.DAYS.between(f, t) + 1;
            List<JsonObject> prev = resos(c, vid, f.minusDays(days).format(Core.DATE), f.minusDays(1).format(Core.DATE), type);
            Map<Long, int[]> customers = new HashMap<>(), bookers = new HashMap<>(), female = new HashMap<>(), male = new HashMap<>(), gender = new HashMap<>();
            Map<Long, JsonObject> who = new HashMap<>();
            for (JsonObject x : list) {
                JsonObject g = c.db.get(Core.GUESTS, l(x, "guestId"));
                if (g != null) {
                    who.put(l(g, "id"), g);
                    int[] acc = customers.computeIfAbsent(l(g, "id"), k -> new int[2]);
                    acc[0]++;
                    acc[1] += spent(x);
                }
                JsonObject bu = c.user(l(obj(x, "bookedBy"), "id"));
                if (bu != null) {
                    who.put(l(bu, "id"), bu);
                    int[] acc = bookers.computeIfAbsent(l(bu, "id"), k -> new int[2]);
                    acc[0]++;
                    acc[1] += spent(x);
                    int[] fa = female.computeIfAbsent(l(bu, "id"), k -> new int[2]);
                    fa[0] += i(x, "arrivedGirls");
                    int[] ma = male.computeIfAbsent(l(bu, "id"), k -> new int[2]);
                    ma[0] += i(x, "arrivedGuys");
                    int[] ga = gender.computeIfAbsent(l(bu, "id"), k -> new int[2]);
                    ga[0] += i(x, "arrivedGuests");
                }
            }
            boolean bookedBySpend = "SPEND".equalsIgnoreCase(q.q("orderBookedBy")) || "SPENT".equalsIgnoreCase(q.q("orderBookedBy"));
            boolean customersBySpend = !"VISITS".equalsIgnoreCase(q.q("orderCustomers")) && !"COUNT".equalsIgnoreCase(q.q("orderCustomers"));
            List<JsonObject> topResos = new ArrayList<>(list);
            topResos.sort((a, b) -> spent(b) - spent(a));
            return o("topReservations", ReservationApi.views(c, topResos.subList(0, Math.min(5, topResos.size()))),
                    "topCustomers", top(customers, who, customersBySpend, 10), "topBookedBy", top(bookers, who, bookedBySpend, 10),
                    "topBookedByGender", top(gender, who, false, 10), "topBookedByFemale", top(female, who, false, 10),
                    "topBookedByMale", top(male, who, false, 10), "spendReport", spendReport(list), "compareSpendReport", spendReport(prev),
                    "guestList", guestList(list), "compareGuestList", guestList(prev));
        });

        r.get("/api/v1/venue/{id}/report", q -> {
            long vid = q.id();
            c.venue(vid);
            LocalDate now = LocalDate.now();
            String from = now.minusDays(29).format(Core.DATE), to = now.format(Core.DATE);
            String pFrom = now.minusDays(59).format(Core.DATE), pTo = now.minusDays(30).format(Core.DATE);
            List<JsonObject> list = resos(c, vid, from, to, "ALL"), prev = resos(c, vid, pFrom, pTo, "ALL");
            int empR = 0, proR = 0, pEmp = 0, pPro = 0, gB = 0, gBS = 0, gA = 0, gAS = 0;
            for (JsonObject x : list) {
                if (byPromoter(c, x)) proR++; else empR++;
                gB += Math.max(i(x, "guestsNumber"), i(x, "totalGuests"));
                gBS += i(x, "minSpend");
                gA += i(x, "arrivedGuests");
                gAS += spent(x);
            }
            for (JsonObject x : prev) if (byPromoter(c, x)) pPro++; else pEmp++;
            int men = 0, women = 0;
            for (JsonObject k : c.db.where(Core.CLICKS, k -> l(k, "venueId", 0) == vid && Core.inRange(s(k, "date"), from, to))) {
                men += Math.max(0, i(k, "men"));
                women += Math.max(0, i(k, "woman"));
            }
            return o("customers", c.db.where(Core.GUESTS, g -> l(g, "venueId", 0) == vid).size(), "employeeReservations", empR,
                    "promoterReservations", proR, "prevEmployeeReservations", pEmp, "prevPromoterReservations", pPro,
                    "guestBooked", gB, "guestBookedSpent", gBS, "guestActual", gA, "guestActualSpent", gAS,
                    "clickerMen", men, "clickerWomen", women);
        });
    }
}
