/*
 * Holds typed references to the views of the main layout, so callers use fields instead of looking
 * each view up. inflate builds the view tree from R.layout.main, can add it to a parent, and then
 * hands the root to bind. bind looks up each required child in a fixed order. It either builds the
 * binding with all of them or throws an exception naming the first missing ID. The root, a
 * RelativeLayout, is kept private and returned by getRoot.
 */
package com.sytevik.batteryrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.sytevik.batteryrepair.R;
import com.sytevik.view.FlowLayout;

/**
 * Instances exist only through bind or inflate, because the constructor is private. Once an
 * instance is built, every field holds a non-null view found under the same root.
 */
public final class MainBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which ViewBinding requires. Its RelativeLayout type is enforced
   * by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AdView adview;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final FlowLayout flCellMap;

  @NonNull
  public final FrameLayout frContain;

  /**
   * Bound as a plain View, as are iRepair and iSystem. Callers must cast it themselves to use
   * anything beyond View's methods.
   */
  @NonNull
  public final View iBattery;

  @NonNull
  public final View iRepair;

  @NonNull
  public final View iSystem;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final CircularProgressIndicator prLoading;

  @NonNull
  public final RadioButton rdo1;

  @NonNull
  public final RadioButton rdo2;

  @NonNull
  public final RadioButton rdo3;

  @NonNull
  public final RadioGroup rdoGroup;

  @NonNull
  public final RelativeLayout tBattery;

  @NonNull
  public final RelativeLayout tRepair;

  @NonNull
  public final RelativeLayout tSystem;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvLegend;

  @NonNull
  public final TextView tvRepair;

  @NonNull
  public final TextView tvSystem;

  /**
   * bind must pass the views in exactly this parameter order. Several parameters share a type,
   * such as four TextView and four RelativeLayout parameters, so a swapped pair would still
   * compile.
   */
  private MainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull AdView adview, @NonNull MaterialButton btnStart, @NonNull FlowLayout flCellMap,
      @NonNull FrameLayout frContain, @NonNull View iBattery, @NonNull View iRepair,
      @NonNull View iSystem, @NonNull LinearLayout llFirst, @NonNull LinearLayout llLoading,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llTop,
      @NonNull CircularProgressIndicator prLoading, @NonNull RadioButton rdo1,
      @NonNull RadioButton rdo2, @NonNull RadioButton rdo3, @NonNull RadioGroup rdoGroup,
      @NonNull RelativeLayout tBattery, @NonNull RelativeLayout tRepair,
      @NonNull RelativeLayout tSystem, @NonNull AppCompatTextView title,
      @NonNull FrameLayout toolbar, @NonNull TextView tvBattery, @NonNull TextView tvLegend,
      @NonNull TextView tvRepair, @NonNull TextView tvSystem) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adview = adview;
    this.btnStart = btnStart;
    this.flCellMap = flCellMap;
    this.frContain = frContain;
    this.iBattery = iBattery;
    this.iRepair = iRepair;
    this.iSystem = iSystem;
    this.llFirst = llFirst;
    this.llLoading = llLoading;
    this.llStatus = llStatus;
    this.llTop = llTop;
    this.prLoading = prLoading;
    this.rdo1 = rdo1;
    this.rdo2 = rdo2;
    this.rdo3 = rdo3;
    this.rdoGroup = rdoGroup;
    this.tBattery = tBattery;
    this.tRepair = tRepair;
    this.tSystem = tSystem;
    this.title = title;
    this.toolbar = toolbar;
    this.tvBattery = tvBattery;
    this.tvLegend = tvLegend;
    this.tvRepair = tvRepair;
    this.tvSystem = tvSystem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, so for a binding made by inflate this is the newly
    // inflated tree.
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout parameters declared on the XML root are not applied until
    // some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand afterwards. That way the
    // returned view is the layout's own root, which bind needs, rather than the parent. A non-null
    // parent still supplies layout parameters during inflation.
    View root = inflater.inflate(R.layout.main, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. id is set
    // before each lookup, so after a break it still holds the ID of the first missing view. For
    // example, if adview is absent, the block exits with id equal to R.id.adview and the later
    // lookups never run.
    missingId: {
      id = R.id.adContainer;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result is cast to the declared local type, so a view with the right ID but a different
      // class throws ClassCastException here.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adview;
      AdView adview = ViewBindings.findChildViewById(rootView, id);
      if (adview == null) {
        break missingId;
      }

      id = R.id.btnStart;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.flCellMap;
      FlowLayout flCellMap = ViewBindings.findChildViewById(rootView, id);
      if (flCellMap == null) {
        break missingId;
      }

      id = R.id.frContain;
      FrameLayout frContain = ViewBindings.findChildViewById(rootView, id);
      if (frContain == null) {
        break missingId;
      }

      id = R.id.i_battery;
      // Any view class satisfies this lookup and the next two, because their target type is View.
      View iBattery = ViewBindings.findChildViewById(rootView, id);
      if (iBattery == null) {
        break missingId;
      }

      id = R.id.i_repair;
      View iRepair = ViewBindings.findChildViewById(rootView, id);
      if (iRepair == null) {
        break missingId;
      }

      id = R.id.i_system;
      View iSystem = ViewBindings.findChildViewById(rootView, id);
      if (iSystem == null) {
        break missingId;
      }

      id = R.id.llFirst;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.prLoading;
      CircularProgressIndicator prLoading = ViewBindings.findChildViewById(rootView, id);
      if (prLoading == null) {
        break missingId;
      }

      id = R.id.rdo1;
      RadioButton rdo1 = ViewBindings.findChildViewById(rootView, id);
      if (rdo1 == null) {
        break missingId;
      }

      id = R.id.rdo2;
      RadioButton rdo2 = ViewBindings.findChildViewById(rootView, id);
      if (rdo2 == null) {
        break missingId;
      }

      id = R.id.rdo3;
      RadioButton rdo3 = ViewBindings.findChildViewById(rootView, id);
      if (rdo3 == null) {
        break missingId;
      }

      id = R.id.rdoGroup;
      RadioGroup rdoGroup = ViewBindings.findChildViewById(rootView, id);
      if (rdoGroup == null) {
        break missingId;
      }

      id = R.id.t_battery;
      RelativeLayout tBattery = ViewBindings.findChildViewById(rootView, id);
      if (tBattery == null) {
        break missingId;
      }

      id = R.id.t_repair;
      RelativeLayout tRepair = ViewBindings.findChildViewById(rootView, id);
      if (tRepair == null) {
        break missingId;
      }

      id = R.id.t_system;
      RelativeLayout tSystem = ViewBindings.findChildViewById(rootView, id);
      if (tSystem == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_legend;
      TextView tvLegend = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend == null) {
        break missingId;
      }

      id = R.id.tv_repair;
      TextView tvRepair = ViewBindings.findChildViewById(rootView, id);
      if (tvRepair == null) {
        break missingId;
      }

      id = R.id.tv_system;
      TextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout. A tree whose root is another type throws
      // ClassCastException even when every child is present.
      return new MainBinding((RelativeLayout) rootView, adContainer, adview, btnStart, flCellMap,
          frContain, iBattery, iRepair, iSystem, llFirst, llLoading, llStatus, llTop, prLoading,
          rdo1, rdo2, rdo3, rdoGroup, tBattery, tRepair, tSystem, title, toolbar, tvBattery,
          tvLegend, tvRepair, tvSystem);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, with package, type and entry, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
