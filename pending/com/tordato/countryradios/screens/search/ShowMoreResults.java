/*
 * List entry for the "show more" row of one content type, compared by value: two instances with
 * contentType 2 are equal and both hash to 2.
 */
package com.tordato.countryradios.screens.search;

public final class ShowMoreResults implements SearchListItem {
    public final int contentType;

    public ShowMoreResults(int contentType) {
        this.contentType = contentType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowMoreResults)) {
            return false;
        }
        ShowMoreResults results = (ShowMoreResults) o;
        return this.contentType == results.contentType;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.contentType);
    }

    @Override
    public final String toString() {
        return android.support.v4.media.d.i(")", this.contentType, new StringBuilder("ShowMoreResults(contentType="));
    }
}
