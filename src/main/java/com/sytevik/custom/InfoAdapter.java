/*
 * Supplies an AdapterView with one row per Info in the list given to the constructor, inflated
 * from item_info and showing the entry's title, value and icon. getView reuses a recycled row when
 * it is offered one. New rows have their child views found once and cached in a ViewHolder stored
 * as the row's tag, so later binds skip the lookups.
 */
package com.sytevik.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytevik.batteryrepair.App;
import com.sytevik.batteryrepair.R;
import com.sytevik.ultils.Info;

import java.util.ArrayList;

public class InfoAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Every element must be an Info, since getView casts each one. getCount reads the size on
     * every call, so later changes to this same list appear once the view refreshes.
     */
    private ArrayList arrInfo;
    private LayoutInflater mInflater;
    public InfoAdapter(Context mContext, ArrayList arrInfo) {
        this.mContext = mContext;
        this.arrInfo = arrInfo;
    }
    @Override
    public int getCount() {
        return this.arrInfo.size();
    }

    @Override
    public Object getItem(int i) {
        // Every position yields null here and 0 from getItemId; item data is reached only through
        // the list itself.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Fetched from mContext on every call, before the null check, so it is ready whenever a
        // new row must be inflated.
        mInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder viewHolder;
        if (view == null) {
            // Inflates against viewGroup to get layout parameters without attaching, because the
            // AdapterView adds the returned row itself. The cast requires item_info's root to be a
            // LinearLayout.
            view = mInflater.inflate(R.layout.item_info, viewGroup, false);
            viewHolder = ViewHolder.create((LinearLayout) view);
            view.setTag(viewHolder);
        } else {
            // A recycled row is expected to be one this adapter made, so its tag holds the
            // ViewHolder set when it was first inflated.
            viewHolder = (ViewHolder) view.getTag();
        }
        // Text and typeface are set on every call, including for recycled rows, so a reused row
        // never keeps the previous position's content.
        viewHolder.itemTitle.setText(((Info) this.arrInfo.get(i)).getTitle());
        viewHolder.itemTitle.setTypeface(App.Companion.getRegular());
        viewHolder.itemValues.setText(((Info) this.arrInfo.get(i)).getValue());
        viewHolder.itemValues.setTypeface(App.Companion.getRegular());
        // getIcon() must return a drawable resource id. An invalid id makes setImageResource fail.
        viewHolder.itemImgInfo.setImageResource(((Info) this.arrInfo.get(i)).getIcon());
        return viewHolder.rootView;
    }

    private static class ViewHolder {
        public final LinearLayout rootView;

        public final ImageView itemImgInfo;

        public final TextView itemTitle;

        public final TextView itemValues;

        private ViewHolder(LinearLayout rootView, ImageView itemImgInfo, TextView itemTitle,
                           TextView itemValues) {
            this.rootView = rootView;
            this.itemImgInfo = itemImgInfo;
            this.itemTitle = itemTitle;
            this.itemValues = itemValues;
        }

        public static ViewHolder create(LinearLayout rootView) {
            // Finds the three children by ID only once per row. The generic findViewById results
            // take their ImageView or TextView types from the constructor's parameters.
            return new ViewHolder(rootView,
                    rootView.findViewById(R.id.itemImgInfo),
                            rootView.findViewById(R.id.itemTitle),
                                    rootView.findViewById(R.id.itemValues));
        }
    }
}
