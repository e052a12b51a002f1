// Stand-in for Zendesk Support's Request (com.zendesk:support): a support ticket as Zendesk stores
// it, with the id it was given and what the user sent (see RequestProvider).
package zendesk.support;

public final class Request {
    private final String id;
    private final CreateRequest content;

    Request(String id, CreateRequest content) {
        this.id = id;
        this.content = content;
    }

    @Override
    public String toString() {
        return "Request{id=" + id + ", " + content + "}";
    }
}
