/*
 * Eight shared Priority constants carry levels 1 to 8, each stored in PriorityBase; the public
 * constructor also allows other instances with any int level, so equal levels need not be the same
 * object.
 */
package com.garlano.mytunerlib.device;

public final class Priority extends PriorityBase {

    public static final Priority PRIORITY_8 = new Priority(8);

    public static final Priority PRIORITY_4 = new Priority(4);

    public static final Priority PRIORITY_6 = new Priority(6);

    public static final Priority PRIORITY_1 = new Priority(1);

    public static final Priority PRIORITY_2 = new Priority(2);

    public static final Priority PRIORITY_5 = new Priority(5);

    public static final Priority PRIORITY_3 = new Priority(3);

    public static final Priority PRIORITY_7 = new Priority(7);

    public Priority(int level) {
        super(level);
    }
}
