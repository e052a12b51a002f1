/*
 * Registration screen built on AuthBaseActivity. It posts to the "register.json" endpoint and sets
 * the login type through the same hooks as LoginActivity. View-model results go to a
 * RegisterResultObserver. Tapping the title text runs hideHeader through
 * RegisterHideHeaderListener, which removes the title and fades in the actions container.
 */
package de.selvivo.android.module.authentication;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.ui.binding.FormLayoutBinding;
import de.selvivo.android.R;

public class RegisterActivity extends AuthBaseActivity {
    private FormLayoutBinding binding;

    /**
     * Static so the listener can reach the private binding. The container's alpha animates to 1
     * over 200 ms, so the fade shows only if its alpha was lower before.
     */
    public static void hideHeader(RegisterActivity registerActivity) {
        registerActivity.binding.titleText.setVisibility(View.GONE);
        registerActivity.binding.actionsContainer.animate().alpha(1.0f).setDuration(200L);
    }

    @Override
    protected final void useEmailLogin() {
        this.loginType = "email";
    }

    @Override
    protected final void useFacebookLogin() {
        this.loginType = "facebook";
    }

    @Override
    protected final void useGoogleLogin() {
        this.loginType = "google";
    }

    /**
     * Copies autofilled text into whichever of the two fields owns the given Editable, matched by
     * hash code, and puts the cursor at the end; an Editable from neither field is ignored.
     * Example: "abc" for the email field leaves the cursor at position 3.
     */
    @Override
    final void onTextAutoFilled(Editable editable, String text) {
        EditText editText = (EditText) getRootView().findViewById(R.id.email_text);
        EditText editText2 = (EditText) getRootView().findViewById(R.id.password_text);
        if (editText.getText().hashCode() == editable.hashCode()) {
            editText.setText(text);
            editText.setSelection(text.length());
        } else if (editText2.getText().hashCode() == editable.hashCode()) {
            editText2.setText(text);
            editText2.setSelection(text.length());
        }
    }

    @Override
    protected final String getEndpoint() {
        return "register.json";
    }

    @Override
    final View getRootView() {
        return this.binding.getRoot();
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = FormLayoutBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        // With this activity as lifecycle owner, results arrive only while it is at least started.
        this.viewModel.getResult().observe(this, new RegisterResultObserver(this));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setupViews();
        setupListeners();
        this.binding.messageText.setText("27.2.1");
        this.binding.titleText.setOnClickListener(new RegisterHideHeaderListener(this));
    }
}
