/*
 * Takes a page photo with the camera, uploads it and turns the replies into a results screen.
 * onCreate gets camera permission if needed, then launches the camera with a FileProvider URI for
 * a new image file. onActivityResult rotates the image by its EXIF orientation, shows it, and on a
 * worker thread writes it back and uploads it. Replies arrive as EventBus events: the upload
 * response draws text boxes, the phrases response is stored, and a search result or an error opens
 * ScanSearchResultsActivity after 250 ms and finishes this screen.
 */
package de.selvivo.android.module.bookmatcher;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.animation.DecelerateInterpolator;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.prefs.AppSharedPreferences;
import app.prefs.FileUtils;
import app.ui.binding.ScannedTextBinding;

import events.ErrorEvent;
import events.PhotoUploadedEvent;
import events.PhrasesReceivedEvent;
import events.SearchResultsEvent;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.dao.model.bookmatcher.PhrasesResponse;
import de.selvivo.android.dao.model.bookmatcher.ScanResponse;
import de.selvivo.android.module.search.entities.SearchResult;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.RequestedOrientationActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.graphics.drawable.Drawable;

public class ScanPageActivity extends RequestedOrientationActivity {
    @Inject
    AppSharedPreferences scanRepository;

    @Inject
    SelvivoApplication application;

    /**
     * Content URI given to the camera as output; the same file is uploaded and later deleted
     * through the content resolver.
     */
    private Uri photoUri;
    /**
     * Path of that same file, used to read EXIF data and to overwrite the file with the rotated
     * bitmap.
     */
    private String imagePath;
    /**
     * Set by onPhrasesReceived and passed to the results screen, which uses it to request further
     * pages.
     */
    private PhrasesResponse phrasesResponse;
    private ScannedTextBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ScannedTextBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SelvivoApplication application = (SelvivoApplication) getApplication();
        // Must run before dispatchTakePictureIntent below, which reads scanRepository and
        // application.
        application.getAppComponent().injectScanPageActivity(this);

        getSupportActionBar().setTitle(getResources().getString(R.string.search_results));
        getSupportActionBar().setHomeAsUpIndicator((Drawable) null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Without the permission, the camera starts only after onRequestPermissionsResult reports
        // request 100 as granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Log.d("ScanPageActivity", "Camera permission not granted yet.");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
        } else {
            Log.d("ScanPageActivity", "Camera permission granted");
            dispatchTakePictureIntent();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_search, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        } else {
            return super.onOptionsItemSelected(item);
        }

        return false;
    }

    /**
     * Returns without launching anything when no app handles image capture or the image file
     * cannot be created. Otherwise the camera writes into the new file under request code 1, which
     * onActivityResult checks.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        Log.d("http", "takePictureIntent.resolveActivity(getPackageManager()):"+takePictureIntent.resolveActivity(getPackageManager()));

        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = FileUtils.createImageFile(this);
                imagePath = photoFile.getPath();
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = null;

                try {
                    photoURI = FileProvider.getUriForFile(this, "de.selvivo.android.wup.fileprovider",
                        photoFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                photoUri = photoURI;
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                startActivityForResult(takePictureIntent, 1);

                // The counter rises when the camera is launched, not when a photo comes back, so a
                // cancelled capture still counts toward the limit of 5 checked in
                // BookAdapter.onScanClick.
                scanRepository.incrementScannedPagesCounter(application.getCurrentUser().getUId());
            }
        }
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1 with RESULT_OK goes on; a cancelled capture or any other result closes
        // the screen.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Bitmap originalBitmap = null;
            String errorMsg = null;

            try {
                File imagesFolder = new File(imagePath);
                ExifInterface exif = new ExifInterface(imagesFolder.getPath());
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                // Only the three rotation tags set an angle, and any other orientation value,
                // mirrored ones included, leaves 0. For example, ORIENTATION_ROTATE_90 turns a
                // 4000 by 3000 decode into 3000 by 4000.
                int angle = 0;

                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    angle = 90;
                }
                else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    angle = 180;
                }
                else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    angle = 270;
                }

                Matrix mat = new Matrix();
                mat.postRotate(angle);

                // Closed in finally, so the file is released even when decoding throws.
                InputStream is = new FileInputStream(imagesFolder);
                Bitmap decodedBitmap;
                try {
                    decodedBitmap = BitmapFactory.decodeStream(is, null, null);
                } finally {
                    is.close();
                }

                // decodeStream yields null for unreadable data. originalBitmap then stays null,
                // the view shows no photo and the unchanged file is uploaded.
                if (decodedBitmap != null) {
                    originalBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(),
                        decodedBitmap.getHeight(), mat, true);
                }
            } catch (IOException e) {
                errorMsg = "-- Error in setting image";
            } catch (OutOfMemoryError oom) {
                // An OutOfMemoryError while decoding or rotating a large photo is caught like an
                // IOException and also leaves originalBitmap null.
                errorMsg = "-- OOM Error in setting image";
            }

            // Only a failed read or decode is logged
            if (errorMsg != null) {
                Log.w("TAG", errorMsg);
            }

            binding.textMarkupView.setBitmap(originalBitmap);

            showProgress(33);

            // A variable assigned once, so the anonymous Runnable can capture it; originalBitmap
            // itself is reassigned above.
            Bitmap finalOriginalBitmap = originalBitmap;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    saveBitmapAndUpload(ScanPageActivity.this, finalOriginalBitmap);
                }
            }).start();


        } else {
            finish();
        }
    }

    /**
     * Request 100 matches the request made in onCreate. An empty result array, as from a cancelled
     * dialog, counts as a denial and closes the screen.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("http", "ssion.CAMERA:"+requestCode+(grantResults.length > 0 ? grantResults[0] : ""));
        if (requestCode == 100) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission is granted. Continue the action or workflow
                // in your app.
                Log.d("http", "dispatchTakePictureIntent");
                dispatchTakePictureIntent();
            } else {
                finish();
            }
        }
    }

    /**
     * When a bitmap is given, overwrites the captured file at imagePath with it as PNG; the quality value
     * does not affect PNG. photoUri points at the same file, so the rotated image is what gets
     * uploaded.
     */
    public static void saveBitmapAndUpload(ScanPageActivity activity, Bitmap originalBitmap) {
        FileOutputStream fos = null;
        try {
            if (originalBitmap != null) {
                fos = new FileOutputStream(activity.imagePath);

                // Use the compress method on the BitMap object to write image to the OutputStream
                originalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Runs even when no bitmap was written, in which case the camera's original file is sent.
        ApiService.uploadScannedPhotoAndGetPhrases(activity.photoUri, activity);
    }

    /**
     * Passes no search results, so the results screen shows SearchEmptyFragment. Finishing keeps
     * back navigation from returning here.
     */
    public static void openPhrasesOnlyResults(ScanPageActivity activity) {
        PhrasesResponse phrasesResponse = activity.phrasesResponse;

        Intent intent = new Intent(activity, ScanSearchResultsActivity.class);
        // The cast selects the Serializable overload of putExtra for the null value.
        intent.putExtra(ScanSearchResultsActivity.EXTRA_SEARCH_RESULTS, (Serializable) null);
        intent.putExtra(ScanSearchResultsActivity.EXTRA_PHRASES_RESPONSE, phrasesResponse);
        activity.startActivity(intent);

        activity.finish();
    }

    /**
     * searchResult may be null, and the results screen shows that as its empty fragment.
     */
    static void openSearchResults(ScanPageActivity activity, SearchResult searchResult, PhrasesResponse phrasesResponse) {
        Intent intent = new Intent(activity, ScanSearchResultsActivity.class);
        intent.putExtra(ScanSearchResultsActivity.EXTRA_SEARCH_RESULTS, searchResult);
        intent.putExtra(ScanSearchResultsActivity.EXTRA_PHRASES_RESPONSE, phrasesResponse);
        activity.startActivity(intent);

        activity.finish();
    }

    /**
     * Fills the bar, then opens the results screen with whatever phrasesResponse is stored at that
     * moment, possibly null.
     */
    @Subscribe
    public void onError(ErrorEvent errorEvent) {
        showProgress(100);

        // The 250 ms delay equals the animation length in showProgress, so the bar has finished
        // filling when the next screen opens.
        new Handler().postDelayed(() -> ScanPageActivity.openPhrasesOnlyResults(this), 250);

        getContentResolver().delete(photoUri, null, null);
    }

    /**
     * Only a response with a non-null responses object reaches the markup view and moves the bar
     * to 66; otherwise progress stays where it was. The captured file is deleted in either case.
     */
    @Subscribe
    public void onPhotoUploaded(PhotoUploadedEvent photoUploadedEvent) {
        if (photoUploadedEvent.getScanResponse() != null
                && photoUploadedEvent.getScanResponse().getResponses() != null) {
            showProgress(66);

            ScanResponse scanResponse = photoUploadedEvent.getScanResponse();
            binding.textMarkupView.setScanResponse(scanResponse);
        }

        getContentResolver().delete(photoUri, null, null);
    }

    @Subscribe
    public void onPhrasesReceived(PhrasesReceivedEvent phrasesReceivedEvent) {
        // Stored before the checks, so onSearchResultsReceived later forwards these phrases.
        phrasesResponse = phrasesReceivedEvent.getPhrasesResponse();

        // With no entities, the results screen opens after 250 ms with a null result. With
        // entities this handler only fills the bar, and the screen changes once
        // onSearchResultsReceived runs.
        if (phrasesResponse == null
                || phrasesResponse.getEntities() == null
                || phrasesResponse.getEntities().size() == 0) {
            Log.d("ScanPageActivity", "No results found");
            showProgress(100);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ScanPageActivity.openSearchResults(ScanPageActivity.this, null, phrasesResponse);
                }
            }, 250);
        } else {
            showProgress(100);
        }
    }

    /**
     * The delayed task reads the phrasesResponse field when it runs, not when the event arrives.
     */
    @Subscribe
    public void onSearchResultsReceived(SearchResultsEvent searchResultsEvent) {
        showProgress(100);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ScanPageActivity.openSearchResults(ScanPageActivity.this,
                    searchResultsEvent.getSearchResult(), phrasesResponse);
            }
        }, 250);
    }

    /**
     * Events reach this activity only while it is resumed; one posted while paused, such as while
     * the camera app is in front, is not received here.
     */
    @Override
    protected final void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected final void onResume() {
        super.onResume();

        EventBus.getDefault().register(this);
    }

    /**
     * Animates the bar from its current value to progress over 250 ms and sets status text only
     * for 33, 66 and 100. Any other value moves the bar but returns before the text is touched.
     * For example, showProgress(66) shows the finding-book-page text.
     */
    public final void showProgress(int progress) {
        String progressText;

        ObjectAnimator animation = ObjectAnimator.ofInt(binding.progress, "progress", progress);
        animation.setDuration(250);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();

        switch (progress) {
            case 33:
                progressText = getResources().getString(R.string.uploading_image);
                break;
            case 66:
                progressText = getResources().getString(R.string.finding_book_page);
                break;
            case 100:
                progressText = getResources().getString(R.string.summarizing_text);
                break;
            default:
                return;
        }

        binding.text.setText(progressText);
    }
}
