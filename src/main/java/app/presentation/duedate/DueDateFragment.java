/*
 * Dialog for choosing an assignment's due date and a number of study days per week, then saving it
 * through ApiService. onCreateDialog inflates the binding and calls onViewCreated itself, which
 * reads the arguments and either fetches course properties or calls onCoursePropertiesEvent(null)
 * directly. That handler shows the stored date or today and wires the controls in bindDate.
 * Picking a date, changing the day count or clearing all update the same binding, and
 * updateDurationText turns courseProperties into a per-day time and colour. EventBus handlers run
 * only between onResume and onPause.
 */
package app.presentation.duedate;

import de.selvivo.android.R;
import app.events.AssignmentCompletedEvent;
import app.events.CoursePropertiesEvent;
import app.prefs.AppSharedPreferences;
import app.prefs.MessageHelper;
import app.ui.ViewClickListener;
import app.ui.binding.SearchPanelBinding;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.presentation.search.SearchMixedClickListener;
import de.selvivo.android.module.medicalcourse.AssignmentType;
import de.selvivo.android.service.api.ApiService;

import events.RefreshEvent;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import androidx.core.content.ContextCompat;

public class DueDateFragment extends DialogFragment {
  public static final int DEFAULT_ID;

  /**
   * Stays null for the lecture, topic review and catalog category scopes; while it is null,
   * updateDurationText does nothing.
   */
  private CourseProperties courseProperties;

  /**
   * Stored due date from the arguments, read by its yyyy-MM-dd start, or null when none exists.
   * Null together with assignmentId <= 0 makes saveDueDate create instead of update.
   */
  private String dueDate;

  private int assignmentId;

  private int courseUid;

  private String scope;

  private SearchPanelBinding binding;

  AppSharedPreferences session;

  SelvivoApplication application;

  MessageHelper errorHandler;

  /**
   * The picked day. Its time is zeroed in onViewCreated and moved to 11:59 PM just before saving.
   */
  private final Calendar selectedDate = Calendar.getInstance();

  /**
   * Midnight of the current day, the reference for overdue checks and day counts.
   */
  private final Calendar today = Calendar.getInstance();

  private final Calendar minSelectableDate = Calendar.getInstance();

  /**
   * Makes dateObj the selection and wires the date field, the days-per-week dropdown (values 1 to
   * 7) and the icon.
   */
  private final void bindDate(final Date dateObj) {
    this.selectedDate.setTime(dateObj);
    final DateSetListener dateSetListener = new DateSetListener(this);
    // Field 6 is Calendar.DAY_OF_YEAR, so the picker's minimum moves one day past the creation
    // moment.
    this.minSelectableDate.add(6, 1);
    binding.queryText.setOnClickListener(new SearchMixedClickListener(1, this, dateSetListener));
    final String[] dates = new String[]{"1", "2", "3", "4", "5", "6", "7"};
    final ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.fragment_due_date_2, dates);
    // dates[6] is "7", so the estimate starts from a full week of study days.
    binding.searchInput.setText(dates[6]);
    binding.searchInput.setAdapter(adapter);
    binding.searchInput.setOnItemClickListener(new ItemClickListener(this));
    binding.icon.setOnClickListener(new ViewClickListener(this, 1));
  }

  /**
   * Estimates seconds per study day. Example: lecturesDuration 36000, 120 counted questions,
   * progress 50, 14 days and 7 per week give a total of 39600 and a remainder of 19800. The
   * divisor is max(min(14,7), ceil(14*7/7)) = 14, giving 1414 seconds, shown as 0:23 in green.
   */
  private final void updateDurationText(final Date start, final Date end, final int numDays) {
    if (this.courseProperties != null) {
      // Whole days between the two midnights, truncated. The result is zero or negative when the
      // end is today or earlier.
      long numOfDays = TimeUnit.DAYS.convert(end.getTime() - start.getTime(), TimeUnit.MILLISECONDS);
      // Questions count 30 seconds each when the course includes them
      int questionsDuration = this.courseProperties.isCalculateWithQuestions() ? this.courseProperties.getQuestionsCount() * 30 : 0;
      int totalDuration = this.courseProperties.getLecturesDuration() + questionsDuration;
      double completedPercent = this.courseProperties.getContentProgress() / 100.0;
      // The outer max(1.0, ...) keeps the divisor at least 1, so a due day of today or in the past
      // (numOfDays 0 or -3) puts all remaining time on one day.
      long daysPerWeek = numDays;
      // Remaining seconds spread over the study days until the due date
      long totaltime = (long) (double) Math.round((1.0 - completedPercent) * totalDuration
          / Math.max(1.0, Math.max(Math.min(numOfDays, daysPerWeek), Math.ceil(numOfDays * daysPerWeek / 7.0))));
      // getString, getResources and requireContext need an attached fragment, so an estimate
      // computed after detach is not shown.
      if (this.isAdded()) {
        // Seconds are dropped: 1414 gives 0 hours and 23 minutes. Anything under 60 seconds, such
        // as contentProgress 100, shows the due-now text.
        long minutes = totaltime / 60L % 60L;
        long hours = totaltime / 3600L;
        String time = String.format(Locale.US, "%d:%02d", hours, minutes);
        if (minutes == 0L && hours == 0L) {
          binding.title.setText(R.string.due_date_due_now);
        } else {
          binding.title.setText(String.format(Locale.US, this.getString(R.string.due_date_time_left), time));
        }

        // Colour bands by whole hours per day: under 8 green, 8 through 12 orange, above 12 red.
        if (hours < 8L) {
          binding.clearButton.setBackgroundResource(R.drawable.bg_due_date_green);
          binding.clearButton.setBackgroundTintList(ContextCompat.getColorStateList(this.requireContext(), R.color.status_green));
          binding.title.setTextColor(this.getResources().getColor(R.color.status_green));
          binding.footer.setTextColor(this.getResources().getColor(R.color.status_green));
          binding.panel.setBackgroundColor(this.getResources().getColor(R.color.status_green_light));
        } else if (hours <= 12L) {
          binding.clearButton.setBackgroundResource(R.drawable.bg_due_date_orange);
          binding.clearButton.setBackgroundTintList(ContextCompat.getColorStateList(this.requireContext(), R.color.status_orange));
          binding.title.setTextColor(this.getResources().getColor(R.color.status_orange));
          binding.footer.setTextColor(this.getResources().getColor(R.color.status_orange));
          binding.panel.setBackgroundColor(this.getResources().getColor(R.color.status_orange_light));
        } else {
          binding.clearButton.setBackgroundResource(R.drawable.bg_due_date_red);
          binding.clearButton.setBackgroundTintList(ContextCompat.getColorStateList(this.requireContext(), R.color.status_red));
          binding.title.setTextColor(this.getResources().getColor(R.color.status_red));
          binding.footer.setTextColor(this.getResources().getColor(R.color.status_red));
          binding.panel.setBackgroundColor(this.getResources().getColor(R.color.status_red_light));
        }
      }
    }
  }

  /**
   * Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so only the date changes and the zeroed
   * time is kept.
   */
  public static final void onDateChosen(final DueDateFragment fragment, final int year, final int monthOfYear, final int dayOfMonth) {
    Calendar selectedDate = fragment.selectedDate;
    selectedDate.set(1, year);
    selectedDate.set(2, monthOfYear);
    selectedDate.set(5, dayOfMonth);
    // The panel is revealed only for a day not before today and only once course properties exist.
    // Other cases leave its visibility as it was.
    if (fragment.courseProperties != null && !selectedDate.getTime().before(fragment.today.getTime())) {
      fragment.binding.panel.setVisibility(View.VISIBLE);
      fragment.binding.container.setVisibility(View.VISIBLE);
    }

    fragment.binding.subtitle.setVisibility(View.GONE);
    fragment.binding.icon.setVisibility(View.VISIBLE);
    // Style 1 is DateFormat.LONG in the device locale, matching the text written in
    // onCoursePropertiesEvent.
    DateFormat dateFormat = DateFormat.getDateInstance(1, Locale.getDefault());
    fragment.binding.queryText.setText(dateFormat.format(selectedDate.getTime()));
    // The days-per-week value is read back from the dropdown's text, which bindDate preset to 7.
    fragment.updateDurationText(fragment.today.getTime(), selectedDate.getTime(), Integer.parseInt(fragment.binding.searchInput.getText().toString()));
  }

  /**
   * Recomputes the estimate for the current selection when ItemClickListener reports a new
   * days-per-week choice.
   */
  public static final void refreshDuration(final DueDateFragment fragment) {
    int numDays = Integer.parseInt(fragment.binding.searchInput.getText().toString());
    fragment.updateDurationText(fragment.today.getTime(), fragment.selectedDate.getTime(), numDays);
  }

  /**
   * Without network, nothing is sent and due_date_update_failed is shown. An empty date field, as
   * left by clearDate, sends a null due date.
   */
  public static final void saveDueDate(final DueDateFragment fragment) {
    if (fragment.application.isNetworkAvailable()) {
      String dueDateStr = null;
      if (!fragment.binding.queryText.getText().toString().isEmpty()) {
        final SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);
        Calendar selectedDate = fragment.selectedDate;
        // Due at 11:59 PM of the chosen day
        selectedDate.set(10, 11);
        selectedDate.set(12, 59);
        selectedDate.set(9, 1);
        dueDateStr = apiDateFormat.format(selectedDate.getTime());
      }

      // Stays visible until one of the subscribed handlers below hides it.
      fragment.binding.loading.setVisibility(View.VISIBLE);
      // assignmentId comes from Bundle.getInt, which yields 0 for a missing key, so a dialog
      // opened without a date or id creates an assignment.
      if (fragment.dueDate == null && fragment.assignmentId <= 0) {
        ApiService.createAssignment(fragment.getContext(), fragment.courseUid, dueDateStr, fragment.session.requireUserUid(), fragment.scope);
      } else {
        Context context = fragment.getContext();
        ApiService.updateAssignment(fragment.assignmentId, context, dueDateStr);
      }
    } else {
      FragmentActivity activity = fragment.getActivity();
      String message = fragment.getString(R.string.due_date_update_failed);
      MessageHelper.showError(activity, message);
    }
  }

  /**
   * Also called with null from onViewCreated. A null event keeps whatever courseProperties already
   * held.
   */
  @Subscribe
  public void onCoursePropertiesEvent(final CoursePropertiesEvent event) {
    this.binding.loading.setVisibility(View.GONE);
    if (event != null) {
      this.courseProperties = event.getCourseProperties();
    }

    if (this.dueDate != null) {
      Date dueDateObj = null;
      // Parsing stops after the yyyy-MM-dd prefix, so a longer timestamp still yields that day at
      // local midnight.
      SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

      try {
        dueDateObj = apiDateFormat.parse(this.dueDate);
      } catch (ParseException e) {
        e.printStackTrace();
      }

      TextView dueDateText = this.binding.queryText;
      String dueDateStr = this.dueDate;
      // Parsed a second time to build the visible long-style text. On failure, result stays null.
      SimpleDateFormat displayParser = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
      String result = null;

      try {
        Date parsedDate = displayParser.parse(dueDateStr);
        result = DateFormat.getDateInstance(1, Locale.getDefault()).format(parsedDate);
      } catch (ParseException e) {
        e.printStackTrace();
      }

      dueDateText.setText(result);
      this.binding.icon.setVisibility(View.VISIBLE);
      // bindDate sets selectedDate to the stored date, which the estimate below then uses.
      this.bindDate(dueDateObj);
      // An overdue date shows the overdue subtitle and leaves the time panel as it was.
      if (dueDateObj.before(this.today.getTime())) {
        this.binding.subtitle.setVisibility(View.VISIBLE);
        this.binding.subtitle.setText(R.string.due_date_overdue);
      } else {
        this.binding.subtitle.setVisibility(View.GONE);
        if (this.courseProperties != null) {
          this.binding.panel.setVisibility(View.VISIBLE);
          this.binding.container.setVisibility(View.VISIBLE);
          this.updateDurationText(this.today.getTime(), this.selectedDate.getTime(), Integer.parseInt(this.binding.searchInput.getText().toString()));
        } else {
          this.binding.panel.setVisibility(View.GONE);
          this.binding.container.setVisibility(View.GONE);
        }
      }
    } else {
      // Without a stored date, the selection starts at today with the subtitle shown and the icon
      // hidden.
      this.binding.panel.setVisibility(View.GONE);
      this.binding.container.setVisibility(View.GONE);
      this.binding.subtitle.setVisibility(View.VISIBLE);
      this.binding.icon.setVisibility(View.INVISIBLE);
      this.bindDate(this.today.getTime());
    }
  }

  /**
   * Hides loading and reports the no-network message; the dialog stays open.
   */
  @Subscribe
  public void onNotDeliveredErrorEventEvent(final RenameListEvent event) {
    this.binding.loading.setVisibility(View.GONE);
    FragmentActivity activity = this.getActivity();
    String message = this.getString(R.string.no_network_message);
    MessageHelper.showError(activity, message);
  }

  @Override
  public void onPause() {
    super.onPause();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Broadcasts RefreshEvent to other subscribers, then closes the dialog. The positive button
   * itself never closes it.
   */
  @Subscribe
  public void onSuccessfulAssignmentCompletedEvent(final AssignmentCompletedEvent event) {
    this.binding.loading.setVisibility(View.GONE);
    EventBus.getDefault().post(new RefreshEvent());
    this.dismiss();
  }

  @Override
  public void onResume() {
    super.onResume();
    EventBus.getDefault().register(this);
  }

  /**
   * Called directly from onCreateDialog with the binding root, so injection and argument reading
   * happen while the dialog is built.
   */
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ((SelvivoApplication) this.requireActivity().getApplication()).getAppComponent().inject(this);
    // Zeroing the time makes before() checks and day differences work on whole days.
    this.selectedDate.set(Calendar.HOUR_OF_DAY, 0);
    this.selectedDate.set(Calendar.MINUTE, 0);
    this.selectedDate.set(Calendar.SECOND, 0);
    this.selectedDate.set(Calendar.MILLISECOND, 0);
    this.today.set(Calendar.HOUR_OF_DAY, 0);
    this.today.set(Calendar.MINUTE, 0);
    this.today.set(Calendar.SECOND, 0);
    this.today.set(Calendar.MILLISECOND, 0);
    // Hidden later by onCoursePropertiesEvent or the error handler. With no arguments, nothing
    // hides it.
    this.binding.loading.setVisibility(View.VISIBLE);
    if (this.getArguments() != null) {
      this.courseUid = this.getArguments().getInt("arg_course_uid");
      this.scope = this.getArguments().getString("scope");
      this.dueDate = this.getArguments().getString("dueDate");
      this.assignmentId = this.getArguments().getInt("assignmentId");
      // scope must be non-null and, once upper-cased, name an AssignmentType constant, or valueOf
      // throws; for example, "course" becomes COURSE.
      AssignmentType type = AssignmentType.valueOf(this.scope.toUpperCase(Locale.ROOT));
      switch (type) {
        case LECTURE:
        case TOPIC_REVIEW:
        case CATALOG_CATEGORY:
          // These scopes have no course properties, so the dialog is filled at once without an
          // estimate.
          this.onCoursePropertiesEvent(null);
          break;
        case COURSE:
        case BASIC_COURSE:
          FragmentActivity activity = this.getActivity();
          // Course scopes wait for the CoursePropertiesEvent handler to fill the dialog.
          ApiService.fetchCourseProperties(this.courseUid, activity);
          break;
        default:
          break;
      }
    }
  }

  /**
   * The positive button gets a null listener here and its real one in DialogShowListener after
   * show. This keeps the dialog open until the save completes.
   */
  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    LayoutInflater infalter = this.getActivity().getLayoutInflater();
    View customTitle = infalter.inflate(R.layout.fragment_due_date, null);
    AlertDialog.Builder builder = (new AlertDialog.Builder(this.getActivity())).setCustomTitle(customTitle).setNegativeButton(R.string.action_cancel, new DialogButtonListener(0)).setPositiveButton(R.string.action_set_due_date, null);
    LayoutInflater inflater = this.getActivity().getLayoutInflater();
    // binding must exist before onViewCreated runs, since that method touches binding.loading.
    this.binding = SearchPanelBinding.inflate(inflater);
    RelativeLayout root = this.binding.getRootLayout();
    this.onViewCreated(root, null);
    builder.setView(root);
    final AlertDialog dialog = builder.create();
    dialog.setOnShowListener(new DialogShowListener(this, dialog));
    return dialog;
  }

  /**
   * Returns the dialog to the no-date state; saveDueDate then sends a null due date.
   */
  public static final void clearDate(final DueDateFragment fragment) {
    fragment.binding.queryText.setText("");
    fragment.binding.icon.setVisibility(View.INVISIBLE);
    fragment.binding.panel.setVisibility(View.GONE);
    fragment.binding.container.setVisibility(View.GONE);
    fragment.binding.subtitle.setVisibility(View.VISIBLE);
  }

  /**
   * Opens the system picker at selectedDate and blocks days before minSelectableDate, which
   * bindDate moved one day ahead. The chosen date goes to dateSetCallback.
   */
  public static final void showDatePicker(final DueDateFragment fragment, final DatePickerDialog.OnDateSetListener dateSetCallback) {
    DatePickerDialog dialog = new DatePickerDialog(fragment.getActivity(), dateSetCallback, fragment.selectedDate.get(1), fragment.selectedDate.get(2), fragment.selectedDate.get(5));
    dialog.getDatePicker().setMinDate(fragment.minSelectableDate.getTimeInMillis());
    dialog.show();
  }

  static {
    DEFAULT_ID = 0;
  }
}
