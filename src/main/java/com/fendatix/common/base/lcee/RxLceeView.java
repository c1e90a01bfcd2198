package com.fendatix.common.base.lcee;

import com.fendatix.common.base.lce.RxLceView;

import java.util.List;

/**
 * A screen that loads a list of M and shows loading, content, error or, when the list is empty,
 * its empty view.
 */
public interface RxLceeView<M> extends RxLceView<List<M>> {
}
