/*
 * Declares a package-private class with no fields, constructors or methods.
 */
package com.fendatix.changan.support;

class EmptyHolder {
}
