// Stand-in for the QR code generator library (not served): the content type names the code passes.
package androidmads.library.qrgenearator;

public final class QRGContents {
    private QRGContents() {}

    public static final class Type {
        public static final String TEXT = "TEXT_TYPE";

        private Type() {}
    }
}
