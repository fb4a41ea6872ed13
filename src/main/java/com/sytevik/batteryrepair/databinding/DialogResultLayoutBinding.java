/*
 * Wraps dialog_result_layout: two MaterialButtons, three LinearLayouts and nine TextViews under a
 * LinearLayout root. The inflate overloads build the view tree and pass its root to bind. bind
 * finds all fourteen children by id and returns a holder whose fields are fixed for its lifetime.
 * Callers read the public fields directly, and the private constructor makes bind the only way to
 * get an instance.
 */
package com.sytevik.batteryrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.sytevik.batteryrepair.R;

public final class DialogResultLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnFix;

  @NonNull
  public final TextView ptHealthy;

  @NonNull
  public final TextView ptInactive;

  @NonNull
  public final TextView ptLow;

  /**
   * s, ss and sss are typed LinearLayout, so a view of some other type carrying one of these ids
   * fails the cast in bind.
   */
  @NonNull
  public final LinearLayout s;

  @NonNull
  public final LinearLayout ss;

  @NonNull
  public final LinearLayout sss;

  @NonNull
  public final TextView tvDetect;

  @NonNull
  public final TextView tvDetectHealth;

  @NonNull
  public final TextView tvDetectInactive;

  @NonNull
  public final TextView tvDetectLow;

  @NonNull
  public final TextView tvFix;

  @NonNull
  public final TextView tvTitle;

  private DialogResultLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnFix, @NonNull TextView ptHealthy,
      @NonNull TextView ptInactive, @NonNull TextView ptLow, @NonNull LinearLayout s,
      @NonNull LinearLayout ss, @NonNull LinearLayout sss, @NonNull TextView tvDetect,
      @NonNull TextView tvDetectHealth, @NonNull TextView tvDetectInactive,
      @NonNull TextView tvDetectLow, @NonNull TextView tvFix, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFix = btnFix;
    this.ptHealthy = ptHealthy;
    this.ptInactive = ptInactive;
    this.ptLow = ptLow;
    this.s = s;
    this.ss = ss;
    this.sss = sss;
    this.tvDetect = tvDetect;
    this.tvDetectHealth = tvDetectHealth;
    this.tvDetectInactive = tvDetectInactive;
    this.tvDetectLow = tvDetectLow;
    this.tvFix = tvFix;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached while still passing parent lets the inflater take layout params from
    // parent; attaching happens by hand afterward, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order from btnCancel to tvTitle, and id is set before each one, so a
    // break leaves id on the first view that is absent. If ptLow and tvFix are both missing, the
    // message names ptLow and none of the later views are looked up. A view of the wrong type with
    // a matching id throws ClassCastException at its assignment, not this message.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnFix;
      MaterialButton btnFix = ViewBindings.findChildViewById(rootView, id);
      if (btnFix == null) {
        break missingId;
      }

      id = R.id.ptHealthy;
      TextView ptHealthy = ViewBindings.findChildViewById(rootView, id);
      if (ptHealthy == null) {
        break missingId;
      }

      id = R.id.ptInactive;
      TextView ptInactive = ViewBindings.findChildViewById(rootView, id);
      if (ptInactive == null) {
        break missingId;
      }

      id = R.id.ptLow;
      TextView ptLow = ViewBindings.findChildViewById(rootView, id);
      if (ptLow == null) {
        break missingId;
      }

      id = R.id.s;
      LinearLayout s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.ss;
      LinearLayout ss = ViewBindings.findChildViewById(rootView, id);
      if (ss == null) {
        break missingId;
      }

      id = R.id.sss;
      LinearLayout sss = ViewBindings.findChildViewById(rootView, id);
      if (sss == null) {
        break missingId;
      }

      id = R.id.tvDetect;
      TextView tvDetect = ViewBindings.findChildViewById(rootView, id);
      if (tvDetect == null) {
        break missingId;
      }

      id = R.id.tvDetectHealth;
      TextView tvDetectHealth = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectHealth == null) {
        break missingId;
      }

      id = R.id.tvDetectInactive;
      TextView tvDetectInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectInactive == null) {
        break missingId;
      }

      id = R.id.tvDetectLow;
      TextView tvDetectLow = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectLow == null) {
        break missingId;
      }

      id = R.id.tvFix;
      TextView tvFix = ViewBindings.findChildViewById(rootView, id);
      if (tvFix == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogResultLayoutBinding((LinearLayout) rootView, btnCancel, btnFix, ptHealthy,
          ptInactive, ptLow, s, ss, sss, tvDetect, tvDetectHealth, tvDetectInactive, tvDetectLow,
          tvFix, tvTitle);
    }
    // getResourceName turns the recorded id into its full resource name for the message and throws
    // Resources.NotFoundException for an id the resources do not know; the label and this local
    // share a name, but labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
