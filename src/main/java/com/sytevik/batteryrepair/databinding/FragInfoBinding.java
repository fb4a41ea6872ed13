/*
 * Wraps the frag_info layout, a LinearLayout root with one ListView. The inflate overloads create
 * the tree and hand its root to bind, which finds the list by id. bind throws if the list is
 * missing, so every instance holds a non-null list alongside its root.
 */
package com.sytevik.batteryrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sytevik.batteryrepair.R;

public final class FragInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvInformation;

  private FragInfoBinding(@NonNull LinearLayout rootView, @NonNull ListView lvInformation) {
    this.rootView = rootView;
    this.lvInformation = lvInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it even though inflation stays
    // detached; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is kept outside the lookup so the exception below can name it if the list is
      // missing.
      id = R.id.lvInformation;
      ListView lvInformation = ViewBindings.findChildViewById(rootView, id);
      if (lvInformation == null) {
        break missingId;
      }

      return new FragInfoBinding((LinearLayout) rootView, lvInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
