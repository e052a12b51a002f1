package app.state;

/**
 * A screen module that the mediator component builds but does not hand to the mediator.
 */
public final class ViewModelFactory {
}
