/*
 * Registers two URI patterns under one authority and answers provider calls. Insert, update and
 * delete notify observers of the given URI and report 0 rows, except that insert returns the URI
 * itself. query opens a Realm, rejects URIs that match neither pattern, closes the Realm and
 * returns null.
 */
package de.selvivo.android.dao.model.datasync;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import io.realm.Realm;

public class LearnProgressContentProvider extends ContentProvider {

    /*
       CONSTANTS
    */
    private static final String AUTHORITY = "de.selvivo.android.wup.provider";
    private static final String BASE_PATH = "";
    private static final Uri BASE_URI = Uri.parse("content://" + AUTHORITY + "/");
    private static final int ITEMS = 0;
    private static final int ITEMS_ID = 1;

    /*
        MEMBERS
     */
    private static final UriMatcher uriMatcher;

    static {
        // The bare authority maps to ITEMS and a trailing numeric segment ("/#") maps to ITEMS_ID;
        // every other URI yields NO_MATCH.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(AUTHORITY, BASE_PATH, ITEMS);
        uriMatcher.addURI(AUTHORITY, BASE_PATH + "/#", ITEMS_ID);
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        getContext().getContentResolver().notifyChange(uri, null);
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        getContext().getContentResolver().notifyChange(uri, null);
        return uri;
    }

    @Override
    public final boolean onCreate() {
        // Realm.init must run before the Realm.getDefaultInstance call in query; Android calls
        // onCreate before it routes any query to this provider.
        Realm.init(getContext());
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int uriType = uriMatcher.match(uri);
        // The finally block closes this instance even when an unmatched URI throws
        // UnsupportedOperationException.
        Realm realm = Realm.getDefaultInstance();
        try {
            switch (uriType) {
                case ITEMS_ID:
                    break;
                case ITEMS:
                    break;
                default:
                    throw new UnsupportedOperationException("Unknown uri: " + uri);
            }
        } finally {
            realm.close();
        }
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        getContext().getContentResolver().notifyChange(uri, null);
        return 0;
    }
}
