/*
 * Models a three-level tree: DataBean holds ChildrenBeanX rows, and each of those holds
 * ChildrenBean leaves. The two upper levels extend AbstractExpandableItem so an expandable
 * BaseRecyclerViewAdapterHelper adapter can fold them. Every level reports its item type from
 * RoleAccountAdapter. Each level's rule is writable, so ticks can be changed in place before the
 * tree is turned into text.
 */
package com.dranorio.zyerp.allversion.role;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Reply of roleAccountList: the menu tree of a role, three levels deep, rule 1 where the role has
 * the menu. Each node prints as "id#" when ticked, followed by its children, which is the text
 * RoleAccountActivity reads the ticked ids from.
 */
public class RoleAccountBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends AbstractExpandableItem<DataBean.ChildrenBeanX> implements MultiItemEntity {
        private int id;
        private String name;
        private int rule;
        private List<ChildrenBeanX> children;

        public String getName() {
            return name;
        }

        public int getRule() {
            return rule;
        }

        public void setRule(int rule) {
            this.rule = rule;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        @Override
        public int getItemType() {
            // TYPE_LEVEL_0 selects the top-level row kind in RoleAccountAdapter; getLevel below
            // gives the matching depth 0 for the expandable adapter.
            return RoleAccountAdapter.TYPE_LEVEL_0;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public String toString() {
            // Builds the text by string concatenation with the children list's own toString.
            // Example: a ticked node id 5 has one ticked child id 8, whose leaves are 12 (ticked)
            // and 13 (not). It prints as "5#[8#[12#, ]]". An unticked top node would print
            // "[8#[12#, ]]". A null children list adds the text "null".
            return (rule == 1 ? id + "#" : "") + children;
        }

        public static class ChildrenBeanX extends AbstractExpandableItem<ChildrenBeanX.ChildrenBean> implements MultiItemEntity {
            private int id;
            private String name;
            private int rule;
            private List<ChildrenBean> children;

            public String getName() {
                return name;
            }

            public int getRule() {
                return rule;
            }

            public void setRule(int rule) {
                this.rule = rule;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            @Override
            public int getItemType() {
                return RoleAccountAdapter.TYPE_LEVEL_1;
            }

            @Override
            public int getLevel() {
                return 1;
            }

            @Override
            public String toString() {
                // Same rule one level down. Its children are leaves, so the nesting ends at
                // ChildrenBean.toString.
                return (rule == 1 ? id + "#" : "") + children;
            }

            public static class ChildrenBean implements MultiItemEntity {
                private int id;
                private String name;
                private int rule;

                public String getName() {
                    return name;
                }

                public int getRule() {
                    return rule;
                }

                public void setRule(int rule) {
                    this.rule = rule;
                }

                @Override
                public int getItemType() {
                    return RoleAccountAdapter.TYPE_LEVEL_2;
                }

                @Override
                public String toString() {
                    // An unticked leaf prints as an empty string, leaving only its ", " separator
                    // in the parent's text.
                    return rule == 1 ? id + "#" : "";
                }
            }
        }
    }
}
