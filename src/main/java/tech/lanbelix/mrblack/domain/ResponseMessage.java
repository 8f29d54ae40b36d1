package tech.lanbelix.mrblack.domain;

/**
 * The plain reply of the backend's write endpoints: {"response": "..."} (an id, a URL or a
 * message).
 */
public class ResponseMessage {
    private String response;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

}
