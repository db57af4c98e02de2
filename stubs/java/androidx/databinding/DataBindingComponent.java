/*
 * Replacement of the data-binding runtime (androidx.databinding:databinding-runtime is not served):
 * the component handed to the bindings. The program declares no binding adapters, so it is empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
