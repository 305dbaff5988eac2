/*
 * A stateless StatusCodes implementation that only inherits the STATUS_NONE constant.
 */
package de.pellatec.truth;

public final class EmptyStatusCodes implements StatusCodes {
}
