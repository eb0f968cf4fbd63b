// Stand-in for DBFlow (not served by any registry): marks a database class; written for this project.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the class that names a database. Read only by DBFlow's annotation processor, whose output
 * (the *_Database class) this project writes by hand.
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface Database {

    String name() default "";

    int version();

    String generatedClassSeparator() default "_";
}
