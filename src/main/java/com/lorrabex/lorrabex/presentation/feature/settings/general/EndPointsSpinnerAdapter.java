/*
 * Feeds a Spinner with Endpoints entries. It inflates the given row layout for both the closed
 * spinner and its drop-down, and puts each entry's endpoint string into the row's
 * android.R.id.text1 view. The ArrayAdapter superclass holds the same list for counting rows,
 * while this class reads entries from it by position.
 */
package com.lorrabex.lorrabex.presentation.feature.settings.general;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrabex.lorrabex.data.net.global.models.Endpoints;

import java.util.List;

public class EndPointsSpinnerAdapter<E> extends ArrayAdapter {

    private final Context mContext;
    private final int mResource;
    private final List<Endpoints> items;
    private final LayoutInflater mInflater;

    /**
     * The raw List is kept as List<Endpoints> without a check, so every element must be an
     * Endpoints or getEndpoint() fails with a ClassCastException when the row is drawn. The layout
     * must contain a TextView with id android.R.id.text1.
     */
    public EndPointsSpinnerAdapter(@NonNull Context context, int resource, @NonNull List items) {
        super(context, resource, items);

        mContext = context;
        mResource = resource;
        this.items = items;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createCustomView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createCustomView(position, convertView, parent);
    }

    // Shows the endpoint address of the item instead of its toString()
    private View createCustomView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = mInflater.inflate(mResource, parent, false);
        TextView textView = view.findViewById(android.R.id.text1);
        textView.setText(items.get(position).getEndpoint());
        return view;
    }
}
