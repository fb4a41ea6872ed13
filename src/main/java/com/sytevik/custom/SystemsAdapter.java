/*
 * Supplies rows from item_system for each Systems entry in the constructor's list, showing a title
 * and its value text in the app's regular typeface. getView inflates a row only when no recycled
 * one is given. It keeps the row's two text views in a ViewHolder attached as the row's tag, so a
 * reused row needs no lookups.
 */
package com.sytevik.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytevik.batteryrepair.App;
import com.sytevik.batteryrepair.R;
import com.sytevik.ultils.Systems;

import java.util.ArrayList;

public class SystemsAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Every element must be a Systems object, since getView casts each one. getCount reads the
     * size on each call.
     */
    private ArrayList arrSys;
    private LayoutInflater mInflater;
    public SystemsAdapter(Context mContext, ArrayList arrSys) {
        this.mContext = mContext;
        this.arrSys = arrSys;
    }

    @Override
    public int getCount() {
        return this.arrSys.size();
    }

    @Override
    public Object getItem(int i) {
        // Every position yields null here and 0 from getItemId, so item data is reached only
        // through the list.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        mInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        SystemsAdapter.ViewHolder viewHolder;
        if (view == null) {
            // Uses viewGroup only for layout parameters and does not attach the row, which the
            // AdapterView adds itself. The cast requires item_system's root to be a LinearLayout.
            view = mInflater.inflate(R.layout.item_system, viewGroup, false);
            viewHolder = SystemsAdapter.ViewHolder.create((LinearLayout) view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (SystemsAdapter.ViewHolder) view.getTag();
        }
        // Both texts are rewritten on every call, so a recycled row never shows the previous
        // position's title or value.
        viewHolder.itemTitle.setText(((Systems) this.arrSys.get(i)).getTitle());
        viewHolder.itemTitle.setTypeface(App.Companion.getRegular());
        viewHolder.itemValues.setText(((Systems) this.arrSys.get(i)).getValues());
        viewHolder.itemValues.setTypeface(App.Companion.getRegular());
        return viewHolder.rootView;
    }
    private static class ViewHolder {
        public final LinearLayout rootView;

        public final TextView itemTitle;

        public final TextView itemValues;

        private ViewHolder( LinearLayout rootView, TextView itemTitle,
                           TextView itemValues) {
            this.rootView = rootView;
            this.itemTitle = itemTitle;
            this.itemValues = itemValues;
        }

        public static ViewHolder create(LinearLayout rootView) {
            // Looks up the two text views once per inflated row; their types come from the
            // constructor's parameters.
            return new ViewHolder(rootView,
                    rootView.findViewById(R.id.itemTitle),
                    rootView.findViewById(R.id.itemValues));
        }
    }
}
