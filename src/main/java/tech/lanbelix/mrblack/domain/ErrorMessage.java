package tech.lanbelix.mrblack.domain;

/**
 * The error body the backend sends with a failed request: {"error": "..."}.
 */
public class ErrorMessage {
    private String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

}
