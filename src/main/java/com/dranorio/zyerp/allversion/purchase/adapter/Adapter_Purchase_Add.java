/*
 * Shows one row per Purchase by inflating item_fragment_xu through data binding, and passes a tap
 * on a row to an outside OnItemCommClick along with that row's position. The list is held by
 * reference, so its size sets the row count. A null list gives zero rows. The click listener can
 * be attached at any time with setItemClickListener, because it is looked up only when a tap
 * happens.
 */
package com.dranorio.zyerp.allversion.purchase.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranorio.zyerp.BaseHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.library.entity.Purchase;
import com.dranorio.zyerp.allversion.ordesystem.web.initer.OnItemCommClick;
import com.dranorio.zyerp.databinding.ItemFragmentXuBinding;

import java.util.List;

public class Adapter_Purchase_Add extends RecyclerView.Adapter<BaseHolder> {

    private Context context;
    private List<Purchase> items;
    private OnItemCommClick onItemClick;

    public Adapter_Purchase_Add(Context context, List<Purchase> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_fragment_xu,
                parent,
                false);
        // The holder keeps the binding, so onBindViewHolder can get it back and cast it to the
        // generated ItemFragmentXuBinding type.
        return new BaseHolder<ViewDataBinding>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {

        ItemFragmentXuBinding binding = (ItemFragmentXuBinding) holder.getBinding();

        // The position is read once at bind time and captured by the click listener, so a tap
        // reports where the row was when it was last bound.
        setListener(binding, holder.getAdapterPosition());

        // Applies pending binding changes right away rather than on the next frame, so the row is
        // complete before it is shown.
        binding.executePendingBindings();
    }

    private void setListener(ItemFragmentXuBinding binding, int position) {
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap made before any listener is set is ignored.
                if (onItemClick != null) {
                    onItemClick.setOnItemClickListener(position);
                }
            }
        });
    }

    //_提供给外部的 onItemClick 方法
    public void setItemClickListener(OnItemCommClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
