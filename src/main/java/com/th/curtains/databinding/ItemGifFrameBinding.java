/*
 * An abstract data-binding class for item_gif_frame that exposes four ImageViews through final
 * fields. Every static inflate and bind overload funnels into ViewDataBinding with the layout id
 * R.layout.item_gif_frame. When no component is supplied, they use
 * DataBindingUtil.getDefaultComponent(). Unlike the ViewBinding classes beside it, it does no id
 * lookups itself; the instance it returns comes from ViewDataBinding's own inflation and binding.
 */
package com.th.curtains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.th.curtains.R;

public abstract class ItemGifFrameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  /**
   * Passes the binding component, root view and local field count up to ViewDataBinding, then
   * stores the four image views. The parameter order is first, fourth, second, third, not the
   * numeric order of the names, so callers must match it exactly.
   */
  public ItemGifFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView fourthImage, ImageView secondImage, ImageView thirdImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.fourthImage = fourthImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
  }

  @NonNull
  public static ItemGifFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGifFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGifFrameBinding>inflateInternal(inflater, R.layout.item_gif_frame, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGifFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGifFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated without being attached
    // anywhere.
    return ViewDataBinding.<ItemGifFrameBinding>inflateInternal(inflater, R.layout.item_gif_frame, null, false, component);
  }

  public static ItemGifFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGifFrameBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view came from, and its result is then
    // cast to this type.
    return (ItemGifFrameBinding)bind(component, view, R.layout.item_gif_frame);
  }
}
