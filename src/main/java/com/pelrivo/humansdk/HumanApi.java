package com.pelrivo.humansdk;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;

interface HumanApi {
    @Ra.f_2
    Call<String> fetchString(
            @Ra.y_2 String url
    );

    @Ra.f_2
    Call<ResponseBody> fetchBody(
            @Ra.y_2 String url
    );

    static Retrofit createApi() {
        Retrofit.Builder b = new Retrofit.Builder();
        b.b(HKServices.BASE_URL);
        b.a(Qa.k_2.c());

        return b.c();
    }

    /**
     * Built once when the interface is initialized, with HKServices.BASE_URL as the base for every
     * call.
     */
    Retrofit api = createApi();
}
