/*
 * Handles a tap on a course row. A course with no duration, questions or lectures gets an
 * informational dialog. Any other course goes to the mediator as a bundle carrying its uid, its
 * title and a tab index. The tab comes from the content type string given at construction: the
 * string maps first to a type index and then to a tab number.
 */
package app.ui.assignments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.model.Course;

public final class CourseClickListener implements View.OnClickListener {

  public final Course course;
  public final Context context;
  public final String contentType;
  public final ActivityMediator mediator;
  public CourseClickListener(Course course, Context context, String contentType, ActivityMediator mediator) {

    this.course = course;
    this.context = context;
    this.contentType = contentType;
    this.mediator = mediator;
  }

  @Override
  public final void onClick(View view) {

    Course course = this.course;

    // the course has neither videos, quizzes nor articles
    if (course.getDuration() == 0
        && course.getQuestions().size() == 0
        && course.getCourseDetails().getLecturesCount() == 0) {

      // OK only closes the dialog; nothing else happens for an empty course.
      new android.app.AlertDialog.Builder(context)
          .setTitle(context.getString(R.string.empty_response))
          .setMessage(context.getString(R.string.no_lectures_in_course))

          // on OK press
          .setPositiveButton(context.getString(R.string.ok), new NoOpDialogListener())
          .show();
    } else {

      Bundle args = new Bundle();
      args.putString("arg_course_uid", course.getUId());
      args.putString("title", course.getTitle());

      // Unknown content types leave typeIndex at -1 and contentIndex at 0, so they open the same
      // tab as video. Example: contentTypeQuiz gives typeIndex 1 and tab 1. A null contentType
      // would throw in the string switch.
      int contentIndex = 0;
      byte typeIndex = -1;

      switch (contentType) {

        case "contentTypeVideo":

          typeIndex = 0;
          break;

        case "contentTypeQuiz":

          typeIndex = 1;
          break;

        case "contentTypeArticle":

          typeIndex = 2;
          break;

        default:
          break;
      }

      switch (typeIndex) {

        case 0:
          contentIndex = 0;
          break;

        case 1:
          contentIndex = 1;
          break;

        case 2:
          contentIndex = 2;
          break;

        default:
          break;
      }
      args.putInt("tab", contentIndex);
      // The bundle is handed to onRestoreState; nothing is started here.
      mediator.onRestoreState(args);
    }
  }
}
