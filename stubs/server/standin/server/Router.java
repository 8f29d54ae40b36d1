// Stand-in for the app's REST backend: routes a request by method and path (with {path} parameters) to its handler.
package standin.server;

import java.util.*;

final class Router {
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Route {
        final String method;
        final String[] segs;
        final Handler handler;
        final boolean open;

        Route(String method, String path, Handler handler, boolean open) {
            this.method = method;
            this.segs = split(path);
            this.handler = handler;
            this.open = open;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    static String[] split(String path) {
        String p = path.trim();
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    void add(String method, String path, Handler h) { routes.add(new Route(method, path, h, false)); }

    /** A route that needs no api_key. */
    void open(String method, String path, Handler h) { routes.add(new Route(method, path, h, true)); }

    void get(String path, Handler h) { add("GET", path, h); }

    void post(String path, Handler h) { add("POST", path, h); }

    void put(String path, Handler h) { add("PUT", path, h); }

    void delete(String path, Handler h) { add("DELETE", path, h); }

    /** The best route for the request (most literal segments), filling the path parameters; null if none. */
    Route find(String method, String path, Map<String, String> params) {
        String[] segs = split(path);
        Route best = null;
        int bestScore = -1;
        Map<String, String> bestParams = null;
        boolean pathKnown = false;
        for (Route r : routes) {
            if (r.segs.length != segs.length) continue;
            Map<String, String> p = new HashMap<>();
            int score = 0;
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) {
                String s = r.segs[i];
                if (s.startsWith("{") && s.endsWith("}")) p.put(s.substring(1, s.length() - 1), segs[i]);
                else if (s.equals(segs[i])) score++;
                else ok = false;
            }
            if (!ok) continue;
            pathKnown = true;
            if (!r.method.equals(method)) continue;
            if (score > bestScore) {
                best = r;
                bestScore = score;
                bestParams = p;
            }
        }
        if (best != null) params.putAll(bestParams);
        else if (pathKnown) throw new Fail(405, "Method " + method + " not allowed here");
        return best;
    }
}
