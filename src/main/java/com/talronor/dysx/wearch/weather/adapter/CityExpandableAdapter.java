/*
 * Backs an expandable list of city choices: each entry of groups is a header string, and the list
 * at the same index in children holds that group's CityBean rows. The list view asks for counts
 * and views by position, and getGroupView and getChildView reuse recycled row views through holder
 * objects kept in each view's tag. Tapping a child row stores that city's code and name in shared
 * preferences under "adcode" and "cityname", commits them, finishes the hosting activity and then
 * sends a cityChanged event, so the saved values are in place before the event goes out.
 */
package com.talronor.dysx.wearch.weather.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.talronor.dysx.R;
import com.talronor.dysx.constants.ResponseCodes;
import com.talronor.dysx.server.entry.CityBean;
import com.talronor.dysx.utils.PreferenceHelper;
import com.nextjoy.library.core.event.EventManager;

import java.util.ArrayList;

/**
 * 地址列表适配器
 */
public class CityExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * groups and children are matched by index, so group i's rows are children.get(i); the
     * constructor replaces both with the caller's lists, keeping the references rather than
     * copying them.
     */
    public ArrayList<String> groups = new ArrayList<>();
    public ArrayList<ArrayList<CityBean>> children = new ArrayList<>();
    private Context context;
    /**
     * Cast to Activity inside the child click handler, so it must be an Activity for a tap to
     * work.
     */
    private Context activity;

    /**
     * Set by each child click and read back within the same click to pick the CityBean.
     */
    private int selectedGroup = 0; // 用于保存选中的组的索引
    private int selectedChild = 0; // 用于保存选中的子项的索引

    public CityExpandableAdapter(ArrayList<String> groups, ArrayList<ArrayList<CityBean>> children, Context activity) {
        this.groups = groups;
        this.children = children;
        this.activity = activity;

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the position inside the group, so the same number recurs in every group with
        // that many rows.
        return childPosition;
    }

    /**
     * 二级list的刷新，复用convertView，不进行多次查找view
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CityChildViewHolder childViewHolder;
        // A null convertView means no recycled row: inflate the layout, look up both views once
        // and keep the holder in the tag; otherwise the tag already holds a holder from an earlier
        // inflate.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_usersetting_item, parent, false);
            childViewHolder = new CityChildViewHolder();
            childViewHolder.cityText = convertView.findViewById(R.id.city);
            childViewHolder.rootView = convertView.findViewById(R.id.ll_root);

            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (CityChildViewHolder) convertView.getTag();
        }
        childViewHolder.cityText.setText(children.get(groupPosition).get(childPosition).getCityName());

        // The listener is set again on every bind, replacing the one from the row's previous use,
        // so the captured positions match what the row now shows.
        childViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedGroup = groupPosition;
                selectedChild = childPosition;
                // adcode is read through the captured positions and cityName through the fields
                // just set to the same values, so both come from the same CityBean.
                String adcode = children.get(groupPosition).get(childPosition).getCityCode();
                String cityName = children.get(selectedGroup).get(selectedChild).getCityName();
                PreferenceHelper.ins().storeShareStringData("adcode", adcode);
                PreferenceHelper.ins().storeShareStringData("cityname", cityName);
                // Committed after both stores, so the pair is saved together before the activity
                // finishes and the event is sent.
                PreferenceHelper.ins().commit();
                ((Activity) activity).finish();
                // 通知城市已切换
                EventManager.getInstance().sendEvent(ResponseCodes.cityChanged, 0, 0, null);
            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 for a group with no matching child list, e.g. with 3 groups and 2 child lists,
        // group 2 reports 0 rows.
        if (children.size() > groupPosition) {
            return children.get(groupPosition).size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * 一级list的刷新，同样复用convertView
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, final ViewGroup parent) {
        CityGroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_address, parent, false);
            groupViewHolder = new CityGroupViewHolder();
            groupViewHolder.cityText = convertView.findViewById(R.id.city);
            groupViewHolder.rootView = convertView.findViewById(R.id.ll_root);

            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (CityGroupViewHolder) convertView.getTag();
        }
        // Group rows only show the header text; no click listener is set on them here.
        groupViewHolder.cityText.setText(groups.get(groupPosition));

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holders cache the two views found at inflate time, so rebinding a recycled row skips
     * findViewById.
     */
    static class CityGroupViewHolder {
        TextView cityText;
        View rootView;
    }

    static class CityChildViewHolder {
        TextView cityText;
        View rootView;
    }
}
