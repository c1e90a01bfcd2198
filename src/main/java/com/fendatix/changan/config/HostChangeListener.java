/*
 * Callback that receives the previous host and the new host whenever the host changes.
 */
package com.fendatix.changan.config;

import com.fendatix.changan.bean.LongOrShortHostBean;

public interface HostChangeListener {
    void onHostChanged(LongOrShortHostBean oldHost, LongOrShortHostBean newHost);
}
