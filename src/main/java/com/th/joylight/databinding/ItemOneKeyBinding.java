/*
 * Binds a one-key item row, exposing its LinearLayoutCompat root, a more icon and a content
 * TextView. bind looks up the icon and text by ID and takes the root itself as container, so
 * container and rootView are one object. inflate builds the row from its layout and passes it to
 * bind.
 */
package com.th.joylight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.joylight.R;

/**
 * A view binding class for the layout {@code item_one_key.xml}
 * you can use this object to access the views in the layout rather than finding them using {@code findViewById}.
 */
public final class ItemOneKeyBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final TextView tvContent;

  /**
   * Argument order is root, ivMore, container, tvContent, which differs from the field order.
   * Swapping the two layout arguments would still compile because they share a type.
   */
  public ItemOneKeyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivMore, @NonNull LinearLayoutCompat container,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.container = container;
    this.ivMore = ivMore;
    this.tvContent = tvContent;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_one_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneKeyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The root doubles as container with no lookup. It must be a LinearLayoutCompat or this cast
      // throws ClassCastException.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemOneKeyBinding((LinearLayoutCompat) rootView, ivMore, container, tvContent);
    }
    // id is iv_more or tv_content here, whichever lookup returned null first, and its resource
    // name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
