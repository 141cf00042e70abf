/*
 * Callback that reports a clicked list item by its position.
 */
package com.dranorio.zyerp.allversion.ordesystem.web.initer;

public interface OnItemCommClick {
    void setOnItemClickListener(int posotion);
}
