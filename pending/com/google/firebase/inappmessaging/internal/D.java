/*
 * One class serves as a callback for many unrelated listener and function interfaces. Each
 * instance pairs a target object with an integer kind, and each callback casts the target to the
 * type it needs and forwards to it. Callbacks that serve several kinds switch on the kind to pick
 * that type, so a kind that doesn't match its target throws ClassCastException when the callback
 * fires. The Task continuation turns a result Bundle into a token string or an IOException.
 * Nothing is shared between instances, and both fields are final.
 */
package com.google.firebase.inappmessaging.internal;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.vungle.ads.Q0;
import com.vungle.ads.c0;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

import net.pubnative.lite.sdk.DeviceInfo;
import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.TopicManager;
import net.pubnative.lite.sdk.api.RequestManager;
import net.pubnative.lite.sdk.contentinfo.AdFeedbackActivity;
import net.pubnative.lite.sdk.contentinfo.AdFeedbackView;
import net.pubnative.lite.sdk.db.DBManager;
import net.pubnative.lite.sdk.db.OnDatabaseResetListener;
import net.pubnative.lite.sdk.models.AdRequest;
import net.pubnative.lite.sdk.models.AdRequestFactory;
import net.pubnative.lite.sdk.mraid.MRAIDView;
import net.pubnative.lite.sdk.prefs.SessionImpressionPrefs;
import net.pubnative.lite.sdk.provider.TopicProvider;
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

/** Shared callback; {@link #b_3} selects the behaviour and {@link #c} is the object acted on. */
public final class D implements com.google.firebase.inject.a_2, io.reactivex.f, Continuation, OnCompleteListener, SuccessContinuation, com.google.android.datatransport.e, com.vungle.ads.internal.T, OnSuccessListener, HyBidAdvertisingId.Listener, OnDatabaseResetListener, TopicProvider.Callback, AdRequestFactory.Callback, MRAIDView.OnExpandCreativeFailListener, EventListener.Factory {
  /**
   * Callbacks that switch on this value read it as follows: 4 and 5 in onComplete, 14 and 19 in
   * onDatabaseReset, 17 in onExpandFailed, and 9 and 10 in onImpression. Every other value falls
   * to the default branch of each switch.
   */
  public final int b_3;
  /**
   * Each callback casts this target to the type it expects, so one instance must only be
   * registered where its target fits.
   */
  public final Object c;

  /**
   * Reads the token from the result Bundle, taking registration_id first and then unregistered. If
   * both are absent, the error entry decides which exception is thrown.
   */
  @Override
  public Object then(Task task) {
    try {
      // getResult throws a failed task's IOException as itself rather than wrapping it, so it
      // reaches the caller unchanged.
      Bundle result = (Bundle) task.getResult(IOException.class);
      if (result == null) {
        throw new IOException("SERVICE_NOT_AVAILABLE");
      }
      String token = result.getString("registration_id");
      if (token == null) {
        token = result.getString("unregistered");
        if (token == null) {
          String error = result.getString("error");
          // An RST error maps to INSTANCE_ID_RESET. Any other non-null error becomes the message
          // as-is, so error "TIMEOUT" throws IOException("TIMEOUT").
          if ("RST".equals(error)) {
            throw new IOException("INSTANCE_ID_RESET");
          } else if (error != null) {
            throw new IOException(error);
          } else {
            // With neither a token nor an error, the whole Bundle is logged with a stack trace and
            // reported as SERVICE_NOT_AVAILABLE.
            Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
            throw new IOException("SERVICE_NOT_AVAILABLE");
          }
        }
      }
      return token;
    } catch (Throwable undeclared) {
      // Continuation.then does not declare IOException, so rethrow passes the checked exception
      // through without wrapping.
      throw rethrow(undeclared);
    }
  }

  /**
   * Ignores its input and returns an already completed task holding the target.
   */
  @Override
  public Task then(Object config) {
    com.google.firebase.remoteconfig.internal.e fetchHandler = (com.google.firebase.remoteconfig.internal.e) this.c;
    return Tasks.forResult(fetchHandler);
  }



  public D(Object target, int kind) {
    this.b_3 = kind;
    this.c = target;
  }

  /**
   * Wraps the payload in an event with DEFAULT priority and sends it through the target, along
   * with a freshly built completion callback.
   */
  public void a(byte[] payload) {
    com.google.android.datatransport.a_2 event = new com.google.android.datatransport.a_2(null, payload, com.google.android.datatransport.d.DEFAULT, null);
    ((com.google.android.datatransport.runtime.q) (com.google.android.datatransport.f) this.c).a(event, new com.facebook.appevents.n(6));
  }

  /**
   * Turns the event into a string, logs it at debug level and returns it as bytes.
   */
  @Override
  public Object apply(Object object) {
    com.google.firebase.sessions.E sessionEvent = (com.google.firebase.sessions.E) object;
    String sessionJson = com.google.firebase.sessions.F.b.c(sessionEvent);
    Log.d("EventGDTLogger", "Session Event: ".concat(sessionJson));
    return sessionJson.getBytes(kotlin.text.a_2.a);
  }

  @Override
  public EventListener create(Call call) {
    return Util.a((EventListener) this.c, call);
  }

  /**
   * Once the provider resolves, its value replaces F.a, and from then on F's instanceof checks see
   * it and forward calls to it.
   */
  @Override
  public void e(com.google.firebase.inject.b provider) {
    F owner = (F) this.c;
    owner.a = provider.get();
  }

  /**
   * Only reads the target's b field, and getClass throws NullPointerException if that field is
   * null.
   */
  @Override
  public void k(io.reactivex.internal.operators.flowable.m pacedLocalComponent) {
    ((A) ((com.facebook.t) this.c).b).getClass();
  }

  /**
   * Kind 4 hands the target Intent to s.a. Kind 5 completes the target's b source with null, and
   * trySetResult ignores a source that is already complete instead of throwing. Any other kind
   * cancels the target future.
   */
  @Override
  public void onComplete(Task task) {
    switch (this.b_3) {
      case 4:
        Intent notificationIntent = (Intent) this.c;
        com.google.firebase.messaging.s.a(notificationIntent);
        break;
      case 5:
        com.google.firebase.messaging.u serviceStarter = (com.google.firebase.messaging.u) this.c;
        serviceStarter.b.trySetResult(null);
        break;
      default:
        Object future = (Object) this.c;
        ScheduledFuture scheduledFuture = (ScheduledFuture) future;
        // false lets a run already in progress finish and only stops runs that have not started.
        scheduledFuture.cancel(false);
        break;
    }
  }

  @Override
  public void onDatabaseReset() {
    // Kind 14 passes the Application to HyBid.c, kind 19 clears the DBManager table, and every
    // other kind clears the session impression preferences.
    int kind = this.b_3;
    switch (kind) {
      case 14:
        Application app = (Application) this.c;
        HyBid.c(app);
        break;
      case 19:
        DBManager dbManager = (DBManager) this.c;
        dbManager.nukeTable();
        break;
      default:
        SessionImpressionPrefs sessionImpressionPrefs = (SessionImpressionPrefs) this.c;
        sessionImpressionPrefs.nukePrefs();
        break;
    }
  }

  @Override
  public void onExpandFailed() {
    // Only kind 17 treats the target as the feedback activity; every other kind treats it as the
    // feedback view.
    int kind = this.b_3;
    if (kind != 17) {
      AdFeedbackView feedbackView = (AdFeedbackView) this.c;
      AdFeedbackView.a(feedbackView);
    } else {
      AdFeedbackActivity feedbackActivity = (AdFeedbackActivity) this.c;
      AdFeedbackActivity.a(feedbackActivity);
    }
  }

  @Override
  public void onHyBidAdvertisingIdFinish(String id, Boolean limitedTracking) {
    DeviceInfo deviceInfo = (DeviceInfo) this.c;
    DeviceInfo.a(deviceInfo, id, limitedTracking);
  }

  /**
   * Kinds 9 and 10 and the default each cast the target to a different owner type and pass the
   * view to that type's static handler.
   */
  @Override
  public void onImpression(View view) {
    int kind = this.b_3;
    switch (kind) {
      case 9:
        com.vungle.ads.z impressionOwner = (com.vungle.ads.z) this.c;
        com.vungle.ads.z.a(impressionOwner, view);
        break;
      case 10:
        c0 viewOwner = (c0) this.c;
        c0.d(viewOwner, view);
        break;
      default:
        Q0 adOwner = (Q0) this.c;
        Q0.a(adOwner, view);
        break;
    }
  }

  @Override
  public void onRequestCreated(AdRequest request) {
    RequestManager requestManager = (RequestManager) this.c;
    RequestManager.a(requestManager, request);
  }

  @Override
  public void onResult(List topics) {
    TopicManager topicManager = (TopicManager) this.c;
    TopicManager.a(topicManager, topics);
  }

  /**
   * The result is cast to AppSetIdInfo, so this listener must only be attached to a task producing
   * one.
   */
  @Override
  public void onSuccess(Object result) {
    com.vungle.ads.internal.platform.b appSetIdProvider = (com.vungle.ads.internal.platform.b) this.c;
    AppSetIdInfo appSetIdInfo = (AppSetIdInfo) result;
    com.vungle.ads.internal.platform.b.b(appSetIdProvider, appSetIdInfo);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is unchecked and erased, so the original Throwable is thrown unchanged. The return
    // type exists only so that callers can write throw rethrow(...).
    throw (T) thrown;
  }

}
