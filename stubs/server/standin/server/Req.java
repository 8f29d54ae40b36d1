// Stand-in for the app's REST backend: one parsed request (query, form, path parameters, JSON or multipart body, caller).
package standin.server;

import com.google.gson.*;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

final class Req {
    static final class Part {
        final String name;
        final String fileName;
        final String contentType;
        final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    final String method;
    final String path;
    final Map<String, String> query = new HashMap<>();
    final Map<String, String> params = new HashMap<>();
    final byte[] body;
    final String contentType;
    final String baseUrl;
    /** The signed-in caller (null on the calls that need no key). */
    JsonObject user;
    private JsonElement json;
    private List<Part> parts;

    Req(String method, String path, String rawQuery, byte[] body, String contentType, String baseUrl) {
        this.method = method;
        this.path = path;
        this.body = body == null ? new byte[0] : body;
        this.contentType = contentType == null ? "" : contentType;
        this.baseUrl = baseUrl;
        parseForm(rawQuery, query);
        if (this.contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(this.body, StandardCharsets.UTF_8), query);
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8).trim(), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // ---- query ----

    String q(String k) {
        String v = query.get(k);
        return v == null || v.equals("null") ? null : v;
    }

    String q(String k, String def) {
        String v = q(k);
        return v == null ? def : v;
    }

    String need(String k) {
        String v = q(k);
        if (v == null || v.isEmpty()) throw Fail.bad("Parameter " + k + " is required");
        return v;
    }

    Long ql(String k) {
        String v = q(k);
        if (v == null || v.isEmpty()) return null;
        try {
            return (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw Fail.bad("Parameter " + k + " must be a number");
        }
    }

    long needL(String k) {
        Long v = ql(k);
        if (v == null) throw Fail.bad("Parameter " + k + " is required");
        return v;
    }

    int qi(String k, int def) {
        Long v = ql(k);
        return v == null ? def : v.intValue();
    }

    boolean qb(String k) { return "true".equalsIgnoreCase(q(k)); }

    // ---- path ----

    long id() { return pl("id"); }

    long pl(String k) {
        try {
            return Long.parseLong(params.get(k));
        } catch (NumberFormatException e) {
            throw Fail.bad("Bad path id " + params.get(k));
        }
    }

    String ps(String k) { return params.get(k); }

    // ---- body ----

    String text() { return new String(body, StandardCharsets.UTF_8); }

    JsonElement json() {
        if (json == null) {
            String t = text().trim();
            try {
                json = t.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(t);
            } catch (JsonParseException e) {
                throw Fail.bad("Body is not JSON");
            }
        }
        return json;
    }

    JsonObject jo() {
        JsonElement e = json();
        if (!e.isJsonObject()) throw Fail.bad("A JSON object is expected");
        return e.getAsJsonObject();
    }

    JsonObject joOrEmpty() {
        JsonElement e = json();
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    JsonArray ja() {
        JsonElement e = json();
        if (e.isJsonNull()) return new JsonArray();
        if (!e.isJsonArray()) throw Fail.bad("A JSON array is expected");
        return e.getAsJsonArray();
    }

    long userId() { return Json.l(user, "id", 0); }

    // ---- multipart ----

    List<Part> parts() {
        if (parts != null) return parts;
        parts = new ArrayList<>();
        int bi = contentType.indexOf("boundary=");
        if (bi < 0) return parts;
        String boundary = contentType.substring(bi + 9).split(";")[0].trim();
        if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = null, file = null, type = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                String low = line.toLowerCase(Locale.ROOT);
                if (low.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    file = attr(line, "filename");
                } else if (low.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            parts.add(new Part(name, file, type, data));
            pos = next;
        }
        return parts;
    }

    private static String attr(String line, String key) {
        for (String piece : line.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
