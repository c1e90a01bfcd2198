/*
 * An empty package-private class with no members.
 */
package com.fendatix.changan.widget;

class EmptyMarker {

}
