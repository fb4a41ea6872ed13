/*
 * Wraps the item_system layout, a LinearLayout root with two text views for a title and a value.
 * The inflate overloads build the tree and hand its root to bind. bind finds both text views by id
 * and returns a holder whose fields never change, or throws if either is missing.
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

import com.sytevik.batteryrepair.R;

public final class ItemSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemValues;

  private ItemSystemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTitle,
      @NonNull TextView itemValues) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.itemValues = itemValues;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only gives the root layout params, since inflation stays detached; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on break, it names the first absent view; if only
    // itemValues is missing, the message names itemValues.
    missingId: {
      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.itemValues;
      TextView itemValues = ViewBindings.findChildViewById(rootView, id);
      if (itemValues == null) {
        break missingId;
      }

      return new ItemSystemBinding((LinearLayout) rootView, itemTitle, itemValues);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
