package android.databinding;

/**
 * The interface the data-binding compiler generates for binding adapters that need an instance.
 * This project declares no such adapters, so it is empty.
 */
public interface DataBindingComponent {
}
