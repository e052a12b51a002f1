package login;

import android.content.Intent;

import app.ui.RefreshableFragment;
import de.selvivo.android.module.authentication.LoginActivity;

/**
 * A screen that asks the user to sign in; its button (VideoPlayerClickListener) opens the login.
 */
public class LoginDialogFragment extends RefreshableFragment {
    public static void openLogin(LoginDialogFragment fragment) {
        fragment.startActivity(new Intent(fragment.requireContext(), LoginActivity.class));
    }
}
