package bookmatcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import de.selvivo.android.module.bookmatcher.BookListActivity;

/**
 * The book matcher's entry screen: it opens the list of books to scan from, then closes its host.
 */
public class BookmatcherFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(requireContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            startActivity(new Intent(requireContext(), BookListActivity.class));
            requireActivity().finish();
        }
    }
}
