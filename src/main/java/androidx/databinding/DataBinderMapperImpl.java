package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The app-side mapper that DataBindingUtil goes through, as the data binding build step makes it:
 * the app module's mapper first, then the mappers it depends on, each asked in turn.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private final List<DataBinderMapper> mMappers = new ArrayList<>();

    DataBinderMapperImpl() {
        add(new com.ixbero.ixbero.DataBinderMapperImpl());
    }

    /**
     * Adds depth first: a mapper, then each of its dependencies with their own, so earlier ones
     * are asked first. Nothing skips a mapper that was already added.
     */
    private void add(DataBinderMapper mapper) {
        mMappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(dependency);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        // Null when no mapper knows the layout id.
        return null;
    }
}
