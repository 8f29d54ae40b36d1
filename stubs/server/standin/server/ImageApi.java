// Stand-in for the app's REST backend: image upload (multipart), serving the uploaded files back, and a venue's
// titled images (bottle menu, floor plan).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.*;

import static standin.server.Json.*;

final class ImageApi {
    private ImageApi() { }

    static void register(Router r, Core c) {
        r.post("/images", q -> o("response", store(c, q)));
        r.post("/images/userpic", q -> {
            String url = store(c, q);
            q.user.addProperty("userpic", url);
            return o("response", url);
        });
        r.open("GET", "/images/{file}", q -> {
            String f = q.ps("file");
            int dot = f.indexOf('.');
            BackendServer.Raw raw;
            try {
                raw = c.files.get(Long.parseLong(dot < 0 ? f : f.substring(0, dot)));
            } catch (NumberFormatException e) {
                raw = null;
            }
            if (raw == null) throw Fail.notFound("No such image");
            return raw;
        });

        r.post("/api/v1/images/withTitle", q -> {
            JsonObject v = c.venue(q.needL("venueId"));
            JsonObject img = q.jo();
            if (s(img, "url", "").isBlank()) throw Fail.bad("The image URL is required");
            img.addProperty("id", String.valueOf(c.db.nextId()));
            a(v, listFor(q.q("imageType"))).add(img);
            return img;
        });
        r.put("/api/v1/images/withTitle", q -> {
            JsonObject img = q.jo();
            JsonObject found = find(c, s(img, "id"));
            if (found == null) throw Fail.notFound("No such image");
            merge(found, img);
            return Core.ok();
        });
        r.post("/api/v1/images/withTitle/{id}/delete", q -> {
            String id = q.ps("id");
            for (JsonObject v : c.db.all(Core.VENUES)) {
                for (String k : new String[]{"barImages", "floorPlanImages"}) {
                    JsonArray list = a(v, k);
                    for (int i = 0; i < list.size(); i++) {
                        if (id.equals(s(list.get(i).getAsJsonObject(), "id"))) {
                            list.remove(i);
                            return Core.ok();
                        }
                    }
                }
            }
            throw Fail.notFound("No such image");
        });
    }

    static String listFor(String imageType) {
        String t = imageType == null ? "" : imageType.toUpperCase(Locale.ROOT);
        return t.contains("FLOOR") || t.contains("PLAN") ? "floorPlanImages" : "barImages";
    }

    static JsonObject find(Core c, String id) {
        if (id == null) return null;
        for (JsonObject v : c.db.all(Core.VENUES)) {
            for (String k : new String[]{"barImages", "floorPlanImages"}) {
                for (JsonObject img : objs(a(v, k))) if (id.equals(s(img, "id"))) return img;
            }
        }
        return null;
    }

    static String store(Core c, Req q) {
        List<Req.Part> parts = q.parts();
        Req.Part part = null;
        for (Req.Part p : parts) if (p.fileName != null || "image".equals(p.name) || "file".equals(p.name)) part = p;
        if (part == null || part.data.length == 0) throw Fail.bad("No image in the request");
        long id = c.db.nextId();
        String type = part.contentType == null || part.contentType.startsWith("application/octet") ? "image/png" : part.contentType;
        c.files.put(id, new BackendServer.Raw(part.data, type));
        return c.imageUrl(id);
    }
}
