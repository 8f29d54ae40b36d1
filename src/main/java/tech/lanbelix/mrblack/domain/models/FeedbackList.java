/*
 * Holds a list of FeedbackInfo entries behind a getter and setter; the list is stored as given,
 * without copying.
 */
package tech.lanbelix.mrblack.domain.models;

import java.util.List;

public class FeedbackList {
    private List<FeedbackInfo> feedbacks;

    public List<FeedbackInfo> getFeedbacks() {
        return feedbacks;
    }

    public void setFeedbacks(List<FeedbackInfo> feedbacks) {
        this.feedbacks = feedbacks;
    }

}
