/*
 * Carries one page's paging state as five independent fields, each written only by its own setter
 * and read back unchanged by its getter.
 */
package com.fendatix.changan.bean;

/**
 * Paging values kept exactly as set. Nothing here computes one value from another.
 */
public class PageBean {

    /**
     * count and total are separate fields, so setting one never changes the other.
     */
    private int count;
    /**
     * hasNextPage is stored, not derived from index, size and total. For example, total 45
     * with size 20 does not by itself make it true; it only reads what setHasNextPage stored.
     */
    private boolean hasNextPage;
    /**
     * No range is enforced: index and size accept zero or negative values as given, and nothing
     * relates count to size.
     */
    private int index;
    private int size;
    private int total;

    public int getCount() {
        return count;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public int getIndex() {
        return index;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
