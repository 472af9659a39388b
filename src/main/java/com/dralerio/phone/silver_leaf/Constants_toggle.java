/*
 * Declares an empty interface with no constants or methods.
 */
package com.dralerio.phone.silver_leaf;

public interface Constants_toggle {
}
