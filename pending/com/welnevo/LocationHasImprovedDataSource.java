/*
 * Trigger source that fires once the device has moved far enough from where a trigger task last
 * saw it. It registers itself as a location listener on the repository while it holds a
 * SchedulerCoordinator, and it unregisters when that coordinator is cleared. Each location update
 * then calls notifyDataChanged. isTriggered measures the distance between the repository's current
 * location and the task's last location, then checks that distance against the configured one.
 */
package com.welnevo;

import android.location.Location;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class LocationHasImprovedDataSource extends BaseDataSource implements LocationUpdateListener {
    public SchedulerCoordinator latestData;
    public final com.criteo.publisher.csm.t locationValidator;
    public final TriggerType trigger;
    public final List triggers;

    public LocationHasImprovedDataSource(LocationRepository2 locationRepository2, com.criteo.publisher.csm.t validator) {
        super(locationRepository2);
        this.locationValidator = validator;
        this.trigger = TriggerType.LOCATION_HAS_IMPROVED_TRIGGER;
        this.triggers = Collections.singletonList(DeviceEvent.LOCATION_HAS_IMPROVED);
    }

    // Triggers once the device has moved at least the configured distance and the current location is valid
    @Override
    public final boolean isTriggered(TriggerTask triggerTask) {
        // Both the repository location and the task's last location must be non-null, since their
        // coordinates are read directly below.
        LocationData currentLocation = locationRepository.location;
        LocationData taskLocation = triggerTask.lastLocation;
        Object[] logArgs = new Object[1];
        com.criteo.publisher.csm.t validator = this.locationValidator;
        triggerTask.getName();
        Objects.toString(currentLocation);
        Objects.toString(taskLocation);
        Logger2.logDebug();
        float[] results = new float[1];
        // distanceBetween writes the distance in meters into results[0], so a one-element array is
        // enough for this use.
        Location.distanceBetween(taskLocation.latitude, taskLocation.longitude, currentLocation.latitude, currentLocation.longitude, results);
        float distance = results[0];
        androidx.work.impl.model.l holder = (androidx.work.impl.model.l) validator.b;
        // The required distance is read at each call from the ConfigRepository reached through the
        // validator's fields, so a config update applies on the next check.
        long requiredDistance = ((ConfigRepository) holder.d).config.locationConfig.distanceFreshnessInMeters;
        logArgs[0] = androidx.media3.exoplayer.mediacodec.t.j(new StringBuilder().append(triggerTask.getName()).append(" distanceChanged - ")
                .append(distance).append("m, distance required: "), requiredDistance, 'm');
        Logger2.log("LocationValidator", logArgs);
        // The long is widened to float for the comparison. Example: a move of 120.5 m against a
        // requirement of 100 goes on to the validity check, while 99.9 m returns false without
        // consulting it.
        if (distance >= requiredDistance) {
            LocationConfig locationConfig = ((ConfigRepository) holder.d).config.locationConfig;
            if (currentLocation.isValid((ConnectivityUtils) validator.c_3, locationConfig)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLatestData(SchedulerCoordinator schedulerCoordinator) {
        this.latestData = schedulerCoordinator;
        LocationRepository2 locationRepository2 = this.locationRepository;
        if (schedulerCoordinator == null) {
            boolean contains;
            synchronized (locationRepository2.listeners) {
                contains = locationRepository2.listeners.contains(this);
            }
            if (contains) {
                locationRepository2.removeListener(this);
                return;
            }
            return;
        }
        boolean contains;
        synchronized (locationRepository2.listeners) {
            contains = locationRepository2.listeners.contains(this);
        }
        if (contains) {
            return;
        }
        synchronized (locationRepository2.listeners) {
            locationRepository2.listeners.add(this);
        }
    }

    @Override
    public final SchedulerCoordinator getLatestData() {
        return this.latestData;
    }

    @Override
    public final TriggerType getTrigger() {
        return this.trigger;
    }

    @Override
    public final List getTriggers() {
        return this.triggers;
    }

    @Override
    public final void onDataUpdated(LocationData locationData) {
        Logger2.log("LocationHasImprovedDataSource", "Notify data source updated");
        notifyDataChanged();
    }
}
// com.welnevo.LocationHasImprovedDataSource
