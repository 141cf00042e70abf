// Replaces IndexBar 1.0's BaseIndexPinyinBean: a row indexed by the pinyin of getTarget().
package com.mcxtzhang.indexlib.IndexBar.bean;

import com.mcxtzhang.indexlib.suspension.ISuspensionInterface;

/**
 * No isNeedToPinyin hook as in the library: every row is converted.
 */
public abstract class BaseIndexPinyinBean implements ISuspensionInterface {

    private String baseIndexTag;
    private String baseIndexPinyin;

    public abstract String getTarget();

    @Override
    public String getSuspensionTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }
}
