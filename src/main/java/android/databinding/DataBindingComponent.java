package android.databinding;

/**
 * Written by hand in place of the class the data-binding compiler generates (no annotation
 * processor runs here). The app declares no instance binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
