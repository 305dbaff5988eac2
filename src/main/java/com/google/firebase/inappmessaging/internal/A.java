/*
 * Declares an empty final class with no fields or methods.
 */
package com.google.firebase.inappmessaging.internal;

public final class A {}
