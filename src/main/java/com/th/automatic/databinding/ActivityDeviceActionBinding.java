/*
 * Holds typed references to the views of the device-action layout, so callers reach them without
 * repeated id lookups. The inflate overloads create the layout and pass its root to bind. bind
 * resolves each id beneath that root in a fixed order, wraps the included title layout in its own
 * binding, and passes the results to the constructor. bind stops at the first id it cannot find
 * and throws a NullPointerException naming that resource, so a binding is either complete or not
 * created at all. Every field is final and set once, in the constructor.
 */
package com.th.automatic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.th.automatic.R;
import com.th.automatic.weight.ColorPiece;
import com.th.common.databinding.LayoutTitleBinding;
import com.th.common.widget.IVCheckBox;
import com.th.common.widget.RangeSeekBar;

/**
 * Several field names differ from the layout ids they are bound to: brightGroup comes from
 * group_bright, brightIcon from iv_bright, actionBottomLayout from layout_action_bottom,
 * brightSeekBar from seek_bright and colorPiece from view_field. When tracing a field back to the
 * layout, search by id, not by field name.
 */
public final class ActivityDeviceActionBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout rather than found by id, so it is the same
   * object the caller inflated or supplied.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IVCheckBox cbBright;

  @NonNull
  public final IVCheckBox cbColor;

  @NonNull
  public final IVCheckBox cbMode;

  @NonNull
  public final CheckBox cbSwitchOff;

  @NonNull
  public final CheckBox cbSwitchOn;

  @NonNull
  public final IVCheckBox cbTemp;

  /**
   * Four ConstraintLayout Group helpers, taken from group_bright, group_color, group_mode and
   * group_temp; each is looked up like any other view, so removing one from the layout makes bind
   * fail.
   */
  @NonNull
  public final Group brightGroup;

  @NonNull
  public final Group colorGroup;

  @NonNull
  public final Group modeGroup;

  @NonNull
  public final Group tempGroup;

  @NonNull
  public final AppCompatImageView brightIcon;

  @NonNull
  public final AppCompatImageView colorIcon;

  @NonNull
  public final AppCompatImageView modeIcon;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final AppCompatImageView tempIcon;

  @NonNull
  public final LinearLayoutCompat actionBottomLayout;

  @NonNull
  public final ConstraintLayout layoutActionTop;

  @NonNull
  public final ConstraintLayout layoutBright;

  @NonNull
  public final ConstraintLayout layoutColor;

  @NonNull
  public final ConstraintLayout layoutMode;

  @NonNull
  public final ConstraintLayout layoutSwitch;

  @NonNull
  public final ConstraintLayout layoutTemp;

  /**
   * A nested binding, not a view: bind finds layout_top as a plain View and hands it to
   * LayoutTitleBinding.bind, so the title's children are reached through this object.
   */
  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final RangeSeekBar brightSeekBar;

  @NonNull
  public final RangeSeekBar tempSeekBar;

  @NonNull
  public final TextView brightText;

  @NonNull
  public final TextView colorText;

  @NonNull
  public final TextView colorTipsText;

  @NonNull
  public final TextView modeText;

  @NonNull
  public final TextView modeCurrentText;

  @NonNull
  public final TextView modeTipsText;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final TextView tvTips;

  /**
   * Bound from view_field, the only custom ColorPiece view this binding resolves.
   */
  @NonNull
  public final ColorPiece colorPiece;

  /**
   * Arguments must arrive in exactly this order. Nine are TextViews, six ConstraintLayouts, five
   * AppCompatImageViews and four IVCheckBoxes, so swapping two of the same type still compiles but
   * wires the wrong view to a field; bind is the caller shown.
   */
  public ActivityDeviceActionBinding(@NonNull RelativeLayout rootView, @NonNull IVCheckBox cbBright,
      @NonNull IVCheckBox cbColor, @NonNull IVCheckBox cbMode,
      @NonNull CheckBox cbSwitchOff, @NonNull CheckBox cbSwitchOn,
      @NonNull IVCheckBox cbTemp, @NonNull Group brightGroup, @NonNull Group colorGroup,
      @NonNull Group modeGroup, @NonNull Group tempGroup, @NonNull AppCompatImageView brightIcon,
      @NonNull AppCompatImageView colorIcon, @NonNull AppCompatImageView modeIcon,
      @NonNull AppCompatImageView ivSwitch, @NonNull AppCompatImageView tempIcon,
      @NonNull LinearLayoutCompat actionBottomLayout,
      @NonNull ConstraintLayout layoutActionTop, @NonNull ConstraintLayout layoutBright,
      @NonNull ConstraintLayout layoutColor, @NonNull ConstraintLayout layoutMode,
      @NonNull ConstraintLayout layoutSwitch, @NonNull ConstraintLayout layoutTemp,
      @NonNull LayoutTitleBinding layoutTop, @NonNull RangeSeekBar brightSeekBar,
      @NonNull RangeSeekBar tempSeekBar, @NonNull TextView brightText, @NonNull TextView colorText,
      @NonNull TextView colorTipsText, @NonNull TextView modeText, @NonNull TextView modeCurrentText,
      @NonNull TextView modeTipsText, @NonNull TextView tvSwitch, @NonNull TextView tempText,
      @NonNull TextView tvTips, @NonNull ColorPiece colorPiece) {
    this.rootView = rootView;
    this.cbBright = cbBright;
    this.cbColor = cbColor;
    this.cbMode = cbMode;
    this.cbSwitchOff = cbSwitchOff;
    this.cbSwitchOn = cbSwitchOn;
    this.cbTemp = cbTemp;
    this.brightGroup = brightGroup;
    this.colorGroup = colorGroup;
    this.modeGroup = modeGroup;
    this.tempGroup = tempGroup;
    this.brightIcon = brightIcon;
    this.colorIcon = colorIcon;
    this.modeIcon = modeIcon;
    this.ivSwitch = ivSwitch;
    this.tempIcon = tempIcon;
    this.actionBottomLayout = actionBottomLayout;
    this.layoutActionTop = layoutActionTop;
    this.layoutBright = layoutBright;
    this.layoutColor = layoutColor;
    this.layoutMode = layoutMode;
    this.layoutSwitch = layoutSwitch;
    this.layoutTemp = layoutTemp;
    this.layoutTop = layoutTop;
    this.brightSeekBar = brightSeekBar;
    this.tempSeekBar = tempSeekBar;
    this.brightText = brightText;
    this.colorText = colorText;
    this.colorTipsText = colorTipsText;
    this.modeText = modeText;
    this.modeCurrentText = modeCurrentText;
    this.modeTipsText = modeTipsText;
    this.tvSwitch = tvSwitch;
    this.tempText = tempText;
    this.tvTips = tvTips;
    this.colorPiece = colorPiece;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, which holds because bind casts the
   * root to that type before construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attaching, the returned root has no parent until the caller adds it, for
   * example through an activity's setContentView.
   */
  @NonNull
  public static ActivityDeviceActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attachToRoot false lets the inflater use the parent
    // for layout params while still returning the layout's own root. Attaching here would make
    // inflate return the parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_device_action, parent, false);
    // attachToParent true requires a non-null parent; with a null parent this fails on addView
    // before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below, and the first id not found ends the search, so a layout
   * missing both cb_color and tv_tips reports only cb_color. The cast to RelativeLayout comes only
   * after every id is found, so a root of another type passes all lookups and then throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityDeviceActionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return. Reaching the
    // code after it therefore always means a view was missing, and id still holds the one that
    // failed.
    missingId: {
      id = R.id.cb_bright;
      // The generic lookup takes its type from the assignment, so a view under this id of another
      // class would throw ClassCastException here, not the missing-view error; the same holds for
      // every lookup below.
      IVCheckBox brightCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (brightCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_color;
      IVCheckBox colorCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (colorCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_mode;
      IVCheckBox modeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (modeCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_switch_off;
      CheckBox switchOffCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (switchOffCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_switch_on;
      CheckBox switchOnCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (switchOnCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_temp;
      IVCheckBox tempCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tempCheckBox == null) {
        break missingId;
      }

      id = R.id.group_bright;
      Group groupBright = ViewBindings.findChildViewById(rootView, id);
      if (groupBright == null) {
        break missingId;
      }

      id = R.id.group_color;
      Group groupColor = ViewBindings.findChildViewById(rootView, id);
      if (groupColor == null) {
        break missingId;
      }

      id = R.id.group_mode;
      Group groupMode = ViewBindings.findChildViewById(rootView, id);
      if (groupMode == null) {
        break missingId;
      }

      id = R.id.group_temp;
      Group groupTemp = ViewBindings.findChildViewById(rootView, id);
      if (groupTemp == null) {
        break missingId;
      }

      id = R.id.iv_bright;
      AppCompatImageView ivBright = ViewBindings.findChildViewById(rootView, id);
      if (ivBright == null) {
        break missingId;
      }

      id = R.id.iv_color;
      AppCompatImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      AppCompatImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.iv_temp;
      AppCompatImageView ivTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivTemp == null) {
        break missingId;
      }

      id = R.id.layout_action_bottom;
      LinearLayoutCompat layoutActionBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBottom == null) {
        break missingId;
      }

      id = R.id.layout_action_top;
      ConstraintLayout layoutActionTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionTop == null) {
        break missingId;
      }

      id = R.id.layout_bright;
      ConstraintLayout layoutBright = ViewBindings.findChildViewById(rootView, id);
      if (layoutBright == null) {
        break missingId;
      }

      id = R.id.layout_color;
      ConstraintLayout layoutColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutColor == null) {
        break missingId;
      }

      id = R.id.layout_mode;
      ConstraintLayout layoutMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutMode == null) {
        break missingId;
      }

      id = R.id.layout_switch;
      ConstraintLayout layoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitch == null) {
        break missingId;
      }

      id = R.id.layout_temp;
      ConstraintLayout layoutTemp = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemp == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The nested title binding is built as soon as its view is found, before the remaining ids
      // are checked; if a later id is missing, it is dropped along with everything else.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.seek_bright;
      RangeSeekBar seekBright = ViewBindings.findChildViewById(rootView, id);
      if (seekBright == null) {
        break missingId;
      }

      id = R.id.seek_temp;
      RangeSeekBar seekTemp = ViewBindings.findChildViewById(rootView, id);
      if (seekTemp == null) {
        break missingId;
      }

      id = R.id.tv_bright;
      TextView tvBright = ViewBindings.findChildViewById(rootView, id);
      if (tvBright == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_color_tips;
      TextView tvColorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvColorTips == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_mode_current;
      TextView tvModeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvModeCurrent == null) {
        break missingId;
      }

      id = R.id.tv_mode_tips;
      TextView tvModeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvModeTips == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_field;
      ColorPiece viewField = ViewBindings.findChildViewById(rootView, id);
      if (viewField == null) {
        break missingId;
      }

      // Reached only when all 35 lookups succeeded; the argument order mirrors the lookup order,
      // with the cast root first.
      return new ActivityDeviceActionBinding((RelativeLayout) rootView, brightCheckBox,
          colorCheckBox, modeCheckBox, switchOffCheckBox, switchOnCheckBox, tempCheckBox,
          groupBright, groupColor, groupMode, groupTemp, ivBright, ivColor, ivMode, ivSwitch,
          ivTemp, layoutActionBottom, layoutActionTop, layoutBright, layoutColor, layoutMode,
          layoutSwitch, layoutTemp, binding_layoutTop, seekBright, seekTemp, tvBright, tvColor,
          tvColorTips, tvMode, tvModeCurrent, tvModeTips, tvSwitch, tvTemp, tvTips, viewField);
    }
    // getResourceName turns the stored numeric id back into its full name, so a missing tv_tips
    // gives a message ending in the package:id/tv_tips form rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
