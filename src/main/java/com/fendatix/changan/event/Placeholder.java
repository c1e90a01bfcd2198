/*
 * Empty class with no fields or methods.
 */
package com.fendatix.changan.event;

public class Placeholder {
}
