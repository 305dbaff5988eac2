/*
 * Two direction constants, TX and RX, with no fields or methods.
 */
package com.welnevo;

public enum Direction {
    TX,
    RX
}
// com.welnevo.Direction
