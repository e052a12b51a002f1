/*
 * Retrofit interface for GET requests whose address is supplied with each call through @Url.
 */
package com.pelrivo.humansdk;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;

interface HumanApi {
    @retrofit2.http.GET
    Call<String> fetchString(
            @retrofit2.http.Url String url
    );

    @retrofit2.http.GET
    Call<ResponseBody> fetchBody(
            @retrofit2.http.Url String url
    );

    static Retrofit createApi() {
        Retrofit.Builder b = new Retrofit.Builder();
        b.baseUrl(HKServices.BASE_URL);
        // The scalars converter lets fetchString receive the raw body as a String; ResponseBody
        // needs no converter.
        b.addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create());

        return b.build();
    }

    /**
     * Interface fields are static and final, so createApi runs once, when HumanApi is initialized.
     */
    Retrofit api = createApi();
}
