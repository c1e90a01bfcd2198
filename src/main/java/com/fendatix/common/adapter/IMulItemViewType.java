/*
 * BaseSuperAdapter asks this for each row; for list views, the types must run from 0 to
 * getViewTypeCount() - 1.
 */
package com.fendatix.common.adapter;

/**
 * Chooses a row's view type from its position and item, and the layout for each type.
 */
public interface IMulItemViewType<T> {
    int getViewTypeCount();

    int getItemViewType(int position, T t);

    int getLayoutId(int viewType);
}
