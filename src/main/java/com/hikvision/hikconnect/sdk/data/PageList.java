package com.hikvision.hikconnect.sdk.data;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list that the server hands out in pages.
 */
public class PageList<T> {

    private List<T> result = new ArrayList<>();

    private int offset;

    private int total;

    /** The items of this page. */
    public List<T> getResult() {
        return result;
    }

    public void setResult(List<T> result) {
        this.result = result == null ? new ArrayList<T>() : result;
    }

    /** Where this page starts in the whole list. */
    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /** The size of the whole list, as the server counts it. */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
