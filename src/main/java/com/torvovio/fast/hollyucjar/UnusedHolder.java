/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.torvovio.fast.hollyucjar;

class UnusedHolder {
}
