/* Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served by the registry).
 * The app declares no binding adapters that need instance components, so the component carries nothing. */
package androidx.databinding;

public interface DataBindingComponent {
}
