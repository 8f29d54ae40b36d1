package tech.lanbelix.mrblack.domain;

/**
 * A QR code (Base64 PNG) a watch scans to sign in.
 */
public class LoginByWatchRequestTO {
    private String qrCode;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

}
