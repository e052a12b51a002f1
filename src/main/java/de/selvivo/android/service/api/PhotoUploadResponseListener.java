/*
 * Handles a successful photo upload and turns the recognized text into a phrase lookup. The JSON
 * is parsed into a ScanResponse and a PhotoUploadedEvent is posted in every case, even when
 * parsing yields null. If a first text annotation exists, its text goes in a POST to the NLP scan
 * endpoint, and PhrasesResponseListener handles that response. Otherwise a PhrasesReceivedEvent
 * with null is posted, so subscribers waiting for phrases still get an answer.
 */
package de.selvivo.android.service.api;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import api.urls.ApiUrls;
import apiresponses.CookieJsonObjectRequest;
import apiresponses.PhrasesResponseListener;

import de.selvivo.android.dao.model.bookmatcher.ScanResponse;

import handlers.DefaultErrorListener;

import ocr.TextAnnotation;

import org.json.JSONException;
import org.json.JSONObject;

import events.PhotoUploadedEvent;
import events.PhrasesReceivedEvent;

import org.greenrobot.eventbus.EventBus;

public final class PhotoUploadResponseListener implements Response.Listener<JSONObject> {
    public final ApiService apiService;

    public PhotoUploadResponseListener(final ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void onResponse(final JSONObject response) {
        Log.d("ApiService", "Successfully uploaded the photo" + response.toString());
        final GsonBuilder gsonBuilder = new GsonBuilder();
        // For reflective field mapping, a Java field such as textAnnotations is read from the JSON
        // key text_annotations.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        gsonBuilder.registerTypeAdapter(ScanResponse.class, new ScanResponse.ScanResponseDeserializer());
        final ScanResponse scanResponse =
                (ScanResponse) gsonBuilder.create().fromJson(response.toString(), ScanResponse.class);
        EventBus.getDefault().post(new PhotoUploadedEvent(scanResponse));
        // Each level is checked for null in turn. Only the text of index 0 is sent; with three
        // annotations, the other two are ignored.
        if (scanResponse != null && scanResponse.getResponses() != null
                && scanResponse.getResponses().getTextAnnotations() != null
                && scanResponse.getResponses().getTextAnnotations().size() > 0) {
            // the recognized text is sent to the phrase scan
            final String text = ((TextAnnotation) scanResponse.getResponses().getTextAnnotations().get(0)).getText();
            Log.d("ApiService", "requesting POST get phrases from annotations with params : " + text);
            Log.d("ApiService", "API url : " + ApiUrls.NLP_BASE_URL + "nlp/v1/text/scan");
            final JSONObject params = new JSONObject();
            try {
                params.put("text", text);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            final Request<JSONObject> request = new CookieJsonObjectRequest(Request.Method.POST,
                    ApiUrls.NLP_BASE_URL + "nlp/v1/text/scan", params,
                    new PhrasesResponseListener(apiService), new DefaultErrorListener());
            // Volley will not cache this response, so every scan reaches the server.
            request.setShouldCache(false);
            apiService.requestQueue.add(request);
        } else {
            EventBus.getDefault().post(new PhrasesReceivedEvent(null));
        }
    }
}
