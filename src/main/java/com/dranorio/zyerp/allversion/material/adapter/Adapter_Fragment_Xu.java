/*
 * Inflates item_fragment_xu rows through data binding for a list of Material items, but binds no
 * item values. Each row only reports clicks, by position, to an optional OnItemCommClick callback.
 * The row count follows the list given to the constructor.
 */
package com.dranorio.zyerp.allversion.material.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranorio.zyerp.BaseHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.material.entity.Material;
import com.dranorio.zyerp.allversion.ordesystem.web.initer.OnItemCommClick;
import com.dranorio.zyerp.databinding.ItemFragmentXuBinding;

import java.util.List;

public class Adapter_Fragment_Xu extends RecyclerView.Adapter<BaseHolder> {

    private List<Material> items;
    /**
     * The host fragment's activity supplies the LayoutInflater, so rows can be created only while
     * the fragment is attached to an activity.
     */
    private Fragment context;
    private OnItemCommClick onItemClick;

    public Adapter_Fragment_Xu(Fragment context, List<Material> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context.getActivity()),
                R.layout.item_fragment_xu, parent, false);
        return new BaseHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        final ItemFragmentXuBinding binding = (ItemFragmentXuBinding) holder.getBinding();

        // The position is captured at bind time, so a click reports the position the row had when
        // it was last bound, not its position at the moment of the click.
        setListener(binding, holder.getAdapterPosition());
        binding.executePendingBindings();
    }

    private void setListener(final ItemFragmentXuBinding binding, final int position) {
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback registered, clicks are ignored.
                if (onItemClick != null) {
                    onItemClick.setOnItemClickListener(position);
                }
            }
        });

    }

    public void setItemClickListener(OnItemCommClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return items == null ? 0 : items.size();
    }
}
