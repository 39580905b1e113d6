/*
 * Maps layout resource ids and layout tags to data binding classes for seven layouts.
 * getDataBinder translates a resource id through INTERNAL_LAYOUT_ID_LOOKUP to a small local
 * number, checks the root view's tag against the expected layout tag, and constructs the matching
 * binding. getLayoutId runs the reverse path, from tag to resource id, through
 * InnerLayoutIdLookup. collectDependencies lists eight other mappers, and convertBrIdToString
 * resolves binding ids through InnerBrLookup. The two lookup tables must stay in step: a layout
 * added to one but not the other is either never bound or never found by its tag.
 */
package com.th.hc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.th.hc.databinding.AdapterNewdynamicBindingImpl;
import com.th.hc.databinding.ItemListCollectionBindingImpl;
import com.th.hc.databinding.ItemListDiyBindingImpl;
import com.th.hc.databinding.ItemListNewClassicBindingImpl;
import com.th.hc.databinding.ItemListSubModeBindingImpl;
import com.th.hc.databinding.ItemListSubModelBindingImpl;
import com.th.hc.databinding.LayoutClassicSubEffectBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean an unknown layout.
   */
  public static final int LAYOUT_ADAPTER_NEWDYNAMIC = 1;

  public static final int LAYOUT_ITEMLISTCOLLECTION = 2;

  public static final int LAYOUT_ITEMLISTDIY = 3;

  public static final int LAYOUT_ITEMLISTNEWCLASSIC = 4;

  public static final int LAYOUT_ITEMLISTSUBMODE = 5;

  public static final int LAYOUT_ITEMLISTSUBMODEL = 6;

  public static final int LAYOUT_LAYOUTCLASSICSUBEFFECT = 7;

  /**
   * Keys are R.layout ids and values are the local numbers above; the array is sized for the seven
   * entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_newdynamic, LAYOUT_ADAPTER_NEWDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_collection, LAYOUT_ITEMLISTCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_diy, LAYOUT_ITEMLISTDIY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_new_classic, LAYOUT_ITEMLISTNEWCLASSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_sub_mode, LAYOUT_ITEMLISTSUBMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_sub_model, LAYOUT_ITEMLISTSUBMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_classic_sub_effect, LAYOUT_LAYOUTCLASSICSUBEFFECT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id that was never put in the table yields 0, skips the whole branch
    // and ends at the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every known layout is matched by its tag, so a root view without one cannot be bound and
      // raises an exception instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTER_NEWDYNAMIC: {
          // The tag must equal the exact string for this layout. A view inflated from another
          // layout but passed with this id reaches the IllegalArgumentException, which reports the
          // tag it actually carried.
          if ("layout/adapter_newdynamic_0".equals(tag)) {
            return new AdapterNewdynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_newdynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTCOLLECTION: {
          if ("layout/item_list_collection_0".equals(tag)) {
            return new ItemListCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTDIY: {
          if ("layout/item_list_diy_0".equals(tag)) {
            return new ItemListDiyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_diy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTNEWCLASSIC: {
          if ("layout/item_list_new_classic_0".equals(tag)) {
            return new ItemListNewClassicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_new_classic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTSUBMODE: {
          if ("layout/item_list_sub_mode_0".equals(tag)) {
            return new ItemListSubModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_sub_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTSUBMODEL: {
          if ("layout/item_list_sub_model_0".equals(tag)) {
            return new ItemListSubModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_sub_model is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCLASSICSUBEFFECT: {
          if ("layout/layout_classic_sub_effect_0".equals(tag)) {
            return new LayoutClassicSubEffectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_classic_sub_effect is invalid. Received: " + tag);
        }
      }
    }
    // null covers layout ids this mapper does not know.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag that is not in InnerLayoutIdLookup both give 0, so callers get a single
    // not-found value.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // For a known layout, only the first view's tag is checked, and a missing tag throws. In every
    // other case, including a tagged first view, the result is null.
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
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 8 matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.clj.fastble.DataBinderMapperImpl());
    result.add(new com.th.cert.DataBinderMapperImpl());
    result.add(new com.th.common.DataBinderMapperImpl());
    result.add(new com.th.logger.DataBinderMapperImpl());
    result.add(new com.th.ota.DataBinderMapperImpl());
    result.add(new com.th.resources.DataBinderMapperImpl());
    result.add(new com.th.segment.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    // Only id 0 is stored, so any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localizedId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The keys here are the same tag strings that getDataBinder compares against, and the values are
   * the R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/adapter_newdynamic_0", R.layout.adapter_newdynamic);
      sKeys.put("layout/item_list_collection_0", R.layout.item_list_collection);
      sKeys.put("layout/item_list_diy_0", R.layout.item_list_diy);
      sKeys.put("layout/item_list_new_classic_0", R.layout.item_list_new_classic);
      sKeys.put("layout/item_list_sub_mode_0", R.layout.item_list_sub_mode);
      sKeys.put("layout/item_list_sub_model_0", R.layout.item_list_sub_model);
      sKeys.put("layout/layout_classic_sub_effect_0", R.layout.layout_classic_sub_effect);
    }
  }
}
