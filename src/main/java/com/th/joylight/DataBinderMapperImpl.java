/*
 * Maps this module's layout resource ids and root-view tags to their binding classes.
 * getDataBinder turns a resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root tag against the exact expected string and builds the matching Impl. getLayoutId
 * does the reverse lookup from tag to resource id, and convertBrIdToString maps variable ids to
 * names. collectDependencies returns the mappers of 18 other modules.
 */
package com.th.joylight;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.th.joylight.databinding.ActivitySplashBindingImpl;
import com.th.joylight.databinding.AdapterEquipmentGroupBindingImpl;
import com.th.joylight.databinding.ItemEmptyGroupBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_ACTIVITYSPLASH = 1;

  public static final int LAYOUT_ADAPTEREQUIPMENTGROUP = 2;

  public static final int LAYOUT_ITEMEMPTYGROUP = 3;

  /**
   * Local ids start at 1, because SparseIntArray.get returns 0 for a missing key, and 0 marks a
   * layout this mapper does not own.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.th.hc.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.th.hc.R.layout.adapter_equipment_group, LAYOUT_ADAPTEREQUIPMENTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.th.hc.R.layout.item_empty_group, LAYOUT_ITEMEMPTYGROUP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Resource ids not in the table skip all checks and return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A layout from the table must still carry its tag, since the tag check below selects the
        // binding.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSPLASH: {
          // The tag must match exactly, so a root tagged with any other variant of this layout
          // throws rather than returning a binding.
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEREQUIPMENTGROUP: {
          if ("layout/adapter_equipment_group_0".equals(tag)) {
            return new AdapterEquipmentGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_equipment_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTYGROUP: {
          if ("layout/item_empty_group_0".equals(tag)) {
            return new ItemEmptyGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_group is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-view form only checks that the first view has a tag; in every case that does not
    // throw, it returns null.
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

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags map to 0, matching the "not owned" value used by the id table.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, 1 and 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 18 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.clj.fastble.DataBinderMapperImpl());
    result.add(new com.th.analyses.DataBinderMapperImpl());
    result.add(new com.th.automatic.DataBinderMapperImpl());
    result.add(new com.th.cert.DataBinderMapperImpl());
    result.add(new com.th.common.DataBinderMapperImpl());
    result.add(new com.th.crop.DataBinderMapperImpl());
    result.add(new com.th.curtains.DataBinderMapperImpl());
    result.add(new com.th.group.DataBinderMapperImpl());
    result.add(new com.th.hc.DataBinderMapperImpl());
    result.add(new com.th.logger.DataBinderMapperImpl());
    result.add(new com.th.login.DataBinderMapperImpl());
    result.add(new com.th.mask.DataBinderMapperImpl());
    result.add(new com.th.oneline.DataBinderMapperImpl());
    result.add(new com.th.ota.DataBinderMapperImpl());
    result.add(new com.th.qc.DataBinderMapperImpl());
    result.add(new com.th.resources.DataBinderMapperImpl());
    result.add(new com.th.segment.DataBinderMapperImpl());
    return result;
  }

  public static class InnerLayoutIdLookup {
    /**
     * Holds the same three layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag, so a layout added
     * to one table must be added to the other.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_splash_0", com.th.hc.R.layout.activity_splash);
      sKeys.put("layout/adapter_equipment_group_0", com.th.hc.R.layout.adapter_equipment_group);
      sKeys.put("layout/item_empty_group_0", com.th.hc.R.layout.item_empty_group);
    }
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is registered under the name "_all", alongside the two named variables "title" and
      // "visible".
      sKeys.put(0, "_all");
      sKeys.put(1, "title");
      sKeys.put(2, "visible");
    }
  }
}
