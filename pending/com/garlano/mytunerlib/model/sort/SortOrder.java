/*
 * SortMode variant identified by an int, with four shared instances and a rank mapping for that
 * int.
 */
package com.garlano.mytunerlib.model.sort;

public final class SortOrder extends SortMode {
    public static final SortOrder ALPHABETICAL = new SortOrder(0);
    public static final SortOrder BY_DATE = new SortOrder(1);
    public static final SortOrder BY_POPULARITY = new SortOrder(2);
    public static final SortOrder BY_RATING = new SortOrder(3);
    public final int order;

    public SortOrder(int order) {
        super();
        this.order = order;
    }

    @Override
    public final int getSortRank() {
        switch (this.order) {
            case 0:
                return 2;
            case 1:
                return 1;
            case 2:
                return 0;
            default:
                return 3;
        }
    }
}
