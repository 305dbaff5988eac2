/*
 * Empty marker interface; TimingConfig implements it to tag configuration values.
 */
package de.pellatec.truth;

public interface ConfigMarker {}
