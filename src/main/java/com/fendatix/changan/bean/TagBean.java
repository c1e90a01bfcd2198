/*
 * A read-only id and name pair, where id reads 0 when unset.
 */
package com.fendatix.changan.bean;

/**
 * A tag of a test-drive review.
 */
public class TagBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
