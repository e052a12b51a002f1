package app.network.callback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An implementation of {@link Callback} which extracts the response data.
 */
public final class ApiCallback<E, F> implements Callback<E> {

    /**
     * Raw instance shared by all callbacks. The unchecked cast in the one-argument constructor
     * holds only because this extractor returns its input unchanged, so F must equal E there.
     */
    protected static final Extractor DEFAULT_EXTRACTOR = new IdentityExtractor<>();
    private final ResultCallback<F> callback;
    private final Extractor<E, F> extractor;

    /**
     * Constructor using the default extractor which just copies the data.
     *
     * @param callback Access to the underlying callback.
     */
    public ApiCallback(ResultCallback<F> callback) {
        this(callback, (Extractor<E, F>) DEFAULT_EXTRACTOR);
    }

    /**
     * Constructor allowing to set a custom transformation.
     *
     * @param callback  Access to the underlying callback.
     * @param extractor A custom {@link Extractor} for extracting the data.
     */
    public ApiCallback(ResultCallback<F> callback, Extractor<E, F> extractor) {
        this.callback = callback;
        this.extractor = extractor;
    }

    @Override
    public final void onFailure(Call<E> call, Throwable t) {
        // With a null callback, results and failures are silently dropped.
        if (this.callback != null) {
            this.callback.onError(ResponseError.fromThrowable(t));
        }
    }

    @Override
    public final void onResponse(Call<E> call, Response<E> response) {
        if (this.callback != null) {
            // When isSuccessful() is true, the body goes through the extractor. Otherwise the whole
            // response is wrapped, so its status and body stay available.
            if (response.isSuccessful()) {
                this.callback.onSuccess(this.extractor.extract(response.body()));
            }
            else {
                this.callback.onError(ResponseError.fromResponse(response));
            }
        }
    }

    /**
     * Interface for defining custom transformation of the obtained data.
     *
     * @param <E> The extracted data.
     * @param <F> The result of the transformation.
     */
    public interface Extractor<E, F> {

        /**
         * Called once per successful response, before onSuccess.
         */
        F extract(E type);
    }

    /**
     * An {@link Extractor} which just returns the original type.
     */
    static final class IdentityExtractor<E> implements Extractor<E, E> {

        @Override
        public final E extract(E type) {
            return type;
        }
    }
}
