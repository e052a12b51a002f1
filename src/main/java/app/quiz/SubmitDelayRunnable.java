package app.quiz;

/**
 * Runs a second after an answer is graded: enables the submit button again, which then moves on
 * to the next question.
 */
final class SubmitDelayRunnable
    implements Runnable
{
    final QuizQuestionFragment owner;

    SubmitDelayRunnable(QuizQuestionFragment quizQuestionFragment)
    {
        owner = quizQuestionFragment;
    }

    @Override
    public final void run()
    {
        QuizQuestionFragment.enableSubmitButton(owner);
    }
}
