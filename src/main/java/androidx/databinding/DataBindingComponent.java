package androidx.databinding;

/**
 * The component that data-binding classes receive to reach instance binding adapters. The
 * data-binding compiler writes this interface for each app, so no library jar holds it; the
 * app's bindings declare no instance adapters, so it has no members.
 */
public interface DataBindingComponent {
}
