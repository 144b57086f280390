/*
 * Supplies an Android ExpandableListView with group names and the industry items under each, using
 * the same row layouts and view ids as the city picker. groups.get(i) is the header for
 * children.get(i). There is no constructor that takes the data, so the caller fills both public
 * lists after construction. Rows are recycled through view holders stored in each view's tag.
 */
package com.talronor.dysx.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.talronor.dysx.R;
import com.talronor.dysx.server.entry.IndustryInfo;

import java.util.ArrayList;

public class IndustryAdapter extends BaseExpandableListAdapter {

    private Context context;
    private Context appContext;
    // 分组列表及每个分组下的行业列表
    public ArrayList<String> groups = new ArrayList<>();
    /**
     * Matched to groups by index, and it may be shorter than groups.
     */
    public ArrayList<ArrayList<IndustryInfo.IndastryItem>> children = new ArrayList<>();

    private int selectedGroup = 0;
    private int selectedChild = 0;

    @Override
    public int getGroupCount() {
        return groups.size(); // 分组的数量
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // For example, 2 groups with only 1 child list gives group 1 zero children instead of an
        // exception.
        if(children.size()>groupPosition){
            return children.get(groupPosition).size(); // 每个分组下的行业数量
        }else {
            return 0;
        }

    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition); // 返回指定的分组
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition); // 返回指定的行业
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition; // 返回分组的ID
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is unique only within its group, so children of different groups can share an id.
        return childPosition; // 返回子项的ID
    }

    @Override
    public boolean hasStableIds() {
        return true; // 是否具有稳定的ID
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            // A layout is inflated only for a fresh row. A recycled row reuses the holder kept in
            // its tag.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_address, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.nameText = convertView.findViewById(R.id.city);
            groupViewHolder.rootLayout = convertView.findViewById(R.id.ll_root);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        groupViewHolder.nameText.setText(groups.get(groupPosition)); // 设置分组名称
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            // Child rows use a different layout from headers but share the city and ll_root ids,
            // so both holders are filled the same way.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_usersetting_item, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.nameText = convertView.findViewById(R.id.city);
            childViewHolder.rootLayout = convertView.findViewById(R.id.ll_root);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // Each row shows the item's getName() value, and the item's id is not displayed.
        childViewHolder.nameText.setText(children.get(groupPosition).get(childPosition).getName()); // 设置行业名称
        // Replaced on each bind so that a recycled row's click refers to its current group and
        // child positions.
        childViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                children.get(groupPosition).get(childPosition).getName();
                children.get(groupPosition).get(childPosition).getId();
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true; // 是否可选择子项
    }

    // 定义一个静态类来持有视图
    static class ChildViewHolder {
        TextView nameText;
        View rootLayout;
    }

    // 定义一个静态类来持有视图
    static class GroupViewHolder {
        TextView nameText;
        View rootLayout;
    }

}
