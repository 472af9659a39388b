/* Stand-in for Firebase Realtime Database's @IgnoreExtraProperties (firebase-database is not served
 * by any registry): marks a class whose reads skip stored properties it lacks, which is what the
 * stand-in's DataSnapshot.getValue(Class) does for every class. */
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
