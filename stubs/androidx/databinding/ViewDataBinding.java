// Stand-in for the data binding runtime (not served by any registry): base class of generated bindings.
package androidx.databinding;

import android.view.View;

/**
 * Base of the generated binding classes; holds the root view of the bound layout.
 */
public abstract class ViewDataBinding {
    private final View mRoot;

    /**
     * The component is taken as generated code passes it; this stand-in has no adapters that would
     * need it.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root) {
        mRoot = root;
    }

    /**
     * Returns the outermost view of the bound layout.
     */
    public View getRoot() {
        return mRoot;
    }
}
