/*
 * Screen where the user writes a support message and sends it through the feedback call.
 * onCreateView inflates the binding and injects the application. It then keeps the send button
 * disabled until the input has text and wires the click listeners. sendRequest checks the network,
 * shows the toolbar view, and sends the text with the user ID appended. A RequestCallback later
 * hides the toolbar view and reports the outcome. After a configuration change, or through
 * scheduleScrollToBottom, a ScrollRunnable scrolls the view 300 ms later.
 */
package settings;

import de.selvivo.android.R;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import app.prefs.MessageHelper;
import app.prefs.ZendeskFeedback;
import app.ui.RefreshableFragment;
import app.ui.binding.QuizInputBinding;
import clicklisteners.SliderClickListener;
import de.selvivo.android.SelvivoApplication;
import freetrial.ActionClickListener;
import input.InputClickListener;

public class SupportFragment
extends RefreshableFragment {
    SelvivoApplication application;
    /**
     * The binding is set in onCreateView and is null before that, so getBinding, hideKeyboard and
     * setSubmitEnabled all need the view to exist.
     */
    private QuizInputBinding binding;

    public static void scheduleScrollToBottom(SupportFragment supportFragment) {
        // A Handler created without a looper uses the calling thread's looper, so this must be
        // called on a thread that has one, such as the main thread.
        new Handler().postDelayed(new ScrollRunnable(supportFragment), 300L);
    }

    public static void sendRequest(SupportFragment supportFragment) {
        // When offline, only a message is shown: nothing is sent and the toolbar view stays as it
        // was.
        if (!supportFragment.application.isNetworkAvailable()) {
            new MessageHelper();
            MessageHelper.showMessage(supportFragment.getActivity(), supportFragment.getString(R.string.no_network_message));
        } else {
            ((RelativeLayout)supportFragment.binding.toolbar.getRoot()).setVisibility(View.VISIBLE);
            supportFragment.hideKeyboard();
            String uId = SelvivoApplication.getInstance().getCurrentUser().getUId();
            // If uId is "abc" and the input is "Hi", the message becomes "Hi\nUser ID: abc". A
            // null or empty uId sends the input text alone.
            String message = TextUtils.isEmpty(uId) ? supportFragment.binding.input.getText().toString() : supportFragment.binding.input.getText().toString() + "\nUser ID: " + uId;
            RequestCallback requestCallback = new RequestCallback(supportFragment);
            String[] tags = new String[]{"dropbox_android"};
            String subject = supportFragment.getString(R.string.support_request_subject);
            // The callback's onError or onSuccess later hides the toolbar view shown above;
            // onSuccess also clears the input.
            supportFragment.stateStore.sendFeedback(subject, message, requestCallback, tags);
        }
    }

    /**
     * Package accessor so that RequestCallback and ScrollRunnable can reach the private binding.
     */
    static QuizInputBinding getBinding(SupportFragment supportFragment) {
        return supportFragment.binding;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.getActionBarCompat().setTitle(this.getString(R.string.support_title));
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        new Handler().postDelayed(new ScrollRunnable(this), 300L);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding is created before injection; injection supplies the application that
        // sendRequest later checks for network access.
        this.binding = QuizInputBinding.inflate(layoutInflater, viewGroup);
        ((SelvivoApplication)this.getActivity().getApplication()).getAppComponent().injectSupportFragment(this);
        // The button starts disabled because the input starts empty; the TextWatcher below enables
        // it.
        this.binding.button.setEnabled(false);
        this.binding.button.setTextColor(ContextCompat.getColor(this.getContext(), 17170443));
        this.binding.getRootLayout().findViewById(R.id.scrollable_container).setOnClickListener(new ActionClickListener(this, 2));
        this.binding.input.addTextChangedListener(new TextWatcher(){

            @Override
            public final void afterTextChanged(Editable editable) {
            }

            @Override
            public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence text, int start, int before, int count) {
                // Any non-empty text enables the button, even text that is only spaces; deleting
                // all text disables it again.
                boolean hasText = !text.toString().isEmpty();
                SupportFragment.this.setSubmitEnabled(hasText);
            }
        });
        this.binding.input.setOnClickListener(new InputClickListener(this, 1));
        this.binding.button.setOnClickListener(new SliderClickListener(this, 2));
        return this.binding.getRootLayout();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Hides the soft keyboard when the screen pauses.
        this.hideKeyboard();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    protected final void setSubmitEnabled(boolean enabled) {
        this.binding.button.setEnabled(enabled);
    }

    public final void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager)this.getActivity().getSystemService("input_method");
        inputMethodManager.hideSoftInputFromWindow(this.binding.input.getWindowToken(), 2);
    }

    public static final int placeholder;

    static {
        placeholder = 0;
    }
}
