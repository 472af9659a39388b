/*
 * A qualifier annotation that can tag a binding, to tell it apart from other bindings of the same
 * type.
 */
package com.dralerio.phone.utils.shared.database.di;

import javax.inject.Qualifier;

@Qualifier
public @interface LifelogDatabaseQualifier {
}
