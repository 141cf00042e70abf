/*
 * Callback that receives a search string through OnSearch.
 */
package com.dranorio.zyerp.allversion.produce.list;

public interface SearchListListener {
    void OnSearch(String str);
}
