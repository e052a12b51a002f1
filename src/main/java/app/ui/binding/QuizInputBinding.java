/*
 * Binds the quiz_input layout, a RelativeLayout root with a button, an EditText inside a
 * ScrollView and a footer wrapped in a HeaderBinding2. inflate builds the tree under parent
 * without attaching it and calls bind, which checks five children in order and throws naming the
 * first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class QuizInputBinding implements ViewBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final EditText input;

  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Built from the view under footer_view, not from an ID named toolbar.
   */
  @NonNull
  public final HeaderBinding2 toolbar;

  private QuizInputBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull EditText input, @NonNull ScrollView scrollView,
      @NonNull HeaderBinding2 toolbar) {
    this.rootLayout = rootView;
    this.button = button;
    this.input = input;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /** The root under the name the callers read it by. */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static QuizInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // attachToRoot is false, so the root is not added to parent; parent only shapes its layout
    // parameters.
    View view = inflater.inflate(R.layout.quiz_input, parent, false);
    return bind(view);
  }

  @NonNull
  public static QuizInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quiz_input_button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.quiz_input_scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // scrollable_container must exist, but no field keeps it.
      id = R.id.scrollable_container;
      LinearLayout scrollableContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrollableContainer == null) {
        break missingId;
      }

      id = R.id.footer_view;
      // The footer is fetched as a plain View and wrapped by HeaderBinding2.bind, which looks up
      // the footer's own children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      HeaderBinding2 binding_toolbar = HeaderBinding2.bind(toolbar);

      // The root cast requires a RelativeLayout; getRoot and getRootLayout both return this same
      // object.
      return new QuizInputBinding((RelativeLayout) rootView, button, input, scrollView,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
