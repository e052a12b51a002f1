// Stand-in for Zendesk Support's CreateRequest: the ticket a user wants to send.
package zendesk.support;

import java.util.ArrayList;
import java.util.List;

/**
 * Only subject, description and tags; Zendesk's class also takes attachments.
 */
public final class CreateRequest {
    private String subject;
    private String description;
    private List<String> tags = new ArrayList<>();

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTags(List<String> tags) {
        this.tags = new ArrayList<>(tags);
    }

    @Override
    public String toString() {
        return "CreateRequest{subject=" + subject + ", tags=" + tags + ", description=" + description + "}";
    }
}
