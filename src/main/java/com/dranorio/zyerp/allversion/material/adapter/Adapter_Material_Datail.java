/*
 * Shows the parts of one DataMaterial record in item_fragment_xu rows: name, specification, design
 * amount, and a quantity that plus and minus buttons change between 0 and the design amount.
 * addstatus decides whether the received amount is shown and whether the plus and minus controls
 * stay visible. Quantity changes are written back into the DataBean items, so the edits stay in
 * the DataMaterial object passed in.
 */
package com.dranorio.zyerp.allversion.material.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dranorio.zyerp.BaseHolder;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.allversion.material.entity.DataMaterial;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.databinding.ItemFragmentXuBinding;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

public class Adapter_Material_Datail extends RecyclerView.Adapter<BaseHolder> {

    private  DataMaterial items;
    private Context context;
    /**
     * Only "1" and "0" change visibility. "1" shows the received amount, and "0" also hides the
     * plus and minus controls.
     */
    private String addstatus;

    public Adapter_Material_Datail(Context context, DataMaterial items, String addstatus) {
        this.context = context;
        this.items = items;
        this.addstatus=addstatus;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_fragment_xu, parent, false);
        return new BaseHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        final ItemFragmentXuBinding binding = (ItemFragmentXuBinding) holder.getBinding();
        binding.headName.setText(items.getData().get(position).getPart_name()+"");
        binding.textGuige.setText("物料规格："+items.getData().get(position).getPart_spec());
        binding.textMaterialTime.setText("设计数量："+items.getData().get(position).getNeed_number());
        binding.fragmentTextCommNum.setText(items.getData().get(position).getQuantity()+"");
        if("1".equals(addstatus)){
            binding.linearNum.setVisibility(View.VISIBLE);
            binding.textMaterialTimenum.setText("领取数量："+items.getData().get(position).getReceive_number());
        }
        if("0".equals(addstatus)){
            binding.linearNum.setVisibility(View.VISIBLE);
            binding.textMaterialTimenum.setText("领取数量："+items.getData().get(position).getReceive_number());
            binding.linearJiajian.setVisibility(View.GONE);
        }
        // The more value is placed inside a JSON object under "data", so a raw array becomes
        // {"data":[...]} and can be parsed as ImageUrlBean. The first entry's thumbnail is loaded
        // after the BASEURL_IMAGE prefix.
        String  imgdata="{"+"\"data\":"+items.getData().get(position).getMore()+"}";
        try{
            ImageUrlBean  imageUrlBean= GsonUtil.GsonToBean(imgdata,ImageUrlBean.class);
            Glide.with(context)
                    .load(Constants.BASEURL_IMAGE+imageUrlBean.getData().get(0).getThumburl())
                    .placeholder(R.mipmap.no_image_2)
                    .error(R.mipmap.jiazaishibai)
                    .centerCrop()
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(binding.img);
        }catch (Exception e){
            // Any exception while parsing or reading the first entry, for example from an empty
            // list, shows the placeholder image instead.
            Glide.with(context)
                    .load(R.mipmap.no_image_2)
                    .placeholder(R.mipmap.no_image_2)
                    .error(R.mipmap.jiazaishibai)
                    .centerCrop()
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(binding.img);
        }

        binding.executePendingBindings();
        // Each listener reads the holder's current adapter position when clicked and displays the
        // clamped count returned by addAndSub.
        binding.ivJian.setOnClickListener(view -> {
            int num = addAndSub(0, holder.getAdapterPosition());
            binding.fragmentTextCommNum.setText(num + "");
        });
        binding.ivJia.setOnClickListener(view -> {
            int num = addAndSub(1, holder.getAdapterPosition());
            binding.fragmentTextCommNum.setText(num + "");
        });
    }

    int num = 0;

    @Override
    public int getItemCount() {
        // items itself must be non-null; only a null data list is treated as empty.
        return items.getData() == null ? 0 : items.getData().size();
    }


    /**
     * Type 0 decrements one part's quantity and type 1 increments it, clamped to 0 and
     * need_number. With quantity 3 and need_number 3, type 1 keeps 3 and type 0 gives 2. A null
     * quantity counts as 0, and any other type stores the current quantity back unchanged.
     */
    public int addAndSub(int type,int position) {
        int num = 0;
        DataMaterial.DataBean datailLibrary = items.getData().get(position);
        Integer integer = datailLibrary.getQuantity();
        int maxNum=datailLibrary.getNeed_number();
        if (integer != null) { // 私有属性，通过get方法获取
            num = integer;
        }
        switch (type) {
            case 0:
                if (num > 0)
                    num--;
                break;
            case 1:
                if (num < maxNum)
                    num++;
                break;
        }
        items.getData().get(position).setQuantity(num); // 私有属性，通过set方法重新赋值
        return num;
    }
}
