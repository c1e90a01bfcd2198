/*
 * Holds the data-binding variable id 0, named _all in the mapper.
 */
package com.fendatix.changan;

public class BindingIds {
    public final static int all = 0;
}
