/*
 * Feeds a two-level list of province names and their city entries to an Android
 * ExpandableListView, and saves the tapped city as the user's location. Group rows show
 * provinces.get(i) and child rows show cities.get(i).get(j), so the two lists are matched by
 * index. Tapping a city records its indices in selectedGroup and selectedChild and sends its code
 * through API_User. When the response arrives, saveCallback reads those same indices to store the
 * city name in UserManager and close the host activity.
 */
package com.talronor.dysx.city.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.talronor.dysx.R;
import com.talronor.dysx.server.api.API_User;
import com.talronor.dysx.server.entry.CityBean;
import com.talronor.dysx.server.entry.SttingUserBean;
import com.talronor.dysx.utils.ToastUtil;
import com.talronor.dysx.utils.logic.UserManager;
import com.nextjoy.library.net.ResponseCallback;

import java.util.ArrayList;

import org.json.JSONObject;

public class CityAdapter extends BaseExpandableListAdapter {

    private Context context;
    // 省份列表及每个省份下的城市列表
    public ArrayList<String> provinces = new ArrayList<>();
    /**
     * Parallel to provinces: cities.get(i) holds the entries for provinces.get(i). It may be
     * shorter than provinces, which getChildrenCount handles.
     */
    public ArrayList<ArrayList<CityBean>> cities = new ArrayList<>();

    // 记录选中的省份和市的位置
    private int selectedGroup = 0;
    /**
     * Written on each city tap and read by saveCallback when the response arrives, so a second tap
     * before then makes the callback name the later city.
     */
    private int selectedChild = 0;
    /**
     * The host screen. saveCallback casts it to Activity in order to finish it, so any non-null
     * value must be an Activity.
     */
    private Context activity;

    public CityAdapter(ArrayList<String> provinces, ArrayList<ArrayList<CityBean>> cities, Context activity) {
        this.provinces = provinces;
        this.cities = cities;
        this.activity = activity;
    }


    @Override
    public int getGroupCount() {
        return provinces.size(); // 省份的数量
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Handles a province with no list of its own. For example, 3 provinces but only 2 city
        // lists gives group 2 zero children instead of an IndexOutOfBoundsException.
        if(cities.size()>groupPosition){
            return cities.get(groupPosition).size(); // 每个省份下的城市数量
        }else {
            return 0;
        }

    }

    @Override
    public Object getGroup(int groupPosition) {
        return provinces.get(groupPosition); // 返回指定的省份
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return cities.get(groupPosition).get(childPosition); // 返回指定的城市
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition; // 返回分组的ID
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // This is the index within its group only, so children of different groups can share an
        // id.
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
            // A layout is inflated only when no recycled row is passed in. The holder is cached in
            // the view's tag so that later binds skip findViewById.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_address, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.cityText = convertView.findViewById(R.id.city);
            groupViewHolder.rootLayout = convertView.findViewById(R.id.ll_root);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        groupViewHolder.cityText.setText(provinces.get(groupPosition)); // 设置省份名称
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_usersetting_item, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.cityText = convertView.findViewById(R.id.city);
            childViewHolder.rootLayout = convertView.findViewById(R.id.ll_root);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        childViewHolder.cityText.setText(cities.get(groupPosition).get(childPosition).getCityName()); // 设置城市名称
        // The listener is replaced on every bind because recycled rows change position. The click
        // uses the final positions captured here.
        childViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showCenterToast("正在修改所在地...");
                selectedGroup = groupPosition;
                selectedChild = childPosition;
                String cityCode = cities.get(groupPosition).get(childPosition).getCityCode();
                SttingUserBean sttingUserBean = new SttingUserBean();
                // Only the city code is set on the request bean before it is sent.
                sttingUserBean.setCity(cityCode);
                API_User.ins().sttingUser("UserModifyAddressActivity",sttingUserBean,saveCallback);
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
        TextView cityText;
        View rootLayout;
    }

    // 定义一个静态类来持有视图
    static class GroupViewHolder {
        TextView cityText;
        View rootLayout;
    }

    ResponseCallback saveCallback = new ResponseCallback() {
        @Override
        public boolean onResponse(JSONObject result, int httpStatus, String errorInfo, int tag, boolean isCache) {
            // Any other status leaves the screen open, and the progress toast is the last message
            // shown.
            if (httpStatus == 200) {
                ToastUtil.showCenterToast("修改成功");
                // The name is looked up by the indices saved at tap time, not from anything in the
                // response.
                String cityName = cities.get(selectedGroup).get(selectedChild).getCityName();
                UserManager.ins().setCity(cityName);

                if(activity != null&&!((Activity)activity).isFinishing()){
                    ((Activity)activity).finish();
                }


            }
            return true;
        }
    };

}
