/*
 * Shows one flat list in which each menu's header row is followed by its dish rows, and lets the
 * user raise or lower a per-dish count held in the CheckShopCart. Positions map to data by walking
 * the menus in order. A menu whose block starts at offset k has its header at k and its n dishes
 * at k+1 to k+n. getItemViewType, getMenuByPosition, getDishByPosition and getMenuOfMenuByPosition
 * all repeat this walk. mItemCount is fixed in the constructor, so it matches the menu sizes as
 * they were at that moment. Add and remove clicks ask the cart first and refresh the row, and
 * notify the optional ShopCartImp, only when the cart reports a change.
 */
package com.dranorio.zyerp.easy.warehouse.partsput2.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.easy.warehouse.eleme.imp.ShopCartImp;
import com.dranorio.zyerp.easy.warehouse.eleme.model.Dish;
import com.dranorio.zyerp.easy.warehouse.eleme.model.DishMenu;
import com.dranorio.zyerp.easy.warehouse.partsput2.model.CheckShopCart;
import com.dranorio.zyerp.utils.GsonUtil;
import com.dranorio.zyerp.utils.upload.ImageUrlBean;

import java.util.ArrayList;
import java.util.Iterator;

public class CheckRightDishAdapter extends RecyclerView.Adapter {
    // 各种item type
    private final int MENU_TYPE = 0;
    private final int DISH_TYPE = 1;
    private final int HEAD_TYPE = 2;

    // 数据结构
    private ArrayList<DishMenu> mMenuList;
    /**
     * Total row count, one header per menu plus every dish; menus holding 2 and 3 dishes give
     * 2+2+3=7.
     */
    private int mItemCount;

    private Context mContext;
    private CheckShopCart shopCart;
    private ShopCartImp shopCartImp;

    private ImageUrlBean imgUrlBean;

    public CheckRightDishAdapter(Context context, ArrayList<DishMenu> menuList, CheckShopCart shopCart) {
        this.mContext = context;
        this.mMenuList = menuList;
        this.mItemCount = menuList.size();
        this.shopCart = shopCart;
        for (DishMenu menu : menuList) {
            mItemCount += menu.getDishList().size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With menus of 2 and 3 dishes the headers sit at 0 and 3, and positions 1, 2, 4, 5 and 6
        // are dishes.
        int itemcount = 0;
        for (DishMenu menu : mMenuList) {
            if (position == itemcount) {
                return MENU_TYPE; // 每个类别菜单的头是类别菜单
            }
            itemcount += (1 + menu.getDishList().size()); // 每个菜单加上对应的dishList的个数
        }
        // Any position that is not a header offset counts as a dish, including positions past the
        // last menu.
        return DISH_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;

        // Every type other than MENU_TYPE gets a dish holder.
        if (i == MENU_TYPE) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.right_menu_item, viewGroup, false);
            viewHolder = new MenuViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.check_right_dish_item, viewGroup, false);
            viewHolder = new DishViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (getItemViewType(position) == MENU_TYPE) {
            MenuViewHolder menuholder = (MenuViewHolder) viewHolder;
            if (menuholder != null) {
                menuholder.right_menu_title.setText(getMenuByPosition(position).getMenuName());
                menuholder.right_menu_layout.setContentDescription("" + position);
            }

        } else {

            final DishViewHolder dishholder = (DishViewHolder) viewHolder;

            if (dishholder != null) {
                final Dish dish = getDishByPosition(position);
                dishholder.right_dish_name_tv.setText(dish.getDishName());
                dishholder.right_dish_price_tv.setText(dish.getDishPrice() + "");
                dishholder.right_dish_layout.setContentDescription("" + position);
                dishholder.supplier.setText(dish.getSupplier());
                dishholder.inventory_count.setText(dish.getStork() + "");

                if(!StringUtils.isEmpty(dish.getMore())) {
                    try {
                        // The "more" value is wrapped as {"data": ...} so that it parses into
                        // ImageUrlBean, and the first entry's thumburl is appended to
                        // BASEURL_IMAGE. A parse error, or an empty list where get(0) throws,
                        // falls into the catch below and shows the failure image.
                        String imgdata = "{\"data\":" + dish.getMore() +"}";
                        imgUrlBean = GsonUtil.GsonToBean(imgdata,ImageUrlBean.class);
                        if (imgUrlBean !=null){
                            Glide.with(mContext)
                                    .load(Constants.BASEURL_IMAGE + imgUrlBean.getData().get(0).getThumburl())
                                    .error(R.mipmap.jiazaishibai)
                                    .centerCrop()
                                    .crossFade()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .into(dishholder.parts_img);
                        }else {
                            noImage(dishholder);
                        }
                    }catch (Exception e){
                        noImage(dishholder);
                    }

                }else {
                    // A dish with no "more" value shows the no-image picture.
                    Glide.with(mContext)
                            .load(R.mipmap.no_image_2)
                            .placeholder(R.mipmap.no_image_2)
                            .error(R.mipmap.jiazaishibai)
                            .centerCrop()
                            .crossFade()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(dishholder.parts_img);
                }

                //购物车部分
                int count = dish.getStork();
                if (shopCart.getShoppingSingleMap().containsKey(dish)){
                     count = shopCart.getShoppingSingleMap().get(dish);
                }

                // A count of zero or below hides the remove button and the count and switches to
                // the hb_sbw background.
                if (count <= 0) {
                    dishholder.right_dish_remove_iv.setVisibility(View.GONE);
                    dishholder.right_dish_account_tv.setVisibility(View.GONE);
                    dishholder.item.setBackground(mContext.getResources().getDrawable(R.drawable.hb_sbw));
                } else {
                    dishholder.right_dish_remove_iv.setVisibility(View.VISIBLE);
                    dishholder.right_dish_account_tv.setVisibility(View.VISIBLE);
                    dishholder.right_dish_account_tv.setText(count + "");
                    dishholder.item.setBackground(mContext.getResources().getDrawable(R.drawable.bg_item_color));
                }

                // The position is captured at bind time and used for both the row refresh and the
                // callback; the return value of addShoppingSingle decides whether anything
                // happens.
                dishholder.right_dish_add_iv.setOnClickListener(view -> {
                    if (shopCart.addShoppingSingle(dish)) {
                        notifyItemChanged(position);
                        if (shopCartImp != null) {
                            shopCartImp.add(view, position);
                        }
                    }
                });

                dishholder.right_dish_remove_iv.setOnClickListener(view -> {
                    if (shopCart.subShoppingSingle(dish)) {
                        notifyItemChanged(position);
                        if (shopCartImp != null) {
                            shopCartImp.remove(view, position);
                        }
                    }
                });
            }
        }

    }

    /**
     * Used when "more" cannot be turned into an image URL; it loads jiazaishibai directly.
     */
    private void noImage(DishViewHolder dishholder) {
        Glide.with(mContext)
                .load(R.mipmap.jiazaishibai)
                .placeholder(R.mipmap.no_image_2)
                .error(R.mipmap.jiazaishibai)
                .centerCrop()
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(dishholder.parts_img);
    }

    // 定义 MenuItem ViewHolder
    private class MenuViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout right_menu_layout;
        private TextView right_menu_title;

        public MenuViewHolder(View itemView) {
            super(itemView);
            right_menu_layout = (LinearLayout) itemView.findViewById(R.id.right_menu_item);
            right_menu_title = (TextView) itemView.findViewById(R.id.right_menu_tv);
        }
    }

    // 定义 DishItem ViewHolder
    private class DishViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout right_dish_layout;
        private TextView right_dish_name_tv, right_dish_price_tv, right_dish_account_tv, supplier, inventory_count;
        private ImageView  right_dish_add_iv, right_dish_remove_iv, parts_img;
        private LinearLayout item;

        public DishViewHolder(View itemView) {
            super(itemView);
            right_dish_name_tv = (TextView) itemView.findViewById(R.id.right_dish_name);
            right_dish_price_tv = (TextView) itemView.findViewById(R.id.right_dish_price);
            right_dish_layout = (LinearLayout) itemView.findViewById(R.id.right_dish_item);
            right_dish_remove_iv = (ImageView) itemView.findViewById(R.id.right_dish_remove);
            right_dish_add_iv = (ImageView) itemView.findViewById(R.id.right_dish_add);
            right_dish_account_tv = (TextView) itemView.findViewById(R.id.right_dish_account);
            parts_img = (ImageView) itemView.findViewById(R.id.parts_img);
            supplier = (TextView) itemView.findViewById(R.id.supplier);
            inventory_count = (TextView) itemView.findViewById(R.id.inventory_count);
            item = (LinearLayout) itemView.findViewById(R.id.right_dish_item);
        }
    }

    /**
     * Returns the menu only when position is exactly a header offset, otherwise null; with menus
     * of 2 and 3 dishes, position 3 gives the second menu and position 4 gives null.
     */
    public DishMenu getMenuByPosition(int position) {
        int itemcount = 0;
        for (DishMenu menu : mMenuList) {
            if (position == itemcount) {
                return menu;
            }
            itemcount += (1 + menu.getDishList().size());
        }
        return null;
    }

    /**
     * Subtracts each menu's block size until the remainder falls in 1..n. With sizes 2 and 3,
     * position 5 misses the first menu, becomes 5-3=2, and yields the second menu's dish at index
     * 1. Header positions reach 0 and return null.
     */
    public Dish getDishByPosition(int position) {
        for (DishMenu menu : mMenuList) {
            if (position > 0 && position <= menu.getDishList().size()) {
                return menu.getDishList().get(position - 1);
            }
            position -= (1 + menu.getDishList().size());
        }
        return null;
    }

    /**
     * Same walk as getDishByPosition but also accepts a remainder of 0, so it returns the owning
     * menu for header and dish rows alike; position 3 gives the second menu, and positions past
     * the end give null.
     */
    public DishMenu getMenuOfMenuByPosition(int position) {
        for (DishMenu menu : mMenuList) {
            if (position == 0 || position > 0 && position <= menu.getDishList().size()) {
                return menu;
            }

            position -= (1 + menu.getDishList().size());
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mItemCount;
    }

    public ShopCartImp getShopCartImp() {
        return shopCartImp;
    }

    /**
     * Optional listener; while it is null, add and remove only update the cart and the row.
     */
    public void setShopCartImp(ShopCartImp shopCartImp) {
        this.shopCartImp = shopCartImp;
    }

}
