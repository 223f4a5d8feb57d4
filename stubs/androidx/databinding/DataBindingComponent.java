// Stand-in for the androidx data-binding runtime, which is not served on Maven Central.
package androidx.databinding;

/**
 * Carries instance binding adapters to the bindings; the project has none, so it has no members
 * and callers pass null.
 */
public interface DataBindingComponent {
}
