/*
 * Wraps the item_info layout, one entry view made of an image and two text views under a
 * LinearLayout root. Either inflate overload builds the tree and passes its root to bind. bind
 * looks up the three children in a fixed order and returns a holder with all of them set.
 */
package com.sytevik.batteryrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytevik.batteryrepair.R;

public final class ItemInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImgInfo;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemValues;

  private ItemInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImgInfo,
      @NonNull TextView itemTitle, @NonNull TextView itemValues) {
    this.rootView = rootView;
    this.itemImgInfo = itemImgInfo;
    this.itemTitle = itemTitle;
    this.itemValues = itemValues;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with parent gives the root layout params from parent; attaching is done
    // by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id on the first absent view; with
    // itemImgInfo present and itemTitle missing, the message names itemTitle and itemValues is
    // never looked up.
    missingId: {
      id = R.id.itemImgInfo;
      ImageView itemImgInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemImgInfo == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemInfoBinding((LinearLayout) rootView, itemImgInfo, itemTitle, itemValues);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
