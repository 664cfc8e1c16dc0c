package androidx.databinding;

/**
 * The component the data-binding runtime passes to bindings. This app declares no instance binding
 * adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
