// Stand-in for Zendesk Support's Request (com.zendesk:support): a support ticket as Zendesk stores
// it. Requests cannot be sent here (see RequestProvider), so none is ever created.
package zendesk.support;

public final class Request {
    private Request() {
    }
}
