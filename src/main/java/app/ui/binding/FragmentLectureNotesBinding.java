/*
 * Inflates fragment_lecture_notes and resolves six child views by id, keeping them in final fields
 * next to the RelativeLayout root. The lookups run in a fixed order inside a labeled block, and
 * the first one that returns null ends the search. The id it was looking for is then turned into a
 * resource name for the thrown NullPointerException. The root object is stored twice, as rootView
 * and as contentRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentLectureNotesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final ScrollView scrollView;

    /**
     * This is the same object as rootView; inflate passes the one cast root for both.
     */
    @NonNull
    public final RelativeLayout contentRoot;

    /**
     * contentRoot comes before scrollView in the parameter list, although the fields are declared
     * the other way round. inflate passes them in parameter order.
     */
    private FragmentLectureNotesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIcon, @NonNull TextView hintText, @NonNull EditText searchInput, @NonNull RelativeLayout toolbar, @NonNull RecyclerView resultList, @NonNull RelativeLayout contentRoot, @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.hintText = hintText;
        this.searchInput = searchInput;
        this.toolbar = toolbar;
        this.resultList = resultList;
        this.contentRoot = contentRoot;
        this.scrollView = scrollView;
    }

    @NonNull
    public View a() {
        return rootView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLectureNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so attaching the root is left to the caller, and parent may be
        // null.
        View rootView = inflater.inflate(R.layout.fragment_lecture_notes, parent, false);
        int id;
        missingId: {
            id = R.id.back_icon;
            ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backIcon != null) {
                id = R.id.hint_text;
                TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (hintText != null) {
                    id = R.id.search_input;
                    EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (searchInput != null) {
                        id = R.id.fragment_lecture_notes_toolbar;
                        RelativeLayout toolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            id = R.id.result_list;
                            RecyclerView resultList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (resultList != null) {
                                // The root is cast only once the first five views are found. A
                                // root that is not a RelativeLayout therefore surfaces as
                                // ClassCastException only in that case; if an earlier id is
                                // missing, the NullPointerException comes first.
                                RelativeLayout contentRoot = (RelativeLayout) rootView;
                                // The scroll view is searched last. For example, if every other id
                                // resolves but fragment_lecture_notes_scroll_view does not, id
                                // still holds that id when control leaves the block, and the
                                // message names it.
                                id = R.id.fragment_lecture_notes_scroll_view;
                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                if (scrollView != null) {
                                    return new FragmentLectureNotesBinding(contentRoot, backIcon, hintText, searchInput, toolbar, resultList, contentRoot, scrollView);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
