/*
 * Supplies the rows of the image list preference dialog. Each row shows the label at its position,
 * a check mark when its value matches the selected value, and an icon. A row is inflated once and
 * later reused through a view holder stored as the view's tag. The icon string is first looked up
 * as a bundled resource and otherwise loaded by Picasso as an address; a station placeholder
 * covers empty strings, loading and errors.
 */
package com.garlano.ituner.preference;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.tordato.countryradios.fragments.FragmentUtils;
import com.tordato.radios.ve.R;
import com.squareup.picasso.Picasso;

import java.util.Objects;

public final class ImageListAdapter extends ArrayAdapter {

    public final int itemLayout;
    public final CharSequence[] labels;
    public final CharSequence[] icons;
    public final CharSequence[] values;
    /**
     * Reassigned on every getView call to the holder of the row being bound, so it reflects only
     * the most recent row.
     */
    public ItemViewHolder holder;
    public final CharSequence selectedValue;

    public ImageListAdapter(Context context,
                            String selectedValue,
                            CharSequence[] labels,
                            CharSequence[] icons,
                            CharSequence[] values) {

        // The labels array is the adapter's data, so the row count follows labels; values and
        // icons must cover the same positions.
        super(context, R.layout.customlistpreference_item, labels);
        this.itemLayout = R.layout.customlistpreference_item;

        this.labels = labels;
        this.icons = icons;
        this.values = values;

        this.selectedValue = selectedValue;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(itemLayout, parent, false);
// well set up the ViewHolder
            holder = new ItemViewHolder();
            holder.textView = convertView.findViewById(android.R.id.text1);
            holder.iconView = convertView.findViewById(R.id.iv_icon);

// store the holder with the view.
            convertView.setTag(holder);
        } else {
// we've just avoided calling findViewById() on resource every time
// just use the viewHolder
            holder = (ItemViewHolder) convertView.getTag();
        }

        // object item based on the position

        CharSequence value = values[position];
        CharSequence label = labels[position];

        if (label != null && holder.textView != null) {
            holder.textView.setText(label);

            // String.equals matches only another String with the same characters, so a value held
            // as a different CharSequence type is never checked.
            boolean isChecked = selectedValue.equals(value);
            holder.textView.setChecked(isChecked);
        }

        // The placeholder is fetched again for each bound row; if it is missing, requireNonNull
        // below throws.
        Drawable placeholder = FragmentUtils.getDrawable(getContext(), R.drawable.mytuner_vec_placeholder_stations);
        Objects.requireNonNull(placeholder);
        CharSequence url = icons[position];

        if (url != null && holder.iconView != null) {
            if (url.equals("")) {
                holder.iconView.setImageDrawable(placeholder);
            } else {
                // The icon may name a bundled resource or be a remote URL
                int icon = getContext().getResources().getIdentifier(url.toString(), null, getContext().getPackageName());

                if (icon != 0) {
                    Picasso
                            .get()
                            .load(icon)
                            .fit()
                            .centerInside()
                            .placeholder(placeholder)
                            .error(placeholder)
                            .into(holder.iconView);
                } else {
                    Picasso
                            .get()
                            .load(url.toString())
                            .fit()
                            .centerInside()
                            .placeholder(placeholder)
                            .error(placeholder)
                            .into(holder.iconView);
                }
            }
        }

        return convertView;
    }
}
