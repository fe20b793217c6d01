/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.jaltatix.lyft.di;

public abstract class DependencyBase {}
