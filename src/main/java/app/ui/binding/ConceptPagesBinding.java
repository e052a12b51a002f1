/*
 * Inflates concept_pages, a LinearLayout root, and exposes a card, an expandable list, a nested
 * scroll view, a title, a RelativeLayout and two nested bindings built from included containers.
 * inflate looks up twelve child IDs in order and keeps five views directly. It wraps
 * header_container with IncludedBarBinding.bind and footer_view with HeaderBinding2.bind. Any
 * absent ID stops the sequence before the constructor runs. getRoot and getRootLayout return the
 * same LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.core.widget.NestedScrollView;

import de.selvivo.android.app.presentation.conceptpages.NonScrollExpandableListView;

import androidx.viewbinding.ViewBinding;

public final class ConceptPagesBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CardView cardView;

  /**
   * Filled by casting the view at R.id.expandable_list_view to this list type.
   */
  public final NonScrollExpandableListView expandableListView;

  public final HeaderBinding2 footerBinding;

  public final IncludedBarBinding headerBinding;

  public final NestedScrollView scrollView;

  public final TextView titleView;

  /**
   * Holds the RelativeLayout found at R.id.toolbar_layout, which the constructor receives as
   * toolbarLayout.
   */
  public final RelativeLayout contentLayout;

  /**
   * Parameter order differs from field order: titleView comes before scrollView, and the two
   * nested bindings come last with header before footer.
   */
  private ConceptPagesBinding(LinearLayout rootView, CardView cardView,
      NonScrollExpandableListView expandableListView, TextView titleView, NestedScrollView scrollView,
      RelativeLayout toolbarLayout, IncludedBarBinding headerBinding,
      HeaderBinding2 footerBinding) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.expandableListView = expandableListView;
    this.titleView = titleView;
    this.scrollView = scrollView;
    this.contentLayout = toolbarLayout;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
  }

  /**
   * Returns the same root as getRootLayout().
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

  public final LinearLayout getRootLayout() {
    return rootView;
  }

  public static ConceptPagesBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.concept_pages, parent, false);
    // Every child below is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.concept_pages_card_view;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.expandable_list_view;
      NonScrollExpandableListView expandableListView = (NonScrollExpandableListView) ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // concept_pages_text_view, concept_pages_action_button, text_view_topic and
      // text_view_topic_count must exist, but none of them is kept.
      id = R.id.concept_pages_text_view;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.concept_pages_action_button;
      Button buttonSubscribe = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribe == null) {
        break missingId;
      }

      id = R.id.text_view_topic;
      TextView textViewTopic = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTopic == null) {
        break missingId;
      }

      id = R.id.text_view_topic_count;
      TextView textViewTopicCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTopicCount == null) {
        break missingId;
      }

      id = R.id.header_container;
      // Looked up as a plain View because only the binding built from it is stored.
      View headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }
      // bind runs only after the null check, so it never receives a null container.
      IncludedBarBinding headerBinding = IncludedBarBinding.bind(headerContainer);

      id = R.id.footer_view;
      View footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }
      // footerBinding is typed HeaderBinding2, while headerBinding above is IncludedBarBinding.
      HeaderBinding2 footerBinding = HeaderBinding2.bind(footerContainer);

      // The toolbar is checked after both nested bindings are built, so a missing toolbar still
      // throws, but only after bind has run on both containers; the toolbar itself is not stored.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's top element is another
      // type.
      return new ConceptPagesBinding((LinearLayout) rootView, cardView, expandableListView,
          titleView, scrollView, toolbarLayout, headerBinding, footerBinding);
    }
    // id still holds the ID of the check that failed. For example, it is R.id.expandable_list_view when only the
    // expandable list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
