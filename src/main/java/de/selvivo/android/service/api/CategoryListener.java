/*
 * Handles a categories reply for one parent. The "categories" array is parsed with @Expose-only
 * Gson, and kind then selects the Realm parent to update. With kind 0, a Catalog found by uid is
 * updated through CommentTransaction; otherwise a Category found by kind is updated through
 * SaveCategoryTransaction. When no parent matches, nothing is written. RenameListEvent with the
 * parsed list is posted after the Realm closes.
 */
package de.selvivo.android.service.api;

import android.util.Log;

import apiresponses.SaveCategoryTransaction;

import com.android.volley.Response;
import com.google.gson.GsonBuilder;

import app.presentation.comments.CommentTransaction;

import de.selvivo.android.model.Catalog;
import de.selvivo.android.model.Category;

import app.presentation.duedate.RenameListEvent;

import io.realm.Realm;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public final class CategoryListener implements Response.Listener {
    public final ApiService service;
    public final int kind;
    /**
     * Catalog uid, used in the lookup only when kind is 0.
     */
    public final int uid;

    public CategoryListener(ApiService apiService, int kind, int uid) {
        this.service = apiService;
        this.kind = kind;
        this.uid = uid;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;

        Type type = new CategoryListTypeToken().getType();
        // The empty default lets the transactions and the event run with zero categories when
        // "categories" is absent.
        List parsedList = new ArrayList();
        try {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.excludeFieldsWithoutExposeAnnotation();
            parsedList = (List) gsonBuilder.create().fromJson(json.getString("categories"), type);
        } catch (JSONException e) {
            Log.e("ApiService", e.getLocalizedMessage());
        }
        final List listCategory = parsedList;
        Realm defaultInstance = Realm.getDefaultInstance();
        try {
            Realm.Transaction commentTransaction;
            // A kind of 0 means the uid belongs to a catalog, otherwise the kind is the category uid
            if (this.kind == 0) {
                // findFirst returns null when no catalog has this uid, which skips the write.
                final Catalog catalog = (Catalog) defaultInstance.where(Catalog.class).equalTo("uid", Integer.valueOf(this.uid)).findFirst();
                if (catalog != null) {
                    commentTransaction = new CommentTransaction(catalog, 1, listCategory, defaultInstance);
                    defaultInstance.executeTransaction(commentTransaction);
                }
            } else {
                final Category category = (Category) defaultInstance.where(Category.class).equalTo("uid", Integer.valueOf(this.kind)).findFirst();
                if (category != null) {
                    commentTransaction = new SaveCategoryTransaction(category, listCategory, defaultInstance);
                    defaultInstance.executeTransaction(commentTransaction);
                }
            }
        } catch (Throwable th) {
            if (defaultInstance != null) {
                try {
                    defaultInstance.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        if (defaultInstance != null) {
            defaultInstance.close();
        }
        // Posted even if no parent matched, carrying the parsed list, which may be empty.
        EventBus.getDefault().post(new RenameListEvent(listCategory));
    }
}
