/* Replacement for androidx.databinding's DataBindingComponent (databinding-runtime is not served):
   the type of the component handed to bindings; this app's layouts use no binding adapters, so it
   carries none. */
package androidx.databinding;

public interface DataBindingComponent {
}
