/*
 * Action0 that does nothing when called; it keeps the pop view reference but never reads it.
 */
package com.fendatix.changan.ui.view;

import rx.functions.Action0;

class InstantCarEmptyAction implements Action0
{
    final InstantCarPopView popView;

    InstantCarEmptyAction(InstantCarPopView view)
    {
        this.popView = view;
    }

    @Override
    public void call()
    {
    }
}
