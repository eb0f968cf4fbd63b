// Stand-in for the data binding runtime (not served by any registry): marker for binding adapter components.
package androidx.databinding;

/**
 * Supplies instance binding adapters to bindings. The app declares none, so this stays empty.
 */
public interface DataBindingComponent {
}
