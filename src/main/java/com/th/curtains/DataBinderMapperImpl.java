/*
 * Resolves the curtains module's eight data-binding layouts. The static tables give each layout
 * resource a local id from 1 to 8 and each view tag its layout, and getDataBinder checks a view's
 * tag before creating the matching binding. Layout ids absent from the tables give null, meaning
 * this mapper has no binding for them. Adding a layout takes a lookup entry, a tag entry and a
 * case with the same local id.
 */
package com.th.curtains;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.th.curtains.databinding.ItemGifFrameBindingImpl;
import com.th.curtains.databinding.ItemListCurtainsAnimDiyBindingImpl;
import com.th.curtains.databinding.ItemListCurtainsDiyAnimEditBindingImpl;
import com.th.curtains.databinding.ItemListCurtainsDiyBindingImpl;
import com.th.curtains.databinding.ItemListCurtainsDiyEditBindingImpl;
import com.th.curtains.databinding.ItemListCurtainsTextEditBindingImpl;
import com.th.curtains.databinding.ItemListCurtainsTextHistoryBindingImpl;
import com.th.curtains.databinding.ItemListCurtainsTextHistoryParentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Maps this module's data-binding layouts to their generated *BindingImpl classes. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps layout resource ids to local ids 1 to 8; a missing id reads as 0, which getDataBinder
   * treats as not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);
  /**
   * Maps the tag a bound view carries, of the form "layout/<name>_0", back to its layout resource
   * id.
   */
  private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<String, Integer>(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gif_frame, 1);
    TAG_TO_LAYOUT.put("layout/item_gif_frame_0", R.layout.item_gif_frame);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_curtains_anim_diy, 2);
    TAG_TO_LAYOUT.put("layout/item_list_curtains_anim_diy_0", R.layout.item_list_curtains_anim_diy);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_curtains_diy_anim_edit, 3);
    TAG_TO_LAYOUT.put("layout/item_list_curtains_diy_anim_edit_0", R.layout.item_list_curtains_diy_anim_edit);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_curtains_diy, 4);
    TAG_TO_LAYOUT.put("layout/item_list_curtains_diy_0", R.layout.item_list_curtains_diy);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_curtains_diy_edit, 5);
    TAG_TO_LAYOUT.put("layout/item_list_curtains_diy_edit_0", R.layout.item_list_curtains_diy_edit);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_curtains_text_edit, 6);
    TAG_TO_LAYOUT.put("layout/item_list_curtains_text_edit_0", R.layout.item_list_curtains_text_edit);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_curtains_text_history, 7);
    TAG_TO_LAYOUT.put("layout/item_list_curtains_text_history_0", R.layout.item_list_curtains_text_history);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_curtains_text_history_parent, 8);
    TAG_TO_LAYOUT.put("layout/item_list_curtains_text_history_parent_0", R.layout.item_list_curtains_text_history_parent);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id to the local id; 0, meaning no entry, skips straight to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        // A view of one of these layouts that has no tag fails here instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's exact tag: for R.layout.item_gif_frame the local
      // id is 1 and the tag must equal "layout/item_gif_frame_0"; any other tag throws
      // IllegalArgumentException naming the layout and the tag received.
      switch (localizedLayoutId) {
        case 1:
          if ("layout/item_gif_frame_0".equals(tag)) {
            return new ItemGifFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gif_frame is invalid. Received: " + tag);
        case 2:
          if ("layout/item_list_curtains_anim_diy_0".equals(tag)) {
            return new ItemListCurtainsAnimDiyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_curtains_anim_diy is invalid. Received: " + tag);
        case 3:
          if ("layout/item_list_curtains_diy_anim_edit_0".equals(tag)) {
            return new ItemListCurtainsDiyAnimEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_curtains_diy_anim_edit is invalid. Received: " + tag);
        case 4:
          if ("layout/item_list_curtains_diy_0".equals(tag)) {
            return new ItemListCurtainsDiyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_curtains_diy is invalid. Received: " + tag);
        case 5:
          if ("layout/item_list_curtains_diy_edit_0".equals(tag)) {
            return new ItemListCurtainsDiyEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_curtains_diy_edit is invalid. Received: " + tag);
        case 6:
          if ("layout/item_list_curtains_text_edit_0".equals(tag)) {
            return new ItemListCurtainsTextEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_curtains_text_edit is invalid. Received: " + tag);
        case 7:
          if ("layout/item_list_curtains_text_history_0".equals(tag)) {
            return new ItemListCurtainsTextHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_curtains_text_history is invalid. Received: " + tag);
        case 8:
          if ("layout/item_list_curtains_text_history_parent_0".equals(tag)) {
            return new ItemListCurtainsTextHistoryParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_curtains_text_history_parent is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root views are never resolved here; the result is always null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TAG_TO_LAYOUT.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only local id 0 maps to a name, "_all"; every other id gives null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the base adapters mapper as this mapper's only dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
