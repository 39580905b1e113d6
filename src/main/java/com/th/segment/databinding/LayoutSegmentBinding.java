/*
 * Binds the layout_segment layout. inflate loads the layout and bind finds the choose-start
 * container and twenty segment views; the root itself is the RelativeLayout rlRoot. Callers either
 * inflate, optionally attaching the result to a parent, or pass an already inflated root to bind.
 * Both paths end in bind, which hands every view it found to the private constructor. The segments
 * come in four types: SegmentLeftItemView at segment10, SegmentRightItemView at segment5 and
 * segment15, SegmentEndView at segment20, and SegmentItemView everywhere else. A missing child
 * aborts the whole binding with a NullPointerException that names it.
 */
package com.th.segment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.segment.R;
import com.th.segment.SegmentEndView;
import com.th.segment.SegmentItemView;
import com.th.segment.SegmentLeftItemView;
import com.th.segment.SegmentRightItemView;

/**
 * A view binding class for the layout layout_segment.xml.
 */
public final class LayoutSegmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as rlRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlChooseStart;

  /**
   * Not looked up by id: bind uses the root itself, so this field aliases rootView.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SegmentItemView segment1;

  /**
   * The only SegmentLeftItemView here; because of its type, code that walks the segments cannot
   * treat all twenty as SegmentItemView.
   */
  @NonNull
  public final SegmentLeftItemView segment10;

  @NonNull
  public final SegmentItemView segment11;

  @NonNull
  public final SegmentItemView segment12;

  @NonNull
  public final SegmentItemView segment13;

  @NonNull
  public final SegmentItemView segment14;

  /**
   * One of two SegmentRightItemView fields, the other being segment5.
   */
  @NonNull
  public final SegmentRightItemView segment15;

  @NonNull
  public final SegmentItemView segment16;

  @NonNull
  public final SegmentItemView segment17;

  @NonNull
  public final SegmentItemView segment18;

  @NonNull
  public final SegmentItemView segment19;

  @NonNull
  public final SegmentItemView segment2;

  /**
   * The last segment, typed SegmentEndView rather than an item view.
   */
  @NonNull
  public final SegmentEndView segment20;

  @NonNull
  public final SegmentItemView segment3;

  @NonNull
  public final SegmentItemView segment4;

  @NonNull
  public final SegmentRightItemView segment5;

  @NonNull
  public final SegmentItemView segment6;

  @NonNull
  public final SegmentItemView segment7;

  @NonNull
  public final SegmentItemView segment8;

  @NonNull
  public final SegmentItemView segment9;

  /**
   * Private: instances come only from bind, after each argument has been found non-null.
   */
  private LayoutSegmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlChooseStart, @NonNull RelativeLayout rlRoot,
      @NonNull SegmentItemView segment1, @NonNull SegmentLeftItemView segment10,
      @NonNull SegmentItemView segment11, @NonNull SegmentItemView segment12,
      @NonNull SegmentItemView segment13, @NonNull SegmentItemView segment14,
      @NonNull SegmentRightItemView segment15, @NonNull SegmentItemView segment16,
      @NonNull SegmentItemView segment17, @NonNull SegmentItemView segment18,
      @NonNull SegmentItemView segment19, @NonNull SegmentItemView segment2,
      @NonNull SegmentEndView segment20, @NonNull SegmentItemView segment3,
      @NonNull SegmentItemView segment4, @NonNull SegmentRightItemView segment5,
      @NonNull SegmentItemView segment6, @NonNull SegmentItemView segment7,
      @NonNull SegmentItemView segment8, @NonNull SegmentItemView segment9) {
    this.rootView = rootView;
    this.rlChooseStart = rlChooseStart;
    this.rlRoot = rlRoot;
    this.segment1 = segment1;
    this.segment10 = segment10;
    this.segment11 = segment11;
    this.segment12 = segment12;
    this.segment13 = segment13;
    this.segment14 = segment14;
    this.segment15 = segment15;
    this.segment16 = segment16;
    this.segment17 = segment17;
    this.segment18 = segment18;
    this.segment19 = segment19;
    this.segment2 = segment2;
    this.segment20 = segment20;
    this.segment3 = segment3;
    this.segment4 = segment4;
    this.segment5 = segment5;
    this.segment6 = segment6;
    this.segment7 = segment7;
    this.segment8 = segment8;
    this.segment9 = segment9;
  }

  /**
   * Returns the same object as rlRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no layout params derived from
   * a parent.
   */
  @NonNull
  public static LayoutSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent without adding the view; the view is added below only on request.
    View root = inflater.inflate(R.layout.layout_segment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view still throws even though the root has
    // already been added.
    return bind(root);
  }

  /**
   * Throws NullPointerException if a required child is missing and ClassCastException if rootView
   * is not a RelativeLayout.
   */
  @NonNull
  public static LayoutSegmentBinding bind(@NonNull View rootView) {
    // "id" holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this block to the error path below; reaching the return
    // means all views were found.
    missingId: {
      id = R.id.rl_choose_start;
      RelativeLayout rl_choose_start = ViewBindings.findChildViewById(rootView, id);
      // Null means this id is absent from the tree, for example when bind was given the root of
      // another layout.
      if (rl_choose_start == null) {
        break missingId;
      }

      // The root is the rlRoot container itself, so it is cast rather than searched for; a root
      // that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // Segments are checked in name-sorted order (1, 10–19, 2, 20, 3–9), so when several are
      // missing the first in that order is reported: with segment3 and segment12 both missing, the
      // message names segment12.
      id = R.id.segment1;
      SegmentItemView segment1 = ViewBindings.findChildViewById(rootView, id);
      if (segment1 == null) {
        break missingId;
      }

      id = R.id.segment10;
      // The result is assigned as SegmentLeftItemView, so a view of another class under this id
      // fails here with ClassCastException.
      SegmentLeftItemView segment10 = ViewBindings.findChildViewById(rootView, id);
      if (segment10 == null) {
        break missingId;
      }

      id = R.id.segment11;
      SegmentItemView segment11 = ViewBindings.findChildViewById(rootView, id);
      if (segment11 == null) {
        break missingId;
      }

      id = R.id.segment12;
      SegmentItemView segment12 = ViewBindings.findChildViewById(rootView, id);
      if (segment12 == null) {
        break missingId;
      }

      id = R.id.segment13;
      SegmentItemView segment13 = ViewBindings.findChildViewById(rootView, id);
      if (segment13 == null) {
        break missingId;
      }

      id = R.id.segment14;
      SegmentItemView segment14 = ViewBindings.findChildViewById(rootView, id);
      if (segment14 == null) {
        break missingId;
      }

      id = R.id.segment15;
      SegmentRightItemView segment15 = ViewBindings.findChildViewById(rootView, id);
      if (segment15 == null) {
        break missingId;
      }

      id = R.id.segment16;
      SegmentItemView segment16 = ViewBindings.findChildViewById(rootView, id);
      if (segment16 == null) {
        break missingId;
      }

      id = R.id.segment17;
      SegmentItemView segment17 = ViewBindings.findChildViewById(rootView, id);
      if (segment17 == null) {
        break missingId;
      }

      id = R.id.segment18;
      SegmentItemView segment18 = ViewBindings.findChildViewById(rootView, id);
      if (segment18 == null) {
        break missingId;
      }

      id = R.id.segment19;
      SegmentItemView segment19 = ViewBindings.findChildViewById(rootView, id);
      if (segment19 == null) {
        break missingId;
      }

      id = R.id.segment2;
      SegmentItemView segment2 = ViewBindings.findChildViewById(rootView, id);
      if (segment2 == null) {
        break missingId;
      }

      id = R.id.segment20;
      // Must be a SegmentEndView; a view of another type fails when it is assigned here.
      SegmentEndView segment20 = ViewBindings.findChildViewById(rootView, id);
      if (segment20 == null) {
        break missingId;
      }

      id = R.id.segment3;
      SegmentItemView segment3 = ViewBindings.findChildViewById(rootView, id);
      if (segment3 == null) {
        break missingId;
      }

      id = R.id.segment4;
      SegmentItemView segment4 = ViewBindings.findChildViewById(rootView, id);
      if (segment4 == null) {
        break missingId;
      }

      id = R.id.segment5;
      SegmentRightItemView segment5 = ViewBindings.findChildViewById(rootView, id);
      if (segment5 == null) {
        break missingId;
      }

      id = R.id.segment6;
      SegmentItemView segment6 = ViewBindings.findChildViewById(rootView, id);
      if (segment6 == null) {
        break missingId;
      }

      id = R.id.segment7;
      SegmentItemView segment7 = ViewBindings.findChildViewById(rootView, id);
      if (segment7 == null) {
        break missingId;
      }

      id = R.id.segment8;
      SegmentItemView segment8 = ViewBindings.findChildViewById(rootView, id);
      if (segment8 == null) {
        break missingId;
      }

      id = R.id.segment9;
      SegmentItemView segment9 = ViewBindings.findChildViewById(rootView, id);
      if (segment9 == null) {
        break missingId;
      }

      // rlRoot fills both the root slot and the rlRoot slot, so the two fields hold one object.
      return new LayoutSegmentBinding(rlRoot, rl_choose_start,
          rlRoot, segment1, segment10, segment11, segment12, segment13, segment14,
          segment15, segment16, segment17, segment18, segment19, segment2, segment20, segment3,
          segment4, segment5, segment6, segment7, segment8, segment9);
    }
    // Turns the last attempted id into its resource name, in package:type/entry form, so the
    // message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
