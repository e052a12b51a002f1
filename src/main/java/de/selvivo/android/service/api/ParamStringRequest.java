/*
 * Cookie-aware string request whose form parameters come from the given map. Volley encodes the
 * map returned by getParams into the body when the request method carries one.
 */
package de.selvivo.android.service.api;


import java.util.HashMap;
import java.util.Map;

import apiresponses.CookieStringRequest;
import apiresponses.LearnProgressListener;

final class ParamStringRequest extends CookieStringRequest {
    final Map params;

    ParamStringRequest(final String url,
                        final LearnProgressListener listener,
                        final LearnProgressCallbacks errorListener,
                        final HashMap<String, String> params) {
        super(url, listener, errorListener);

        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() {
        return this.params;
    }

}
