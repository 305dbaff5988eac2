/*
 * Builds an Amazon AdRegistration slot group under the given name from a list of slots. Each
 * slot's UUID is added with the same fixed size. appKey is a shared static value that starts
 * empty.
 */
package com.garlano.coreprovider.ads.networks.amazon;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdSize;

import java.util.List;

public abstract class AmazonAdSlots {

    public static String appKey = "";

    /**
     * The list is cast without a check; a non-AmazonAdSlot element throws ClassCastException
     * during the loop, and an empty list returns a group with no slots.
     */
    public static AdRegistration.SlotGroup createSlotGroup(String slotGroupName, List list) {
        AdRegistration.SlotGroup slotGroup = new AdRegistration.SlotGroup(slotGroupName);
        // Every slot is registered with a 320x50 banner size.
        for (AmazonAdSlot adSlot : (List<AmazonAdSlot>) list) {
            slotGroup.addSlot(new DTBAdSize(320, 50, adSlot.slotUuid));
        }
        return slotGroup;
    }
}
