package androidx.databinding;

/**
 * What the data-binding compiler writes for the app: the holder of binding-adapter instances. The
 * app's binding layouts use only static adapters, so it has no members.
 */
public interface DataBindingComponent {
}
