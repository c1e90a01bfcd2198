/*
 * Declares an empty package-private class with no members.
 */
package com.fendatix.changan.utils;

class EmptyUtils {
}
