package login;

import android.content.Intent;

import app.ui.RefreshableFragment;
import de.selvivo.android.module.authentication.LoginActivity;

/**
 * A screen whose trigger button (VideoPlayerChoiceClickListener) opens the login.
 */
public class LoginConstants extends RefreshableFragment {
    public static void openLogin(LoginConstants fragment) {
        fragment.startActivity(new Intent(fragment.requireContext(), LoginActivity.class));
    }
}
