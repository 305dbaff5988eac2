package com.garlano.mytuner.dataprovider.db.objects;

/**
 * An item of the catalogue (country, genre, state, chart, podcast) that lists can show.
 */
public interface EntityItem {
}
