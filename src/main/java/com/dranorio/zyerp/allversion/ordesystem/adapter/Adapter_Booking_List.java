/*
 * Plain RecyclerView adapter that inflates a data-bound row for each OrdeList item and shows its
 * name. It forwards row taps as positions to an optional OnItemCommClick.
 */
package com.dranorio.zyerp.allversion.ordesystem.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranorio.zyerp.BaseHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.ordesystem.entity.OrdeList;
import com.dranorio.zyerp.allversion.ordesystem.web.initer.OnItemCommClick;
import com.dranorio.zyerp.databinding.ItemOrdeListBinding;

import java.util.List;

public class Adapter_Booking_List extends RecyclerView.Adapter<BaseHolder> {

    private Context context;
    private List<OrdeList> items;
    /**
     * This stays null until setItemClickListener is called, and taps that arrive before then are
     * ignored.
     */
    private OnItemCommClick onItemClick;

    public Adapter_Booking_List(Context context, List<OrdeList> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemOrdeListBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(context), R.layout.item_orde_list,parent,false);
        // BaseHolder wraps the binding so that onBindViewHolder can fetch it back and cast it.
        BaseHolder<ItemOrdeListBinding> holder = new BaseHolder<>(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        ItemOrdeListBinding binding = (ItemOrdeListBinding) holder.getBinding();
        binding.name.setText(items.get(position).getName());
        // The position is read once at bind time and captured in the listener, so a tap reports
        // the position from the row's last bind.
        setListener(binding,holder.getAdapterPosition());
        // Applies pending binding changes at once instead of waiting for the next frame, so a
        // recycled row shows its new item right away.
        binding.executePendingBindings();
    }

    private void setListener(ItemOrdeListBinding binding, int position) {
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null)
                onItemClick.setOnItemClickListener(position);
            }
        });
    }

    public void setItemClickListener(OnItemCommClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty and gives zero rows.
        return items == null ? 0 : items.size();
    }

}
