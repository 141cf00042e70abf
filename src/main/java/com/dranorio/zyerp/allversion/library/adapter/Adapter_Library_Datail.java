/*
 * Shows one row per DataBean in the DatailLibrary response: part name, spec, received count,
 * current quantity, returned count and a thumbnail. The minus and plus buttons call addAndSub,
 * which keeps the quantity between 0 and need_number and writes it back into the same items bean
 * the adapter holds, so a rebound row shows the stepped value. Rows whose back status reads "2"
 * hide the stepper and show the returned count instead.
 */
package com.dranorio.zyerp.allversion.library.adapter;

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
import com.dranorio.zyerp.allversion.library.entity.DatailLibrary;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.databinding.ItemFragmentXuBinding;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

public class Adapter_Library_Datail extends RecyclerView.Adapter<com.dranorio.zyerp.BaseHolder> {

    private Context context;
    private DatailLibrary items;

    public Adapter_Library_Datail(Context context, DatailLibrary items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public com.dranorio.zyerp.BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_fragment_xu, parent, false);
        return new com.dranorio.zyerp.BaseHolder(binding);
    }

    @Override
    public void onBindViewHolder(final com.dranorio.zyerp.BaseHolder holder, int position) {

        final ItemFragmentXuBinding binding = (ItemFragmentXuBinding) holder.getBinding();

        // Concatenating with "" turns a null field into the text "null" rather than throwing.
        binding.headName.setText("" + items.getData().get(position).getPart_name());
        binding.textGuige.setText("物料规格：" + items.getData().get(position).getPart_spec());
        binding.textMaterialTime.setText("领取数量：" + items.getData().get(position).getReceive_number());
        binding.fragmentTextCommNum.setText("" + items.getData().get(position).getQuantity());
        binding.textMaterialHuinum.setText("回库数量：" + items.getData().get(position).getNeed_number());

        // Comparing the concatenated text works whether the getter returns a number or a string; a
        // null status gives "null", so the stepper is shown.
        if ("2".equals("" + items.getData().get(position).getBack_status())) {
            binding.linearJiajian.setVisibility(View.GONE);
            binding.textMaterialHuinum.setVisibility(View.VISIBLE);
        } else {
            binding.linearJiajian.setVisibility(View.VISIBLE);
            binding.textMaterialHuinum.setVisibility(View.GONE);
        }


        // The raw "more" value is treated as a JSON array; wrapping it as {"data":[...]} lets it
        // parse straight into ImageUrlBean's data list.
        String data = items.getData().get(position).getMore();
        String imgdata = "{\"data\":" + data + "}";


        // Any failure here lands in the catch: malformed JSON, a null or empty list (get(0)
        // throws), or a null thumbnail object.
        try {
            ImageUrlBean imageUrlBean = GsonUtil.GsonToBean(imgdata, ImageUrlBean.class);

            // DiskCacheStrategy.NONE means the thumbnail is fetched again on each bind rather than
            // read from the disk cache.
            Glide.with(context)
                    .load(Constants.BASEURL_IMAGE + imageUrlBean.getData().get(0).getThumburl())
                    .placeholder(R.mipmap.no_image_2)
                    .error(R.mipmap.jiazaishibai)
                    .centerCrop()
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(binding.img);

        } catch (Exception e) {

            Glide.with(context)
                    .load(R.mipmap.no_image_2)
                    .placeholder(R.mipmap.no_image_2)
                    .error(R.mipmap.jiazaishibai)
                    .centerCrop()
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(binding.img);
        }


        // 立即执行绑定
        binding.executePendingBindings();

        // The position is read from the holder at click time, not the bound position, because
        // recycled rows can move after binding.
        binding.ivJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int num = addAndSub(0, holder.getAdapterPosition());
                // Only the text is updated here; the adapter is not notified because the stepped
                // value already lives in the bean.
                binding.fragmentTextCommNum.setText("" + num);

            }
        });


        binding.ivJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int num = addAndSub(1, holder.getAdapterPosition());
                binding.fragmentTextCommNum.setText("" + num);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null data list counts as zero rows.
        return items.getData() == null ? 0 : items.getData().size();
    }

    /**
     * i = 0 steps down and i = 1 steps up; any other value leaves the count unchanged but still
     * writes it back. With quantity 3 and need_number 3, a step up stays at 3 and a step down
     * gives 2. A null quantity counts as 0, so a step up gives 1 if need_number is at least 1.
     */
    public int addAndSub(int i, int position) {

        DatailLibrary.DataBean datailLibrary = items.getData().get(position);

        Integer integer = datailLibrary.getQuantity();
        int maxNum = datailLibrary.getNeed_number();
        int num = 0;
        if (integer != null) {
            num = integer;
        }

        switch (i) {
            case 0:
                if (num > 0) {
                    num--;
                }
                break;
            case 1:
                if (num < maxNum) {
                    num++;
                }
                break;
            default:
                break;

        }

        // Writing back into the shared bean is what makes the new quantity survive scrolling and
        // rebinding.
        items.getData().get(position).setQuantity(num);
        return num;
    }

}
