/*
 * Shows a three-level expandable checklist of menu permissions. Each entity's rule is read as
 * checked when nonzero, and a toggle sets it to 1 from 0 and to 0 from anything else. Rows with
 * children expand or collapse when tapped, and their checkbox writes its new state to all
 * descendants. Rows without children toggle only themselves. On every bind, a parent's rule is
 * worked out again from its descendants, and notifyDataSetChanged after each change makes the
 * parents bind again so they stay in step.
 */
package com.dranorio.zyerp.allversion.role;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dranorio.zyerp.R;

import java.util.List;

public class RoleAccountAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public RoleAccountAdapter(List<MultiItemEntity> data) {
        super(data);

        // Each entity's item type must be one of these constants, so the matching layout is
        // inflated and the cast in convert matches.
        addItemType(TYPE_LEVEL_0, R.layout.item_set_account_0);
        addItemType(TYPE_LEVEL_1, R.layout.item_set_account_1);
        addItemType(TYPE_LEVEL_2, R.layout.item_set_account_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {


        // The cast in each case assumes the entity class matches its view type.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:

                RoleAccountBean.DataBean DataBean = (RoleAccountBean.DataBean) item;
                helper
                        .setText(R.id.isac_name, DataBean.getName())
                        .setImageResource(R.id.isac_img,
                                DataBean.isExpanded() ? R.mipmap.jiantou_up_g : R.mipmap.jiantou_down_g)
                        .setChecked(R.id.isku_del, DataBean.getRule() == 0 ? false : true)
                        .addOnClickListener(R.id.isku_del);


                // A top-level node with no children behaves like a leaf. A View holds a single
                // click listener, so the listener set on isku_del below is the one that runs for
                // the checkbox.
                if (DataBean.getChildren().size() == 0) {

                    helper.setVisible(R.id.isac_img, false);

                    helper.itemView.setOnClickListener(v -> {

                        // This changes only this row, so no full refresh is needed.
                        DataBean.setRule(DataBean.getRule() == 0 ? 1 : 0);
                        helper.setChecked(R.id.isku_del, DataBean.getRule() == 0 ? false : true);

                    });

                    helper.getView(R.id.isku_del).setOnClickListener(v -> {

                        DataBean.setRule(DataBean.getRule() == 0 ? 1 : 0);
                        helper.setChecked(R.id.isku_del, DataBean.getRule() == 0 ? false : true);

                    });



                } else {
                    helper.setVisible(R.id.isac_img, true);
                    // The current adapter position is read at tap time, because expanding other
                    // nodes shifts positions after binding.
                    helper.itemView.setOnClickListener(v -> {
                        int pos = helper.getAdapterPosition();
                        if (DataBean.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    });


                    // Gives the checkbox a listener that cascades its state to every descendant.
                    setTwoThree(helper, DataBean);

                }

                // A parent's rule is set from its leaves on every bind. For example, with child A
                // holding leaves 0 and 1, and child B with no leaves and rule 0, the parent
                // becomes 1. If every leaf is 0, the parent becomes 0.
                if (DataBean.getChildren().size() > 0) {

                    if (isTwoThreeChecked(DataBean)) {

                        DataBean.setRule(1);

                        helper.setChecked(R.id.isku_del, DataBean.getRule() == 0 ? false : true);

                    } else {

                        DataBean.setRule(0);

                        helper.setChecked(R.id.isku_del, DataBean.getRule() == 0 ? false : true);
                    }

                }


                break;

            case TYPE_LEVEL_1:

                RoleAccountBean.DataBean.ChildrenBeanX ChildrenBeanX = (RoleAccountBean.DataBean.ChildrenBeanX) item;
                helper
                        .setText(R.id.isac_name, ChildrenBeanX.getName())
                        .setImageResource(R.id.isac_img,
                                ChildrenBeanX.isExpanded() ? R.mipmap.jiantou_up_g : R.mipmap.jiantou_down_g)
                        .setChecked(R.id.isku_del, ChildrenBeanX.getRule() == 0 ? false : true)
                        .addOnClickListener(R.id.isku_del);


                // A level-1 node with no children behaves like a leaf under its top-level parent.
                if (ChildrenBeanX.getChildren().size() == 0) {

                    helper.setVisible(R.id.isac_img, false);

                    helper.itemView.setOnClickListener(v -> {

                        ChildrenBeanX.setRule(ChildrenBeanX.getRule() == 0 ? 1 : 0);
                        helper.setChecked(R.id.isku_del, ChildrenBeanX.getRule() == 0 ? false : true);

                        // A full refresh makes the top-level row bind again, so its rule is worked
                        // out again and includes this change.
                        notifyDataSetChanged();

                    });


                    helper.getView(R.id.isku_del).setOnClickListener(v -> {

                        ChildrenBeanX.setRule(ChildrenBeanX.getRule() == 0 ? 1 : 0);
                        helper.setChecked(R.id.isku_del, ChildrenBeanX.getRule() == 0 ? false : true);

                        notifyDataSetChanged();

                    });


                } else {
                    helper.setVisible(R.id.isac_img, true);
                    helper.itemView.setOnClickListener(v -> {

                        int pos = helper.getAdapterPosition();

                        if (ChildrenBeanX.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    });

                    setThree(helper, ChildrenBeanX);

                }


                // A level-1 parent's rule follows its leaves: it is 1 if any leaf is 1, and 0
                // otherwise.
                if (ChildrenBeanX.getChildren().size() > 0) {

                    if (isThreeChecked(ChildrenBeanX)) {

                        ChildrenBeanX.setRule(1);

                        helper.setChecked(R.id.isku_del, ChildrenBeanX.getRule() == 0 ? false : true);
                    } else {

                        ChildrenBeanX.setRule(0);

                        helper.setChecked(R.id.isku_del, ChildrenBeanX.getRule() == 0 ? false : true);
                    }


                }


                break;

            case TYPE_LEVEL_2:

                RoleAccountBean.DataBean.ChildrenBeanX.ChildrenBean ChildrenBean = (RoleAccountBean.DataBean.ChildrenBeanX.ChildrenBean) item;
                helper
                        .setText(R.id.isac_name, ChildrenBean.getName())
                        .setChecked(R.id.isku_del, ChildrenBean.getRule() == 0 ? false : true);

                // Leaves toggle only themselves. The refresh then makes both ancestor rows bind
                // again and recompute their rules.
                helper.itemView.setOnClickListener(v -> {

                    ChildrenBean.setRule(ChildrenBean.getRule() == 0 ? 1 : 0);
                    helper.setChecked(R.id.isku_del, ChildrenBean.getRule() == 0 ? false : true);

                    notifyDataSetChanged();
                });
                break;
        }
    }

    /**
     * Flips the top-level rule and copies it to every level-1 child and every leaf below them. For
     * example, if the parent is 0, a tap sets the parent and all its descendants to 1. The refresh
     * that follows recomputes the parent from those leaves, so it stays 1.
     */
    private void setTwoThree(BaseViewHolder helper, RoleAccountBean.DataBean DataBean) {

        helper.getView(R.id.isku_del).setOnClickListener(v -> {

            DataBean.setRule(DataBean.getRule() == 0 ? 1 : 0);

            if (DataBean.getChildren().size() > 0) {

                for (int i = 0; i < DataBean.getChildren().size(); i++) {

                    DataBean.getChildren().get(i).setRule(DataBean.getRule());

                    if (DataBean.getChildren().get(i).getChildren().size() > 0) {

                        for (int j = 0; j < DataBean.getChildren().get(i).getChildren().size(); j++) {

                            DataBean.getChildren().get(i).getChildren().get(j).setRule(DataBean.getRule());


                        }
                    }
                }
            }


            notifyDataSetChanged();

        });
    }

    /**
     * Flips the level-1 rule and copies it to each non-null leaf, then refreshes so the top-level
     * row is computed again.
     */
    private void setThree(BaseViewHolder helper, RoleAccountBean.DataBean.ChildrenBeanX ChildrenBeanX) {

        helper.getView(R.id.isku_del).setOnClickListener(v -> {

            ChildrenBeanX.setRule(ChildrenBeanX.getRule() == 0 ? 1 : 0);

            if (ChildrenBeanX.getChildren().size() > 0) {

                for (RoleAccountBean.DataBean.ChildrenBeanX.ChildrenBean ChildrenBean : ChildrenBeanX.getChildren()) {

                    if (ChildrenBean != null)
                        ChildrenBean.setRule(ChildrenBeanX.getRule());
                }

            }
            notifyDataSetChanged();


        });

    }

    /**
     * Returns true as soon as a checked leaf is found. A level-1 child with leaves is judged only
     * by its leaves; one without leaves is judged by its own rule. A node with no children returns
     * false.
     */
    private boolean isTwoThreeChecked(RoleAccountBean.DataBean DataBean) {


        if (DataBean.getChildren().size() > 0) {

            for (int i = 0; i < DataBean.getChildren().size(); i++) {
                if (DataBean.getChildren().get(i).getChildren().size() > 0) {

                    for (int j = 0; j < DataBean.getChildren().get(i).getChildren().size(); j++) {
                        if (DataBean.getChildren().get(i).getChildren().get(j).getRule() == 1)
                            return true;
                    }
                } else {
                    if (DataBean.getChildren().get(i).getRule() == 1)
                        return true;
                }

            }

        } else {
            return false;
        }
        return false;

    }

    /**
     * Returns true when any leaf under this level-1 node has rule 1, and false when it has no
     * leaves.
     */
    private boolean isThreeChecked(RoleAccountBean.DataBean.ChildrenBeanX ChildrenBeanX) {

        if (ChildrenBeanX.getChildren().size() > 0) {

            for (int i = 0; i < ChildrenBeanX.getChildren().size(); i++) {
                if (ChildrenBeanX.getChildren().get(i).getRule() == 1)
                    return true;
            }

        } else {
            return false;
        }
        return false;

    }

    /**
     * These constants serve as view types in convert and as keys passed to addItemType.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;


}
