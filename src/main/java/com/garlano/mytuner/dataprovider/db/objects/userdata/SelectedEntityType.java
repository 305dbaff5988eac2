/*
 * Kinds of entity a user selection can refer to, stored as index 0 or 1.
 */
package com.garlano.mytuner.dataprovider.db.objects.userdata;

public enum SelectedEntityType {
    RADIO,
    PODCAST;
}
