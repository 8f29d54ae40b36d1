// Stand-in for the app's REST backend: billing and subscriptions. A payment service stand-in: it answers unpaid.
// A new venue is on the free plan, cards are declined (the card stand-in never gives a usable token), and no call here
// grants a paid plan.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;

import static standin.server.Json.*;

final class BillingApi {
    static final String DECLINED = "Your card was declined.";

    private BillingApi() { }

    static void register(Router r, Core c) {
        r.get("/api/v1/billing/info", q -> {
            JsonObject v = c.venue(q.needL("venueId"));
            return o("availablePlans", plans(v), "currentSubscription", subscription(v), "email", s(v, "billingEmail"));
        });

        r.put("/api/v1/billing/email", q -> {
            JsonObject v = c.venue(q.needL("venueId"));
            String email = s(q.jo(), "email");
            if (email == null || email.isBlank()) throw Fail.bad("The e-mail is required");
            v.addProperty("billingEmail", email);
            return Core.ok();
        });
        r.put("/api/v1/billing/invoice/email", q -> {
            JsonObject body = q.jo();
            JsonObject v = c.venue(l(body, "venueId"));
            v.addProperty("billingEmail", s(body, "stripeInvoiceEmail"));
            v.addProperty("stripeInvoiceEmail", s(body, "stripeInvoiceEmail"));
            return Core.ok();
        });

        r.post("/api/v1/billing/subscription", q -> {
            JsonObject body = q.jo();
            c.venue(l(body, "venueId"));
            throw new Fail(402, DECLINED);
        });
        r.post("/api/v1/billing/subscription/cancel", q -> {
            JsonObject v = c.venue(l(q.jo(), "venueId"));
            if (!"FREE".equals(s(v, "subscriptionPlan", "FREE"))) v.addProperty("subscriptionStatus", "cancelled");
            return Core.ok();
        });

        r.get("/api/v1/billing/coupon/{id}", q -> {
            throw Fail.notFound("No such coupon: " + q.ps("id"));
        });
        r.get("/api/v1/billing/customer", q -> customer(c.venue(q.needL("venueId"))));
        r.post("/api/v1/billing/source", q -> {
            c.venue(q.needL("venueId"));
            throw new Fail(402, DECLINED);
        });
        r.put("/api/v1/billing/source/{id}/default", q -> {
            throw Fail.notFound("No such card: " + q.ps("id"));
        });
        r.post("/api/v1/billing/customer/{customerId}/source/{cardId}", q -> {
            throw Fail.notFound("No such card: " + q.ps("cardId"));
        });

        r.get("/api/v1/billing/advanced", q -> {
            JsonObject v = c.venue(q.needL("venueId"));
            JsonObject sub = subscription(v);
            sub.addProperty("subscriptionStatus", VenueApi.premium(v));
            sub.addProperty("cancelled", "cancelled".equals(s(v, "subscriptionStatus")));
            sub.addProperty("email", s(v, "billingEmail"));
            sub.addProperty("customerName", s(v, "name")); // the venue's own Stripe account
            return o("customer", customer(v), "subscriptionAdvancedTOList", sub, "depositsTerms", s(v, "terms"), "ticketsTerms", s(v, "ticketsTerms"),
                    "guestPercent", l(v, "stripeGuestPercent", 0), "requiredDepositPhoto", b(v, "depositIdentificationPhoto"),
                    "stripeInvoiceEmail", s(v, "stripeInvoiceEmail", s(v, "billingEmail")), "taxId", s(v, "taxId"));
        });
        r.get("/api/v1/billing/square", q -> {
            long vid = q.needL("venueId");
            c.venue(vid);
            return o("url", c.baseUrl + "square/connect?venueId=" + vid);
        });
        r.open("GET", "/square/connect", q -> new BackendServer.Raw(
                "<html><body><p>Square is not reachable from this backend stand-in; the venue stays unconnected.</p></body></html>"
                        .getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8"));
    }

    static JsonArray plans(JsonObject v) {
        String cur = s(v, "currency", "USD").toUpperCase(Locale.ROOT);
        String cc = cur.length() >= 2 ? cur.substring(0, 2) : "US";
        JsonArray plans = new JsonArray();
        plans.add(o("id", "LIGHT_300_" + cc, "cost", 300, "currency", cur, "period", "month", "nickname", "Light"));
        plans.add(o("id", "FULL_500_" + cc, "cost", 500, "currency", cur, "period", "month", "nickname", "Full"));
        return plans;
    }

    /** The venue's plan while its paid period runs (the free plan otherwise), ending on the venue's activeUntilDate:
     *  the free plan's trial or the paid period. */
    static JsonObject subscription(JsonObject v) {
        JsonObject plan = o("id", "FREE", "cost", 0, "currency", s(v, "currency", "USD"), "period", "month");
        if (VenueApi.premium(v)) {
            for (JsonObject p : objs(plans(v))) if (s(p, "id").equals(s(v, "subscriptionPlan"))) plan = p;
        }
        return o("plan", plan, "currentPeriodEndDate", s(v, "activeUntilDate"), "currentPeriodEndTime", s(v, "activeUntilTime"));
    }

    static JsonObject customer(JsonObject v) {
        return o("id", "cus_" + l(v, "id"), "sources", o("data", new JsonArray()));
    }
}
