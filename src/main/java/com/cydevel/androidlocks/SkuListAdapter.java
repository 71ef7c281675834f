/*
 * SimpleAdapter that renders each donate item map with the layout_purchase_item row. It binds the
 * keys in from to the view ids in to, and keeps a reference to the owning DonateActivity.
 */
package com.cydevel.androidlocks;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

final class SkuListAdapter extends SimpleAdapter {
    final DonateActivity activity;

    SkuListAdapter(final DonateActivity activity, final Context context, final List<? extends Map<String, ?>> data,
            final String[] from, final int[] to) {
        // The row layout is fixed here, so callers supply only the data list and the mapping from
        // keys to views.
        super(context, data, R.layout.layout_purchase_item, from, to);
        this.activity = activity;
    }
}
