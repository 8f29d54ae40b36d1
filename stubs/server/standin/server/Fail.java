// Stand-in for the app's REST backend: an error answered as a non-2xx status with {"error": "..."}.
package standin.server;

final class Fail extends RuntimeException {
    final int code;

    Fail(int code, String message) {
        super(message);
        this.code = code;
    }

    static Fail bad(String m) { return new Fail(400, m); }

    static Fail notFound(String m) { return new Fail(404, m); }
}
