/*
 * Empty type with no fields or methods, used as a list element type.
 */
package com.dralerio.phone.home.summary;

public class EXP_Details
{
}
