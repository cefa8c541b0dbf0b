/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixbero.ixbero;

public class DataBindingInfo {
}
