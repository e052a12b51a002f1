/*
 * Receives the result of the feedback call started by SupportFragment.sendRequest. Both outcomes
 * hide the toolbar view that sendRequest made visible. An error shows a dialog with a generic
 * title and a failure message. A success shows a long toast and clears the typed message.
 */
package settings;

import android.view.View;
import de.selvivo.android.R;
import app.network.callback.ApiError;
import app.network.callback.ResultCallback;
import app.prefs.MessageHelper;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import zendesk.support.Request;

final class RequestCallback
extends ResultCallback {
    RequestCallback(SupportFragment supportFragment) {
        this.fragment = supportFragment;
    }

    @Override
    public final void onError(ApiError apiError) {
        SupportFragment supportFragment = this.fragment;
        FragmentActivity activity = supportFragment.getActivity();
        String title = supportFragment.getString(R.string.error_title_generic);
        String message = supportFragment.getString(R.string.support_request_failed);
        MessageHelper.showDialog(activity, title, message);
        ((RelativeLayout)SupportFragment.getBinding(supportFragment).toolbar.getRoot()).setVisibility(View.GONE);
    }

    @Override
    public final void onSuccess(Object result) {
        // The result must be a zendesk Request, or this cast throws before any UI changes.
        Request request = (Request)result;
        SupportFragment supportFragment = this.fragment;
        Toast.makeText(supportFragment.getActivity(), R.string.support_request_sent, Toast.LENGTH_LONG).show();
        ((RelativeLayout)SupportFragment.getBinding(supportFragment).toolbar.getRoot()).setVisibility(View.GONE);
        // Clearing the text runs the fragment's TextWatcher with empty text, which disables the
        // send button again.
        SupportFragment.getBinding(supportFragment).input.setText("");
    }

    final SupportFragment fragment;
}
