/*
 * Wraps the frag_system layout, a LinearLayout root holding one ListView that uses the same
 * lvInformation id as frag_info. The inflate overloads build the tree and pass its root to bind.
 * bind finds the list and pairs it with the root, or throws naming the missing id.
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

public final class FragSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvInformation;

  private FragSystemBinding(@NonNull LinearLayout rootView, @NonNull ListView lvInformation) {
    this.rootView = rootView;
    this.lvInformation = lvInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params here; attaching is done by hand, so a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.frag_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSystemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lvInformation;
      ListView lvInformation = ViewBindings.findChildViewById(rootView, id);
      if (lvInformation == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new FragSystemBinding((LinearLayout) rootView, lvInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
