package com.fendatix.changan.ui.view;

import j.d.a_2;

class InstantCarEmptyAction implements a_2
{
    final InstantCarPopView popView;

    InstantCarEmptyAction(InstantCarPopView view)
    {
        this.popView = view;
    }

    /**
     * Does nothing when invoked.
     */
    @Override
    public void call()
    {
    }
}
