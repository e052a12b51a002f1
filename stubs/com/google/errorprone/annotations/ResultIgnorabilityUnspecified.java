// Stand-in for Error Prone's ResultIgnorabilityUnspecified marker, which the project's copy of Play services'
// package-manager wrapper (app/packages/PackageHelper.java) puts on its methods. No served version of
// error_prone_annotations holds it. A marker for static checkers only: it changes nothing at run time.
package com.google.errorprone.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.TYPE, ElementType.PACKAGE})
public @interface ResultIgnorabilityUnspecified {}
