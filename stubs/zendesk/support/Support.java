// Stand-in for Zendesk Support's Support entry point: Support.INSTANCE.provider().requestProvider().
package zendesk.support;

public enum Support {
    INSTANCE;

    private final ProviderStore providerStore = new ProviderStore();

    /**
     * Needs no init call, unlike Zendesk's Support.
     */
    public ProviderStore provider() {
        return providerStore;
    }

    public static final class ProviderStore {
        private final RequestProvider requestProvider = new RequestProvider();

        private ProviderStore() {
        }

        public RequestProvider requestProvider() {
            return requestProvider;
        }
    }
}
