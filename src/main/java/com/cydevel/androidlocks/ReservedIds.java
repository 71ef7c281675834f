/*
 * Declares an empty final class with no fields or methods.
 */
package com.cydevel.androidlocks;

public final class ReservedIds {
}
