/*
 * Adapts parallel label, value, group-name and icon arrays into a two-level list for an
 * ExpandableListView. The constructor groups items by name in the order each name first appears,
 * so a group's index in groupList is also its key in the children map. Child rows show a label,
 * checked when the value matches the selected value, and an icon taken from a bundled resource, a
 * remote address or the placeholder. Group headers use a separate layout when the group name is
 * empty.
 */
package com.garlano.ituner.preference;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tordato.countryradios.fragments.FragmentUtils;
import com.tordato.radios.ve.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class GroupedListAdapter extends BaseExpandableListAdapter {

    /**
     * Distinct group names in first-seen order; a name's index here is its group position.
     */
    public final ArrayList groupList;
    /**
     * Maps a group position to that group's list of ChoiceItems, kept in array order.
     */
    public final SparseArray childrenByGroup;
    public final Context context;

    public final CharSequence[] labels;
    public final CharSequence[] values;
    public final CharSequence[] groupNames;
    public final CharSequence[] icons;

    public final CharSequence selectedValue;
    public final int placeholderIcon;

    @SuppressWarnings("unchecked")
    public GroupedListAdapter(Context context,
                              CharSequence[] labels,
                              CharSequence[] values,
                              CharSequence[] groupNames,
                              CharSequence[] icons,
                              String selectedValue,
                              int icon_placeholder) {

        this.context = context;
        groupList = new ArrayList();
        childrenByGroup = new SparseArray();

        this.labels = labels;
        this.values = values;
        this.groupNames = groupNames;
        this.icons = icons;

        // All four arrays are read at the same index, so values, icons and groupNames must be at
        // least as long as labels.
        for (int i = 0; i < this.labels.length; i++) {
            ChoiceItem item = new ChoiceItem();
            item.title = labels[i];
            item.value = values[i];
            item.icon = icons[i];

            CharSequence groupName = this.groupNames[i];
            // Example: groupNames {"A", "", "A"} gives groups ["A", ""], with items 0 and 2 at
            // position 0 and item 1 at position 1.
            if (!groupList.contains(groupName)) {
                groupList.add(groupName);
            }
            int groupIndex = groupList.indexOf(groupName);

            List<ChoiceItem> children = (List<ChoiceItem>) childrenByGroup.get(groupIndex);
            if (children == null) {
                children = new ArrayList();
            }
            if (!children.contains(item))
                children.add(item);
            // The put is needed for a newly created list; for an existing list it stores the same
            // object again.
            childrenByGroup.put(groupIndex, children);
        }

        this.selectedValue = selectedValue;
        this.placeholderIcon = icon_placeholder;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List childList = (List) childrenByGroup.get(groupPosition);
        return childList.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // IDs are only positions and change when the data changes; hasStableIds returns false to
        // match.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        final ChoiceItem item = (ChoiceItem) getChild(groupPosition, childPosition);
        Context context = this.context;
        // A recycled row is reused as it is; a new row is inflated from the item layout only when
        // none is given.
        if (convertView == null) {
            LayoutInflater infalInflater = LayoutInflater.from(context);
            convertView = infalInflater.inflate(R.layout.customlistpreference_item, parent, false);
        }

        CheckedTextView txtListChild = convertView.findViewById(android.R.id.text1);

        if (item.title != null && txtListChild != null) {
            txtListChild.setText(item.title);
            // Marks the row whose value equals the selected value, so at most one row is checked
            // when values are distinct.
            txtListChild.setChecked(item.value.equals(selectedValue));
        }

        Drawable placeholder = FragmentUtils.getDrawable(context, placeholderIcon);
        // A missing placeholder drawable throws a NullPointerException here, before any icon is
        // set.
        Objects.requireNonNull(placeholder);

        ImageView ivIcon = convertView.findViewById(R.id.iv_icon);

        if (item.icon != null && ivIcon != null) {
            // An empty icon string shows the placeholder without any lookup.
            if (item.icon.equals("")) {
                ivIcon.setImageDrawable(placeholder);
            } else {
                // The icon may name a bundled resource or be a remote URL
                int icon = context.getResources().getIdentifier(item.icon.toString(), null, context.getPackageName());

                if (icon != 0) {
                    ivIcon.setImageDrawable(ContextCompat.getDrawable(context, icon));
                } else {
                    // Picasso shows the placeholder while the image loads and again if loading
                    // fails.
                    Picasso.get().load(item.icon.toString()).placeholder(placeholder).error(placeholder).into(ivIcon);
                }
            }
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List childList = (List) childrenByGroup.get(groupPosition);
        return childList != null ? childList.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        CharSequence group = (CharSequence) getGroup(groupPosition);
        LayoutInflater infalInflater = LayoutInflater.from(context);

        // Group views are never recycled: each call inflates either the titled header layout or
        // the empty-name header layout.
        if (group != null && !group.equals("")) {
            convertView = infalInflater.inflate(R.layout.expandablelistpreference_group_layout, parent, false);
        } else {
            convertView = infalInflater.inflate(R.layout.expandablelistpreference_empty_group_layout, parent, false);
        }
        TextView lblListHeader = convertView.findViewById(R.id.lblListHeader);
        if (lblListHeader != null) {
            lblListHeader.setText(group);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }
}
