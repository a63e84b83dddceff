/*
 * Stand-in for androidx.databinding.DataBindingComponent of the AndroidX data-binding runtime
 * (databinding-runtime, not served by the Maven registry). The data-binding compiler makes it an
 * interface with one getter per instance binding adapter; this app has none, so it is empty and
 * serves only as the type the binding classes pass around (always null here).
 */
package androidx.databinding;

public interface DataBindingComponent {
}
