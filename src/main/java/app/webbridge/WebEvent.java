/*
 * Wraps the two calls WebViewBridge receives from page JavaScript; the onEvent receiver tells them
 * apart by subclass.
 */
package app.webbridge;

/**
 * Requests coming from a concept page's web content.
 */
public abstract class WebEvent {

    /**
     * Both values are passed through exactly as the page sent them.
     */
    public static final class ContentShareEvent extends WebEvent {
        private final String title;
        private final String marketingURL;

        public ContentShareEvent(String title, String marketingURL) {
            this.title = title;
            this.marketingURL = marketingURL;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getMarketingURL() {
            return this.marketingURL;
        }
    }

    /**
     * Carries no data: WebViewBridge drops the topicId it receives.
     */
    public static final class PrintEvent extends WebEvent {
    }
}
