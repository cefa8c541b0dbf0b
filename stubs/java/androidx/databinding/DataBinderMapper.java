/* Replacement for androidx.databinding's DataBinderMapper (databinding-runtime is not served): maps
   a layout id and its inflated root to the binding class of that layout. */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** The binding for the layout layoutId whose root is view, or null for a layout not known here. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** The same for a layout whose root is a merge; no layout here has one. */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        return null;
    }

    /** The layout id for a root tag such as "layout/name_0", or 0. */
    public int getLayoutId(String tag) {
        return 0;
    }

    /** The name of a binding variable id, or null. */
    public String convertBrIdToString(int id) {
        return null;
    }

    /** The mappers of the libraries whose layouts this module uses. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
