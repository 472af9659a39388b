/*
 * An empty public class that declares no fields, methods or constructors.
 */
package com.dralerio.phone;

public class DataBindingInfo {
}
