/*
 * Collects module mappers into one ordered list when built, then answers each lookup by asking
 * them in that order. The first non-null binding or BR name wins, as does the first nonzero layout
 * id. Registration is depth-first, so a mapper's dependencies come right after it and before the
 * next module mapper.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * App-level mapper that DataBindingUtil uses: it merges the module mappers and, through
 * collectDependencies, every mapper they list, and asks each in turn.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private final List<DataBinderMapper> mMappers = new ArrayList<DataBinderMapper>();

  /**
   * Classes already registered. A dependency that several mappers list is kept once, and a
   * dependency loop stops here instead of recursing without end.
   */
  private final Set<Class<?>> mMapperClasses = new HashSet<Class<?>>();

  public DataBinderMapperImpl() {
    addMapper(new com.th.joylight.DataBinderMapperImpl());
    addMapper(new com.clj.fastble.DataBinderMapperImpl());
    addMapper(new com.th.group.DataBinderMapperImpl());
    addMapper(new com.th.hc.DataBinderMapperImpl());
    addMapper(new com.th.oneline.DataBinderMapperImpl());
    addMapper(new com.th.resources.DataBinderMapperImpl());
    addMapper(new com.th.segment.DataBinderMapperImpl());
  }

  private void addMapper(DataBinderMapper mapper) {
    // Set.add is false for a class already seen, so a second instance of that class and all its
    // dependencies are skipped.
    if (mMapperClasses.add(mapper.getClass())) {
      mMappers.add(mapper);
      for (DataBinderMapper dependency : mapper.collectDependencies()) {
        addMapper(dependency);
      }
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // If two mappers claim one layout id, the one earlier in the constructor-and-dependency order
    // builds the binding.
    for (DataBinderMapper mapper : mMappers) {
      ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
      if (binding != null) {
        return binding;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    for (DataBinderMapper mapper : mMappers) {
      ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
      if (binding != null) {
        return binding;
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    for (DataBinderMapper mapper : mMappers) {
      int layoutId = mapper.getLayoutId(tag);
      // 0 is the no-match value, as the module mappers return for an unknown tag, so the search
      // goes on to the next mapper.
      if (layoutId != 0) {
        return layoutId;
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    for (DataBinderMapper mapper : mMappers) {
      String name = mapper.convertBrIdToString(id);
      if (name != null) {
        return name;
      }
    }
    return null;
  }
}
