/*
 * A separately declared web screen whose behavior comes entirely from BaseWebActivity.
 */
package com.fendatix.changan.ui.activity.intelligent;

import com.fendatix.changan.ui.activity.BaseWebActivity;

public class IntelligentShareActivity extends BaseWebActivity {
}
