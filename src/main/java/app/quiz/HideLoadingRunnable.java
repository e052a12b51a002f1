package app.quiz;

final class HideLoadingRunnable
    implements Runnable
{
    final QuizQuestionFragment owner;

    HideLoadingRunnable(QuizQuestionFragment quizQuestionFragment)
    {
        owner = quizQuestionFragment;
    }

    @Override
    public final void run()
    {
        QuizQuestionFragment.getBinding(owner).loadingProgress.setVisibility(8);
        QuizQuestionFragment.getBinding(owner).loadingOverlay.setVisibility(8);
    }
}
