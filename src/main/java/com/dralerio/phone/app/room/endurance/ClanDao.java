/*
 * Declares ClanDao as an interface with no methods, so it defines no data access of its own.
 */
package com.dralerio.phone.app.room.endurance;

public interface ClanDao {
}
