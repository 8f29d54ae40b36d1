package tech.lanbelix.mrblack.domain;

/**
 * The API key the backend issues after the SMS code is confirmed.
 */
public class ApiKey {
    private String apiKey;

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

}
