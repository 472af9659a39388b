/*
 * Declares an empty plain class with no fields, methods or Room annotations.
 */
package com.dralerio.phone.app.room.sets;

public class SetEntity {
}
