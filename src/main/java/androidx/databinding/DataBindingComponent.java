package androidx.databinding;

/**
 * Generated in the app by a normal build. The app's binding adapters are static, so it hands no
 * adapter instances.
 */
public interface DataBindingComponent {
}
