/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.fendatix.changan.ui.activity.instant;

class OrderStatusSwitchMap {
}
