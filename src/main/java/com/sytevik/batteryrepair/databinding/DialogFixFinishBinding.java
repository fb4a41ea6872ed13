/*
 * Wraps the dialog_fix_finish layout, a LinearLayout root holding one button and two text views.
 * Either inflate overload creates the tree and passes its root to bind. bind looks up the three
 * children by id in a fixed order and builds a holder whose fields never change afterward.
 */
package com.sytevik.batteryrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytevik.batteryrepair.R;

public final class DialogFixFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOke;

  @NonNull
  public final TextView tvInInfo;

  @NonNull
  public final TextView tvTitle;

  private DialogFixFinishBinding(@NonNull LinearLayout rootView, @NonNull Button btnOke,
      @NonNull TextView tvInInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOke = btnOke;
    this.tvInInfo = tvInInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFixFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFixFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached but with parent lets the inflater take layout params from parent;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_fix_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFixFinishBinding bind(@NonNull View rootView) {
    int id;
    // id is set again before each lookup, so breaking out of this labeled block leaves it holding
    // the first missing view; with btnOke present and tvInInfo absent, the message names tvInInfo
    // and tvTitle is never looked up.
    missingId: {
      id = R.id.btnOke;
      Button btnOke = ViewBindings.findChildViewById(rootView, id);
      if (btnOke == null) {
        break missingId;
      }

      id = R.id.tvInInfo;
      TextView tvInInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogFixFinishBinding((LinearLayout) rootView, btnOke, tvInInfo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
