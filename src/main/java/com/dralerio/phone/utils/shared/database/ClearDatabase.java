/*
 * Abstraction for wiping stored data; implementations choose what clear() empties.
 */
package com.dralerio.phone.utils.shared.database;

public interface ClearDatabase {
    void clear();
}
