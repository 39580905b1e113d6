/*
 * Lists device groups in a sectioned RecyclerView, one section per GroupSection and rows drawn
 * from groupMap under the section's type. A section of type GROUP_TYPE_COMMON_BT merges the lists
 * stored under keys 1, 2 and its own type, in that order, both when counting and when binding. A
 * section with no groups may show one placeholder row whose click posts an add-group event on
 * EventBus. Callers fill data through updateGroupMap and setItems; neither method notifies the
 * RecyclerView, so the caller must refresh it.
 */
package com.th.joylight.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.data.DeviceTypeConstants;
import com.th.common.bean.BlueMessage;
import com.th.common.db.EquipeGroupBean;
import com.th.common.utils.ViewUtils;
import com.th.common.widget.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.th.joylight.R;
import com.th.joylight.adapters.group.EmptyGroupItemHolder;
import com.th.joylight.adapters.group.GroupHeaderViewHolder;
import com.th.joylight.adapters.group.GroupItemHolder;
import com.th.joylight.databinding.AdapterEquipmentGroupBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import model.GroupSection;

public class GroupSectionAdapter extends SectionedRecyclerViewAdapter<GroupHeaderViewHolder, RecyclerView.ViewHolder, RecyclerView.ViewHolder> {

    public final Activity activity;

    public final ArrayList<GroupSection> items;
    /**
     * Maps a section type to its groups; it is read on every count and bind, so it must match
     * items whenever the list redraws.
     */
    public final HashMap<Integer, ArrayList<EquipeGroupBean>> groupMap;

    public GroupSectionAdapter(Activity activity) {
        this.activity = activity;
        this.items = new ArrayList<>();
        this.groupMap = new HashMap<>();
    }

    /**
     * putAll copies the mappings into this adapter's own map, but the group lists themselves are
     * shared with the caller.
     */
    public void updateGroupMap(HashMap<Integer, ArrayList<EquipeGroupBean>> groupMap) {
        this.groupMap.clear();
        this.groupMap.putAll(groupMap);
    }

    /**
     * Empties the current sections through the iterator and then appends the new ones in order.
     */
    public void setItems(List<? extends GroupSection> items) {
        Iterator<GroupSection> resultIterator = this.items.iterator();
        while (resultIterator.hasNext()) {
            resultIterator.next();
            resultIterator.remove();
        }
        this.items.addAll(items);
    }

    @Override
    public int getSectionCount() {
        return items.size();
    }
    @Override
    public int getItemCountForSection(int i) {
        // This count drives row creation; the placeholder logic in getSectionItemViewType relies
        // on getGroupItemCount returning 0 for the same section.
        GroupSection baseSection = items.get(i);

        // section 1002 also lists the groups stored under types 1 and 2
        if (baseSection.getType() == DeviceTypeConstants.GROUP_TYPE_COMMON_BT) {
            ArrayList<EquipeGroupBean> wifiGroup = groupMap.get(1);
            ArrayList<EquipeGroupBean> blueToothGroup = groupMap.get(2);
            ArrayList<EquipeGroupBean> allGroup = groupMap.get(baseSection.getType());

            int allSize = 0;
            if (wifiGroup != null)allSize+=wifiGroup.size();
            if (blueToothGroup != null)allSize+=blueToothGroup.size();
            if (allGroup != null)allSize+=allGroup.size();
            // An empty merged section still reserves one row for the placeholder; e.g. keys 1, 2
            // and 1002 all absent gives 1, while key 1 with 2 groups and key 2 with 3 gives 5.
            if(allSize == 0){
                allSize = 1;
            }

            return allSize;
        } else {
            // A type missing from the map gets one placeholder row, but a type mapped to an empty
            // or null list gets 0 rows and so no placeholder.
            if (groupMap.containsKey(baseSection.getType())) {
                ArrayList<EquipeGroupBean> list = groupMap.get(baseSection.getType());
                return list != null ? list.size() : 0;
            } else {
                return 1;
            }
        }
    }

    /**
     * -4 marks the placeholder item of a section without groups
     */
    @Override
    public int getSectionItemViewType(int sectionIndex, int itemIndex) {
        // The type is decided per section, not per item: every row of a section with no groups
        // uses -4.
        int size = getGroupItemCount(sectionIndex);
        if (size == 0) {
            return -4;
        }
        return super.getSectionItemViewType(sectionIndex, itemIndex);
    }
    @Override
    public boolean hasFooterInSection(int sectionIndex) {
        return false;
    }

    /**
     * item view
     */
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -4) {
            View v = LayoutInflater.from(activity).inflate(R.layout.item_empty_group, parent, false);
            return new EmptyGroupItemHolder(v);
        } else {
            // Inflated through DataBindingUtil so onBindItemViewHolder can get the binding back
            // from the item view with getBinding.
            final AdapterEquipmentGroupBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                    , R.layout.adapter_equipment_group, parent, false);
            return new GroupItemHolder(binding.getRoot());
        }
    }

    /**
     * header view
     */
    @Override
    public void onBindSectionHeaderViewHolder(GroupHeaderViewHolder holder, int section) {
        GroupSection baseSection = items.get(section);
        // The header gets the real group count, so its add button shows only when the section
        // already has groups.
        int size = getGroupItemCount(section);

        holder.bind(baseSection, size, size>0);
    }
    @Override
    public GroupHeaderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.layout_group_header, parent, false);
        return new GroupHeaderViewHolder(v);
    }
    @Override
    public RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * set data
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int section, int position) {
        if (viewHolder instanceof EmptyGroupItemHolder) {
            GroupSection baseSection = items.get(section);
            // The placeholder click asks for a new group of this section's type.
            ViewUtils.bindLocalDefaultClick(viewHolder.itemView, view -> {
                postGroupAddMessage(baseSection, view);
            });
        } else {
            // Rebuilds the same merged list that the counts used, so position indexes it directly;
            // e.g. key 1 with 2 groups and key 2 with 1 makes position 2 the first group under key
            // 2.
            ArrayList<EquipeGroupBean> list = new ArrayList<>();
            int type = items.get(section).getType();
            if (type == DeviceTypeConstants.GROUP_TYPE_COMMON_BT) {
                ArrayList<EquipeGroupBean> wifiGroup = groupMap.get(1);
                ArrayList<EquipeGroupBean> blueToothGroup = groupMap.get(2);
                ArrayList<EquipeGroupBean> allGroup = groupMap.get(type);

                if (wifiGroup != null) list.addAll(wifiGroup);
                if (blueToothGroup != null) list.addAll(blueToothGroup);
                if (allGroup != null) list.addAll(allGroup);
            } else {
                ArrayList<EquipeGroupBean> arrayList = groupMap.get(items.get(section).getType());
                if (arrayList != null) list.addAll(arrayList);
            }

            // Guards list.get against a section whose count included no real groups.
            if(list.isEmpty())return;

            GroupItemHolder groupItemHolder = (GroupItemHolder) viewHolder;
            AdapterEquipmentGroupBinding binding = DataBindingUtil.getBinding(groupItemHolder.itemView);
            final EquipeGroupBean group = list.get(position);
            groupItemHolder.bindGroup(binding, group);
            binding.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onItemClick(group);
                }
            });
            binding.tvDeviceCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the index within the section, not the adapter position.
                    if (listener != null) listener.onEditName(group, position);
                }
            });
        }
    }
    @Override
    public void onBindSectionFooterViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    }

    public void setOnItemClickListener(ItemActionListener listeners) {
        listener = listeners;
    }
    /**
     * Set through setOnItemClickListener; each click handler checks it for null, so clicks do
     * nothing until one is set.
     */
    public ItemActionListener listener;

    public interface ItemActionListener {
        void onItemClick(EquipeGroupBean equipeGroupBean);
        void onEditName(EquipeGroupBean equipeGroupBean, int position);
    }

    /**
     * 获取具体多少个数据
     */
    public final int getGroupItemCount(int section) {
        // Same totals as getItemCountForSection, but without the placeholder adjustment, so an
        // empty section yields 0.
        GroupSection baseSection = items.get(section);
        int size = 0;
        if (baseSection.getType() == DeviceTypeConstants.GROUP_TYPE_COMMON_BT) {
            ArrayList<EquipeGroupBean> wifiGroup = groupMap.get(1);
            ArrayList<EquipeGroupBean> blueToothGroup = groupMap.get(2);
            ArrayList<EquipeGroupBean> allGroup = groupMap.get(baseSection.getType());

            if (wifiGroup != null) size+=wifiGroup.size();
            if (blueToothGroup != null) size+=blueToothGroup.size();
            if (allGroup != null) size+=allGroup.size();
        } else {
            ArrayList<EquipeGroupBean> list = groupMap.get(baseSection.getType());
            size = list != null ? list.size() : 0;
        }
        return size;
    }
    
    /**
     * Reads only the list stored under sectionType, without the merge used for section 1002; e.g.
     * 3 groups and position 3 gives 3 >= 4 false, so null.
     */
    public EquipeGroupBean getGroupItem(int sectionType, int position) {
        List<EquipeGroupBean> groupBeans = groupMap.get(sectionType);
        if (groupBeans != null && groupBeans.size() >= position + 1) {
            return groupBeans.get(position);
        }
        return null;
    }

    /**
     * Posts a BlueMessage carrying the section type and "ACTION_COMMON_GROUP_ADD" to the default
     * EventBus for any subscriber to handle.
     */
    public static void postGroupAddMessage(GroupSection baseSection, View v) {
        BlueMessage blueMessage = new BlueMessage();
        blueMessage.setValue(baseSection.getType());
        blueMessage.setType("ACTION_COMMON_GROUP_ADD");
        org.greenrobot.eventbus.EventBus.getDefault().post(blueMessage);
    }
}
