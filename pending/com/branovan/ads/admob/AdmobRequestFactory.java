/*
 * Builds the AdRequest an adapter loads with, attaching the mediation extras of the incoming
 * configuration as a network extras bundle keyed by AdMobAdapter.class. A RequestConfiguration
 * builder is also filled from the child-directed, under-age and maximum content rating settings,
 * but only the AdRequest is returned. createAdRequest is static and needs no instance, while
 * getInstance hands out one shared factory created on first use.
 */
package com.branovan.ads.admob;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.mediation.MediationAdConfiguration;

/**
 * Factory for creating AdRequest objects; also holds a lazily created shared instance.
 */
public final class AdmobRequestFactory {

  public static AdmobRequestFactory instance;

  public static final Object lock = new Object();

  @NonNull
  public static AdRequest createAdRequest(
      @NonNull MediationAdConfiguration adConfiguration) {

    // The request configuration is built here but never applied.
    RequestConfiguration.Builder builder = new RequestConfiguration.Builder();

    builder.setTagForChildDirectedTreatment(adConfiguration.taggedForChildDirectedTreatment());
    builder.setTagForUnderAgeOfConsent(adConfiguration.taggedForUnderAgeTreatment());
    builder.setMaxAdContentRating(adConfiguration.getMaxAdContentRating());

    AdRequest.Builder adBuilder = new AdRequest.Builder();

    Bundle extras = adConfiguration.getMediationExtras();
    adBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

    return adBuilder.build();
  }

  @NonNull
  public static AdmobRequestFactory getInstance() {
    // The check and the creation run under the static lock, so concurrent first calls create one
    // factory and every later call returns that same object.
    synchronized (lock) {
      if (instance == null) {
        instance = new AdmobRequestFactory();
      }
    }
    return instance;
  }

}
