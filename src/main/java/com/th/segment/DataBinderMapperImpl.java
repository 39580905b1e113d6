/*
 * Resolves data-binding lookups for the segment module in the same way as the resources mapper,
 * but its tables are private or package-private and are filled in static initializers. The layout
 * tables start empty and only property id 0 is named, so getLayoutId answers 0 and both
 * getDataBinder overloads return null. collectDependencies adds the library's base-adapters
 * mapper. The names title and visible declared in BR are not registered here, so
 * convertBrIdToString returns null for id 1 and for id 2.
 */
package com.th.segment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a local index; nothing is ever put into it, so every get returns 0 and no
   * view is tag-checked.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

  public static class InnerLayoutIdLookup {
    /**
     * Tag-to-layout-id table; it starts empty, so getLayoutId answers 0 for any tag not added
     * later.
     */
    static final HashMap<String, Integer> sKeys;

    static {
      HashMap<String, Integer> tmp_sKeys = new HashMap<String, Integer>(0);
      sKeys = tmp_sKeys;
    }

    /**
     * The private constructor leaves the class as a holder for its static table only.
     */
    private InnerLayoutIdLookup() {
    }
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys;

    static {
      SparseArray<String> tmp_sKeys = new SparseArray<String>(1);
      // Only id 0 is named, as "_all", matching BR._all.
      tmp_sKeys.put(0, "_all");
      sKeys = tmp_sKeys;
    }

    private InnerBrLookup() {
    }
  }

  static {
    SparseIntArray tmp_INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
    INTERNAL_LAYOUT_ID_LOOKUP = tmp_INTERNAL_LAYOUT_ID_LOOKUP;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                       int layoutId) {
    // A positive index would require the view to carry its layout tag; with the empty table get
    // gives 0 and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                       int layoutId) {
    // Null or empty input returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
