/*
 * Declares an empty package-private class with no members of its own.
 */
package com.fendatix.changan.widget;

class EmptyMarker2 {
}
