package app.network.callback;

/**
 * Interface for receiving the result of an API call. This class builds the bridge between the infrastructure and the
 * presentation layer as it does not need to know any technical details.
 *
 * @param <T> The type of the data on success.
 */
public abstract class ResultCallback<T> {

    /**
     * ApiCallback calls this only for successful responses, with the extracted data.
     */
    public abstract void onSuccess(T data);

    public abstract void onError(ApiError error);
}
