package com.fendatix.changan.ui.activity.usermoney;

import j.d.a_2;

/**
 * call() does nothing and holds no state, so every instance behaves the same.
 */
final class EmptyAction implements a_2 {
    EmptyAction() {
    }

    @Override
    public void call() {
    }
}
