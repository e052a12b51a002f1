/*
 * Renders one onboarding page whose content comes entirely from its arguments: an image resource
 * id under "image" and texts under "header" and "text".
 */
package de.selvivo.android.module.authentication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import de.selvivo.android.R;

public final class OnboardingPageFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_onboarding, viewGroup, false);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.image);
        TextView textView = (TextView) inflate.findViewById(R.id.header_text);
        TextView textView2 = (TextView) inflate.findViewById(R.id.info_text);
        // Arguments must be set before the view is created, since getArguments() is dereferenced
        // directly. A missing "image" key reads as 0.
        imageView.setImageResource(getArguments().getInt("image"));
        textView.setText(getArguments().getString("header"));
        textView2.setText(getArguments().getString("text"));
        return inflate;
    }
}
