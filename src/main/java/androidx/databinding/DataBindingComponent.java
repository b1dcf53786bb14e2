package androidx.databinding;

/** Generated per app by the data-binding compiler (one getter per class of instance binding adapters); the app has none. */
public interface DataBindingComponent {
}
