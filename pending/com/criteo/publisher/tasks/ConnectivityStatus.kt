/*
 * Combines many unrelated roles in one class whose four untyped fields change meaning with the
 * constructor used. Each method casts those fields to the types its matching constructor stored,
 * so calling a method on an instance built by another constructor fails at a cast. The roles are:
 * NetworkCapabilities queries behind an SDK-level check; a config download callback; tracking of
 * Glide engine resources through a map and a ReferenceQueue; turning Java reflection types into
 * Kotlin types, where transformType, computeClassType and transformArrayType call one another
 * recursively; a parent-chain lookup; ExoPlayer event forwarding after remapping window and
 * period; interstitial notification; a channel-fed consumer; ViewPager2 page actions; serial task
 * chaining; and a Retrofit callback. After construction, fields are reassigned only by
 * updateDispatchers, submit, submitTask and attachRecyclerView.
 */
package com.criteo.publisher.tasks

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.HandlerThread
import android.util.Pair
import android.view.View
import androidx.appcompat.app.N
import androidx.constraintlayout.core.parser.h
import androidx.core.view.f0
import androidx.datastore.core.s
import androidx.datastore.core.u
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.k
import androidx.work.impl.model.e
import com.android.billingclient.api.c
import com.bumptech.glide.load.engine.n
import com.obrazo.sdk.utils.ThreadPoolProvider
import com.obrazo.sdk.workers.SendVoiceCallWorker
import com.welnevo.B
import com.welnevo.J3
import com.welnevo.K0
import com.welnevo.L
import com.welnevo.T3
import com.welnevo.g0
import com.welnevo.i0
import com.welnevo.m2
import com.welnevo.q4
import com.welnevo.u3
import com.welnevo.v3
import com.welnevo.w3
import com.welnevo.x3
import com.criteo.publisher.CriteoInterstitial
import com.criteo.publisher.CriteoInterstitialAdListener
import com.criteo.publisher.adview.m
import com.criteo.publisher.logging.LogMessage
import com.google.android.exoplayer2.G
import com.google.android.exoplayer2.I
import com.google.android.exoplayer2.drm.j
import com.google.android.exoplayer2.source.A
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import de.pellatec.truth.F
import io.grpc.internal.O0
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.nio.charset.Charset
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.collections.y
import kotlin.reflect.jvm.internal.impl.descriptors.S
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.C
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.p_2
import kotlin.reflect.jvm.internal.impl.types.K
import kotlin.reflect.jvm.internal.impl.types.P
import kotlin.reflect.jvm.internal.impl.types.Q
import kotlin.reflect.jvm.internal.impl.types.Z
import kotlin.reflect.jvm.internal.impl.types.b0
import kotlin.reflect.jvm.internal.impl.types.z
import kotlinx.coroutines.D
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.k0
import kotlinx.coroutines.l0
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The capability and transport overrides near the end of the class all delegate to hasCapability
 * or hasTransport. The event overrides all go through updateDispatchers, and the two Retrofit
 * callbacks hand their result to a thread pool.
 */
class ConnectivityStatus : Callback<Any?>, B, K0, A, j {

  /**
   * Depending on the constructor, this holds a Handler, the config updater, a reference map, a
   * type-parameter resolver, the current tail Task, a weak listener reference, the current
   * media-source dispatcher, the backward page command or a HashSet. updateDispatchers and the
   * task-chaining methods replace it.
   */
  @JvmField
  var state: Any? = null

  /**
   * Depending on the constructor, this holds a measurement list, an SDK-info object, a
   * ReferenceQueue, a channel, a lock object, an executor, a DRM dispatcher or a BooleanArray.
   * attachRecyclerView and updateDispatchers overwrite it.
   */
  @JvmField
  var versionInfo: Any? = null

  /**
   * Every constructor assigns this field exactly once, and nothing reassigns it afterwards.
   * Despite its name, it can hold a HandlerThread, an executor, a coroutine scope, a parent
   * instance, a type-resolution context, a holder or a page command.
   */
  @JvmField
  val connectivityManager: Any?

  @JvmField
  var capabilities: Any? = null

  /**
   * Callback role: onResponse and onFailure quit the HandlerThread in connectivityManager. They
   * then pass the Handler in state and the list in versionInfo to the thread pool, together with
   * the outcome.
   */
  constructor(
    worker: SendVoiceCallWorker,
    handlerThread: HandlerThread,
    handler: Handler,
    measurements: List<*>
  ) {
    this.capabilities = worker
    this.connectivityManager = handlerThread
    this.state = handler
    this.versionInfo = measurements
  }

  /**
   * Stores the four values exactly as given. currentCapabilities, hasCapability, hasTransport, s()
   * and containsParameter all expect an instance built this way, and each casts the fields to its
   * own types.
   */
  constructor(
    connectivityManager: Any?,
    state: Any?,
    versionInfo: Any?,
    capabilities: Any?
  ) {
    this.connectivityManager = connectivityManager
    this.state = state
    this.versionInfo = versionInfo
    this.capabilities = capabilities
  }

  /**
   * versionInfo stays null here, and capabilities holds the UTF-8 charset.
   */
  constructor(source: g0, spec: e) {
    this.connectivityManager = source
    this.state = spec
    capabilities = Charset.forName("UTF-8")
  }

  /**
   * state keeps the updater that c(result) forwards successful or not-modified downloads to.
   */
  constructor(
    module: com.google.firebase.inappmessaging.display.internal.injection.modules.g,
    updater: J3,
    listener: L,
    adView: m
  ) {
    this.connectivityManager = module
    this.state = updater
    this.versionInfo = listener
    capabilities = com.android.billingclient.api.q(adView.b_3 as m)
  }

  /**
   * capabilities counts offered messages, starting at zero, and offer uses it to start the
   * consumer once. If the scope's context has an element under k0.b, a handler built from
   * onComplete and this instance is attached to it with k. Without such an element, nothing is
   * attached.
   */
  constructor(scope: D, onComplete: s, consumer: u) {
    this.connectivityManager = scope
    this.state = consumer
    versionInfo = com.android.billingclient.ktx.a_2.a(Int.MAX_VALUE, 0, 6)
    capabilities = AtomicInteger(0)
    // A scope whose context has no element under this key yields null, so the registration below
    // is skipped.
    val job = scope.coroutineContext.get(k0.b) as l0?
    job?.k(androidx.datastore.core.m(onComplete, this))
  }

  /**
   * Sets up the resource-tracking role: a private single-thread executor, a HashMap of active
   * references keyed by resource key, and the queue those references are built with. The work item
   * N(this, 20) is submitted at the end of construction.
   */
  constructor() {
    val service = Executors.newSingleThreadExecutor(com.bumptech.glide.load.engine.b())
    state = HashMap<Any?, Any?>()
    versionInfo = ReferenceQueue<Any?>()
    connectivityManager = service
    (connectivityManager as Executor).execute(N(this, 20))
  }

  /**
   * Sets up the type-conversion role. connectivityManager is the context whose c field supplies
   * the components, and state resolves type variables in computeClassType. The eraser value is
   * shared by versionInfo and the object wrapped in capabilities.
   */
  constructor(
    context: androidx.core.provider.d,
    typeParameterResolver: kotlin.reflect.jvm.internal.impl.load.java.lazy.e
  ) {
    this.connectivityManager = context
    this.state = typeParameterResolver
    val eraser = com.google.firebase.crashlytics.internal.stacktrace.a_2(7)
    versionInfo = eraser
    capabilities = com.google.firebase.messaging.m(eraser)
  }

  /**
   * Starts the chain that submit and submitTask extend, with an already completed Task holding
   * null. versionInfo is the lock that serializes extending the chain.
   */
  constructor(executor: Executor) {
    state = Tasks.forResult<Any?>(null)
    versionInfo = Any()
    capabilities = ThreadLocal<Any?>()
    this.connectivityManager = executor
    executor.execute(m2(this, 14))
  }

  /**
   * The listener is reached only through a WeakReference, so this object does not keep it strongly
   * reachable. capabilities is a logger created for this class.
   */
  constructor(
    interstitial: CriteoInterstitial?,
    listener: CriteoInterstitialAdListener?,
    executor: com.criteo.publisher.concurrent.c
  ) {
    val reference = WeakReference(listener)
    this.connectivityManager = interstitial
    state = reference
    this.versionInfo = executor
    capabilities = com.criteo.publisher.logging.h.a(ConnectivityStatus::class.java)
  }

  /**
   * The starting dispatchers come from the source list. updateDispatchers swaps them for
   * dispatchers bound to the holder's window and period.
   */
  constructor(sourceList: I, holder: G) {
    this.capabilities = sourceList
    state = sourceList.e
    versionInfo = sourceList.f
    this.connectivityManager = holder
  }

  /**
   * Both new arrays have source.a entries, all false. The caller's flags are kept separately in
   * state.
   */
  constructor(source: androidx.media3.exoplayer.source.g0, enabled: BooleanArray) {
    this.connectivityManager = source
    this.state = enabled
    val count = source.a
    versionInfo = BooleanArray(count)
    capabilities = BooleanArray(count)
  }

  /**
   * The forward page command goes in connectivityManager and the backward one in state.
   * updatePageActions attaches them to the pager's accessibility actions.
   */
  constructor(viewPager: ViewPager2) {
    this.capabilities = viewPager
    connectivityManager = com.google.firebase.platforminfo.c(this, 9)
    state = de.pellatec.truth.F(this, 10)
  }

  /**
   * connectivityManager is a fresh object, and state is an empty HashSet.
   */
  constructor(owner: O0) {
    this.capabilities = owner
    connectivityManager = Any()
    state = HashSet<Any?>()
  }

  /**
   * Only logs the progress value and changes no state.
   */
  override fun a(totalBytesDownloaded: Int) {
    q4.f("ConfigUpdater", "onDownloadProgress: totalBytesDownloaded - $totalBytesDownloaded")
  }

  /**
   * The first branch whose test matches wins. A w3 result has its bytes decoded with the charset
   * a_2.a and passed to updater.c, and the not-modified marker only calls updater.d. The
   * connection, unknown and endpoint errors are just logged, and a result matching no branch is
   * silently ignored.
   */
  override fun c(result: T3) {
    q4.f("ConfigUpdater", "onDownloadResult - ${result.javaClass.simpleName}")
    val updater = state as J3
    if (result is w3) {
      updater.c(String(result.n, kotlin.text.a_2.a))
    } else if (result == u3.o) {
      q4.f("ConfigUpdater", "Not modified. Update last config time.")
      updater.d()
    } else if (result == u3.n) {
      q4.g("ConfigUpdater", "Connection error. Do nothing")
    } else if (result is x3) {
      q4.d("ConfigUpdater", "Unknown error. Do nothing", result.n)
    } else if (result is v3) {
      q4.g(
        "ConfigUpdater",
        android.support.v4.media.d.i(". Do nothing", result.n, T3.t("Endpoint error "))
      )
    }
  }

  // On API 21 and 22 the first connected network is preferred; otherwise the active network is used.
  fun currentCapabilities(): NetworkCapabilities? {
    // Returns null without touching the manager unless state.t() is true, and also when the
    // manager is null.
    if ((state as c).t()) {
      val manager = connectivityManager as ConnectivityManager?
      if (manager != null) {
        val device = versionInfo as h
        val sdk = device.a
        // On SDK 21 or 22, the capabilities of the first connected network in allNetworks are
        // returned. If no network is connected, control falls through to the active-network check
        // below.
        if (sdk == 21 || sdk == 22) {
          for (network in manager.allNetworks) {
            val info = manager.getNetworkInfo(network)
            if (info != null && info.isConnected) {
              return manager.getNetworkCapabilities(network)
            }
          }
        }
        // The active network is consulted only when device.d() is true; otherwise the result is
        // null.
        if (device.d()) {
          return manager.getNetworkCapabilities(manager.activeNetwork)
        }
      }
    }
    return null
  }

  // Returns null below minSdk or when no capabilities are available.
  fun hasCapability(minSdk: Int, capability: Int): Boolean? {
    // The SDK level is checked before any query. For example, minSdk 23 on a device reporting 22
    // returns null immediately, so null means the answer is unknown, not false.
    if ((versionInfo as h).a < minSdk) {
      return null
    }
    // Null from currentCapabilities passes through, so the caller sees true or false only when
    // capabilities were actually read.
    return currentCapabilities()?.hasCapability(capability)
  }

  // Returns null below minSdk or when no capabilities are available.
  fun hasTransport(minSdk: Int, transport: Int): Boolean? {
    if ((versionInfo as h).a < minSdk) {
      return null
    }
    return currentCapabilities()?.hasTransport(transport)
  }

  /**
   * Runs under the instance lock, like the map access in releaseResource. A new reference built
   * with the ReferenceQueue in versionInfo replaces any earlier one stored for the same key.
   */
  @Synchronized
  fun trackResource(key: com.bumptech.glide.load.d, resource: com.bumptech.glide.load.engine.v) {
    val reference = com.bumptech.glide.load.engine.c(key, resource, versionInfo as ReferenceQueue<Any?>)
    val previous = (state as HashMap<Any?, Any?>).put(key, reference) as com.bumptech.glide.load.engine.c?
    if (previous != null) {
      previous.c = null
      previous.clear()
    }
  }

  /**
   * The map entry is removed under the lock before the checks, so it is dropped even when nothing
   * is handed on. The handoff happens only when reference.b is true and reference.c is non-null.
   */
  fun releaseResource(reference: com.bumptech.glide.load.engine.c) {
    val resource = synchronized(this) {
      (state as HashMap<Any?, Any?>).remove(reference.a)
      if (!reference.b) {
        return
      }
      reference.c ?: return
    }
    // The replacement resource is built outside the lock. It is then reported to the object in
    // capabilities under the original key, which is used both as the listener argument and as the
    // receiver of e.
    val engineResource = com.bumptech.glide.load.engine.v(
      resource, true, false, reference.a, capabilities as com.bumptech.glide.load.engine.u
    )
    (capabilities as n).e(reference.a, engineResource)
  }

  /**
   * Resolves the classifier to a type constructor, decides nullability, and then builds the type
   * arguments in one of three ways: raw, matched one-to-one, or filled with error types. Returns
   * null only when a type variable cannot be resolved.
   */
  fun computeClassType(
    javaType: p_2,
    attributes: kotlin.reflect.jvm.internal.impl.load.java.lazy.types.a_2,
    lowerBound: z?
  ): z? {
    val context = connectivityManager as androidx.core.provider.d
    // When a lower bound is given, its attributes are reused. Otherwise they are built from the
    // annotations on javaType.
    val typeAttributes = lowerBound?.u()
      ?: kotlin.reflect.jvm.internal.impl.types.c.t(
        kotlin.reflect.jvm.internal.impl.load.java.lazy.c(context, javaType, false)
      )
    // An unresolved classifier throws instead of returning null, unlike an unresolved type
    // variable.
    val classifier = javaType.b
      ?: throw UnsupportedOperationException("Type not found: ${javaType.a}")
    val usageKind = attributes.a
    val boundKind = attributes.b
    val isAnnotation = attributes.d
    val typeConstructor: K?
    if (classifier is kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.n) {
      val fqName = classifier.y()
      var descriptor: kotlin.reflect.jvm.internal.impl.descriptors.g?
      if (isAnnotation && fqName == kotlin.reflect.jvm.internal.impl.load.java.lazy.types.b.a) {
        val reflectionTypes = (context.c as kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2).p
        val property = kotlin.reflect.jvm.internal.impl.builtins.m.e[0]
        val name = kotlin.reflect.jvm.internal.impl.name.f.h(
          com.google.internal.firebase.inappmessaging.v1.sdkserving.q.f(property.name)
        )
        descriptor = (reflectionTypes.b.value as kotlin.reflect.jvm.internal.impl.resolve.scopes.n)
          .b(name, kotlin.reflect.jvm.internal.impl.incremental.components.b.FROM_REFLECTION)
          as? kotlin.reflect.jvm.internal.impl.descriptors.e
        if (descriptor == null) {
          val classId = kotlin.reflect.jvm.internal.impl.name.b(
            kotlin.reflect.jvm.internal.impl.builtins.o.i, name
          )
          descriptor = reflectionTypes.a.l(classId, Collections.singletonList(1))
        }
      } else {
        // Otherwise the name is mapped to a built-in class. A null result is handled by the class
        // finder further down.
        val builtIn = kotlin.reflect.jvm.internal.impl.builtins.jvm.e.a(
          fqName, (context.c as kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2).o.d()
        )
        descriptor = builtIn
        if (builtIn != null) {
          val readOnly = kotlin.reflect.jvm.internal.impl.builtins.jvm.d.k
          if (readOnly.containsKey(kotlin.reflect.jvm.internal.impl.resolve.d.g(builtIn))) {
            // A read-only collection becomes mutable unless the last argument forbids it
            var toMutable = true
            // With boundKind 3 or usageKind 1, the argument check is skipped and a read-only
            // collection is converted to its mutable counterpart.
            if (boundKind != 3 && usageKind != 1) {
              val lastArgument = kotlin.collections.m.g0(javaType.c())
                as kotlin.reflect.jvm.internal.impl.load.java.structure.c?
              val wildcard = lastArgument as? C
              // The mutable form is kept only for a bounded wildcard whose only upper bound is
              // Object, which is the shape of a lower-bounded wildcard. A missing argument, an
              // unbounded wildcard or any other upper bound keeps the read-only class.
              if (wildcard == null || wildcard.c() == null ||
                kotlin.collections.j.L(wildcard.a.upperBounds) != Any::class.java
              ) {
                toMutable = false
              } else {
                val mutableName = readOnly.get(kotlin.reflect.jvm.internal.impl.resolve.d.g(builtIn))
                  as kotlin.reflect.jvm.internal.impl.name.c?
                  ?: throw IllegalArgumentException("Given class $builtIn is not a read-only collection")
                val parameter = kotlin.collections.m.g0(
                  kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.d.e(builtIn)
                    .i(mutableName).o().parameters
                ) as S?
                if (parameter == null) {
                  toMutable = false
                } else {
                  val variance = parameter.x()
                  // Parameter variance 0 or 3 also keeps the read-only class.
                  if (variance == 0 || variance == 3) {
                    toMutable = false
                  }
                }
              }
            }
            if (toMutable) {
              val mutableName = readOnly.get(kotlin.reflect.jvm.internal.impl.resolve.d.g(builtIn))
                as kotlin.reflect.jvm.internal.impl.name.c?
                ?: throw IllegalArgumentException("Given class $builtIn is not a read-only collection")
              descriptor = kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.d.e(builtIn).i(mutableName)
            }
          }
        }
      }
      // Classes that are neither special nor built-in are looked up through the class finder from
      // context.c.
      if (descriptor == null) {
        val finder = (context.c as kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2).k.b
          as com.google.firebase.encoders.json.c
        descriptor = finder.h(classifier)
      }
      typeConstructor = descriptor?.o()
        ?: throw UnsupportedOperationException("Type not found: ${javaType.a}")
    } else {
      // Only the two classifier kinds handled here are accepted; any other kind throws.
      if (classifier !is kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.A) {
        throw IllegalStateException("Unknown classifier kind: $classifier")
      }
      // A type variable that the resolver in state cannot resolve leaves typeConstructor null, and
      // the method then returns null.
      typeConstructor = (state as kotlin.reflect.jvm.internal.impl.load.java.lazy.e).c(classifier)?.o()
    }
    if (typeConstructor == null) {
      return null
    }
    // Example: boundKind 2, not an annotation, usageKind 0 gives nullable. boundKind 3 always
    // gives non-null.
    val isNullable = if (boundKind == 3) false else !isAnnotation && usageKind != 1
    // When transformType passes a lower bound with the same constructor and the type is not raw,
    // the upper bound reuses it made nullable and skips rebuilding the arguments.
    if (lowerBound != null && lowerBound.F() == typeConstructor && !javaType.d() && isNullable) {
      return lowerBound.g0_3(true)
    }
    // A class reference written with no arguments against a constructor that has parameters counts
    // as raw. For example, a plain List against List<E> is raw.
    val isRaw = javaType.d() ||
      (javaType.c().isEmpty() && !(typeConstructor.parameters as Collection<*>).isEmpty())
    val parameters = typeConstructor.parameters
    val arguments: List<P>
    if (isRaw) {
      val projections = ArrayList<P>(kotlin.collections.o.E(parameters, 10))
      arguments = projections
      for (parameter in parameters) {
        val projection: P
        // For each parameter, the check decides between a star projection and a projection of an
        // erased type built from this instance and the parameter.
        if (com.google.common.util.concurrent.c.p(parameter, null, attributes.e)) {
          projection = Z.l(parameter, attributes)
        } else {
          val storage = (context.c as kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2).a
          val erasedType = kotlin.reflect.jvm.internal.impl.types.x(
            storage,
            com.garlano.ituner.r(this, parameter, attributes, typeConstructor, javaType, 1)
          )
          val erasureAttributes = kotlin.reflect.jvm.internal.impl.load.java.lazy.types.a_2.a(
            attributes, 0, javaType.d(), null, null, 59
          )
          projection = com.google.firebase.crashlytics.internal.stacktrace.a_2.c(
            parameter, erasureAttributes, erasedType
          )
        }
        projections.add(projection)
      }
    } else if (parameters.size == javaType.c().size) {
      val indexed = kotlin.collections.m.E0(javaType.c())
      val projections = ArrayList<P>(kotlin.collections.o.E(indexed, 10))
      for (item in indexed) {
        val indexedArgument = item as y
        val argument = indexedArgument.b as kotlin.reflect.jvm.internal.impl.load.java.structure.c
        val parameter = parameters[indexedArgument.a] as S
        val argumentAttributes = com.google.firebase.b.y(2, false, false, null, 7)
        val projection: P
        if (argument is C) {
          val bound = argument.c()
          // With Java wildcards, an upper bound other than Object gives 3, as in an
          // extends-bounded wildcard. The Object upper bound of a super-bounded wildcard gives 2.
          val boundVariance =
            if (kotlin.collections.j.L(argument.a.upperBounds) != Any::class.java) 3 else 2
          // The bound is kept when the parameter variance is 1 or equals the wildcard's variance.
          // Otherwise a star projection is used.
          if (bound != null && (parameter.x() == 1 || boundVariance == parameter.x())) {
            if (argument.c() == null) {
              throw IllegalArgumentException("Nullability annotations on unbounded wildcards aren't supported")
            }
            var nullabilityAnnotation: kotlin.reflect.jvm.internal.impl.descriptors.annotations.b? = null
            val annotations = kotlin.reflect.jvm.internal.impl.load.java.lazy.c(context, argument, false).iterator()
            while (annotations.hasNext()) {
              val annotation = annotations.next() as kotlin.reflect.jvm.internal.impl.descriptors.annotations.b
              // Only the first annotation found in the nullability set q.b is carried over to the
              // bound type.
              if (annotation.c() in kotlin.reflect.jvm.internal.impl.load.java.q.b) {
                nullabilityAnnotation = annotation
                break
              }
            }
            var boundType = transformType(bound, com.google.firebase.b.y(2, false, false, null, 7))
            if (nullabilityAnnotation != null) {
              // The annotation is appended to the bound type's own annotations. An empty result
              // uses the empty annotations value g.a.
              val merged = kotlin.collections.m.l0(boundType.annotations, nullabilityAnnotation)
              boundType = com.google.common.util.concurrent.c.v(
                boundType,
                if (merged.isEmpty()) kotlin.reflect.jvm.internal.impl.descriptors.annotations.g.a
                else kotlin.reflect.jvm.internal.impl.descriptors.annotations.i(merged, 0)
              )
            }
            projection = com.google.common.util.concurrent.c.g(boundType, boundVariance, parameter)
          } else {
            projection = Z.l(parameter, argumentAttributes)
          }
        } else {
          // An argument that is not a wildcard becomes a projection with variance 1 of its
          // converted type.
          projection = Q(1, transformType(argument, argumentAttributes))
        }
        projections.add(projection)
      }
      arguments = kotlin.collections.m.A0(projections)
    } else {
      val projections = ArrayList<P>(kotlin.collections.o.E(parameters, 10))
      for (parameter in parameters) {
        val descriptor = parameter as kotlin.reflect.jvm.internal.impl.descriptors.j
        val errorType = kotlin.reflect.jvm.internal.impl.types.error.j.b(
          kotlin.reflect.jvm.internal.impl.types.error.i.MISSED_TYPE_ARGUMENT_FOR_TYPE_PARAMETER,
          descriptor.name.e()
        )
        projections.add(Q(1, errorType))
      }
      arguments = kotlin.collections.m.A0(projections)
    }
    return kotlin.reflect.jvm.internal.impl.types.d.r(arguments, typeAttributes, typeConstructor, isNullable)
  }

  // Checks this scope and its parent scopes for the given parameter.
  fun containsParameter(parameter: kotlin.reflect.jvm.internal.impl.descriptors.Q): Boolean {
    // Returns true as soon as this scope or any ancestor reached through connectivityManager holds
    // the parameter. It returns false when the chain ends at a null parent.
    if ((state as kotlin.reflect.jvm.internal.impl.descriptors.Q?) != parameter) {
      val parent = connectivityManager as ConnectivityStatus?
      if (parent == null || !parent.containsParameter(parameter)) {
        return false
      }
    }
    return true
  }

  // Maps the period to this holder and refreshes the dispatchers when window or period changed.
  fun updateDispatchers(windowIndex: Int, mediaPeriodId: com.google.android.exoplayer2.source.u?): Boolean {
    // Returns false, so the caller drops the event, when the period id's d value matches no entry
    // in holder.c. A null period id passes through as null.
    val holder = connectivityManager as G
    var childPeriodId: com.google.android.exoplayer2.source.u? = null
    if (mediaPeriodId != null) {
      for (index in 0 until holder.c.size) {
        if ((holder.c[index] as com.google.android.exoplayer2.source.u).d == mediaPeriodId.d) {
          // The child period id is derived from the original, with its a value paired with
          // holder.b.
          childPeriodId = mediaPeriodId.b(Pair.create(holder.b, mediaPeriodId.a))
          break
        }
      }
      if (childPeriodId == null) {
        return false
      }
    }
    // The window index is shifted by the holder's offset. For example, window 2 with holder.d 5
    // becomes 7.
    val childWindowIndex = windowIndex + holder.d
    val sourceDispatcher = state as com.google.android.exoplayer2.source.z
    val sourceList = capabilities as I
    // A dispatcher is rebuilt only when its window or period differs from the mapped values, so
    // repeated events for the same window and period reuse the existing ones.
    if (sourceDispatcher.a != childWindowIndex ||
      !com.google.android.exoplayer2.util.q.a(sourceDispatcher.b, childPeriodId)
    ) {
      state = com.google.android.exoplayer2.source.z(sourceList.e.c, childWindowIndex, childPeriodId, 0L)
    }
    val drmDispatcher = versionInfo as com.google.android.exoplayer2.drm.i
    if (drmDispatcher.a != childWindowIndex ||
      !com.google.android.exoplayer2.util.q.a(drmDispatcher.b, childPeriodId)
    ) {
      versionInfo = com.google.android.exoplayer2.drm.i(sourceList.f.c, childWindowIndex, childPeriodId)
    }
    return true
  }

  /**
   * Event 1 logs a loaded message and events 2 and 3 log a failed message; other values log
   * nothing. Every event is then posted to the executor in versionInfo.
   */
  fun notifyListener(event: Int) {
    val logger = capabilities as com.criteo.publisher.logging.g
    val interstitial = connectivityManager as CriteoInterstitial?
    if (event == 1) {
      logger.c(
        LogMessage(
          0,
          "Interstitial(" + (if (interstitial != null) com.criteo.publisher.r.a(interstitial) else null) +
            ") is loaded",
          null, null, 13, null
        )
      )
    } else if (event == 2 || event == 3) {
      logger.c(
        LogMessage(
          0,
          "Interstitial(" + (if (interstitial != null) com.criteo.publisher.r.a(interstitial) else null) +
            ") failed to load",
          null, null, 13, null
        )
      )
    }
    (versionInfo as com.criteo.publisher.concurrent.c).a(com.criteo.publisher.tasks.b(this, event))
  }

  /**
   * A closed-channel result m rethrows the stored cause, or a ClosedSendChannelException when
   * there is none. A result of type n fails the check with an IllegalStateException.
   */
  fun offer(message: androidx.datastore.core.q) {
    val result = (versionInfo as kotlinx.coroutines.channels.g).n(message)
    if (result is kotlinx.coroutines.channels.m) {
      throw kotlinx.coroutines.channels.o.a(result)
        ?: ClosedSendChannelException("Channel was closed normally")
    }
    check(result !is kotlinx.coroutines.channels.n)
    // The first queued message starts the consumer
    if ((capabilities as AtomicInteger).getAndIncrement() == 0) {
      kotlinx.coroutines.E.A(
        connectivityManager as D, null, 0, androidx.datastore.core.n(this, null), 3
      )
    }
  }

  fun attachRecyclerView(recyclerView: k) {
    // A value of 2 removes the inner view from accessibility. An automatic setting of 0 on the
    // pager is then raised to 1, so the pager itself is exposed.
    recyclerView.importantForAccessibility = 2
    versionInfo = androidx.viewpager2.widget.d(this, 1)
    val viewPager: View = capabilities as ViewPager2
    if (viewPager.importantForAccessibility == 0) {
      viewPager.importantForAccessibility = 1
    }
  }

  /**
   * The lock in versionInfo orders concurrent callers. Each callable runs on the executor after
   * the previous tail completes, and the new tail is this task continued with i0(28). Callers
   * receive the task itself, not the tail.
   */
  fun submit(callable: Callable<*>): Task<*> {
    synchronized(versionInfo as Any) {
      val task = (state as Task<Any?>).continueWith(connectivityManager as Executor, com.facebook.t(callable))
      state = task.continueWith(connectivityManager as Executor, i0(28))
      return task
    }
  }

  /**
   * Like submit, but the callable produces a Task through continueWithTask, so the next submission
   * also waits for that inner task.
   */
  fun submitTask(callable: Callable<*>): Task<*> {
    synchronized(versionInfo as Any) {
      val task = (state as Task<Any?>).continueWithTask(connectivityManager as Executor, com.facebook.t(callable))
      state = task.continueWith(connectivityManager as Executor, i0(28))
      return task
    }
  }

  /**
   * A primitive component gives the matching primitive array type; a void or object component
   * takes the general path. In an annotation context the result is a single type; otherwise it is
   * flexible between a non-null and a nullable form.
   */
  fun transformArrayType(
    arrayType: kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.h,
    attributes: kotlin.reflect.jvm.internal.impl.load.java.lazy.types.a_2,
    isVararg: Boolean
  ): b0 {
    val component = arrayType.b
    val primitive = component as? kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.x
    val primitiveType: kotlin.reflect.jvm.internal.impl.builtins.k? =
      if (primitive != null && primitive.a != Void.TYPE) {
        kotlin.reflect.jvm.internal.impl.resolve.jvm.c.b(primitive.a.name).f()
      } else {
        null
      }
    val context = connectivityManager as androidx.core.provider.d
    val annotations = kotlin.reflect.jvm.internal.impl.load.java.lazy.c(context, arrayType, true)
    val components = context.c as kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2
    val isAnnotation = attributes.d
    if (primitiveType != null) {
      val arrayOfPrimitive = components.o.d().q(primitiveType)
      val annotated = com.google.common.util.concurrent.c.v(
        arrayOfPrimitive,
        kotlin.reflect.jvm.internal.impl.descriptors.annotations.i(
          arrayOf<kotlin.reflect.jvm.internal.impl.descriptors.annotations.h>(
            arrayOfPrimitive.annotations, annotations
          )
        )
      ) as z
      return if (!isAnnotation) {
        kotlin.reflect.jvm.internal.impl.types.d.j(annotated, annotated.g0_3(true))
      } else {
        annotated
      }
    }
    val componentType = transformType(component, com.google.firebase.b.y(2, isAnnotation, false, null, 6))
    if (isAnnotation) {
      // A vararg in an annotation context uses variance 3; any other annotation array uses 1.
      val variance = if (isVararg) 3 else 1
      return components.o.d().g(variance, componentType, annotations)
    }
    // Outside annotations, the lower bound uses variance 1 and the upper bound uses variance 3
    // made nullable.
    return kotlin.reflect.jvm.internal.impl.types.d.j(
      components.o.d().g(1, componentType, annotations),
      components.o.d().g(3, componentType, annotations).g0_3(true)
    )
  }

  /**
   * Dispatches on the kind of Java type: primitive, class reference, array, or wildcard. Null maps
   * to the m() type from context.c, and any other kind throws.
   */
  fun transformType(
    javaType: kotlin.reflect.jvm.internal.impl.load.java.structure.c?,
    attributes: kotlin.reflect.jvm.internal.impl.load.java.lazy.types.a_2
  ): kotlin.reflect.jvm.internal.impl.types.v {
    val context = connectivityManager as androidx.core.provider.d
    val result: kotlin.reflect.jvm.internal.impl.types.v
    if (javaType is kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.x) {
      var primitiveType: kotlin.reflect.jvm.internal.impl.builtins.k? = null
      val type = javaType.a
      // Void.TYPE leaves primitiveType null, so void maps to the w() type.
      if (type != Void.TYPE) {
        primitiveType = kotlin.reflect.jvm.internal.impl.resolve.jvm.c.b(type.name).f()
      }
      result = if (primitiveType != null) {
        (context.c as kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2).o.d().s(primitiveType)
      } else {
        (context.c as kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2).o.d().w()
      }
    } else if (javaType is p_2) {
      // Example: not an annotation and usageKind 0 gives a flexible type, while usageKind 1 or an
      // annotation context gives a single type.
      val isFlexible = !attributes.d && attributes.a != 1
      val isRaw = javaType.d()
      val errorKind = kotlin.reflect.jvm.internal.impl.types.error.i.UNRESOLVED_JAVA_CLASS
      val reflectType = javaType.a
      if (!isRaw && !isFlexible) {
        result = computeClassType(javaType, attributes, null)
          ?: kotlin.reflect.jvm.internal.impl.types.error.j.b(errorKind, reflectType.toString())
      } else {
        // The lower bound is built with attributes.b(3) and the upper with attributes.b(2). The
        // upper gets the lower passed in, so computeClassType can reuse it. A null for either
        // bound yields an unresolved-class error type.
        val lower = computeClassType(javaType, attributes.b(3), null)
        if (lower == null) {
          result = kotlin.reflect.jvm.internal.impl.types.error.j.b(errorKind, reflectType.toString())
        } else {
          val upper = computeClassType(javaType, attributes.b(2), lower)
          result = if (upper == null) {
            kotlin.reflect.jvm.internal.impl.types.error.j.b(errorKind, reflectType.toString())
          } else if (isRaw) {
            kotlin.reflect.jvm.internal.impl.load.java.lazy.types.e(lower, upper)
          } else {
            kotlin.reflect.jvm.internal.impl.types.d.j(lower, upper)
          }
        }
      }
    } else if (javaType is kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.h) {
      result = transformArrayType(javaType, attributes, false)
    } else if (javaType is C) {
      // A bounded wildcard converts to its bound, and an unbounded one converts to the m() type.
      val bound = javaType.c()
      result = if (bound != null) {
        transformType(bound, attributes)
      } else {
        (context.c as kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2).o.d().m()
      }
    } else {
      if (javaType != null) {
        throw UnsupportedOperationException("Unsupported type: $javaType")
      }
      result = (context.c as kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2).o.d().m()
    }
    return result
  }

  /**
   * All four page actions are cleared first, so stale ones never remain. The method then returns
   * with nothing added when there is no adapter, no items, or viewPager.t is false.
   */
  fun updatePageActions() {
    var previousAction = android.R.id.accessibilityActionPageLeft
    val viewPager = capabilities as ViewPager2
    f0.k(android.R.id.accessibilityActionPageLeft, viewPager)
    f0.h(0, viewPager)
    f0.k(android.R.id.accessibilityActionPageRight, viewPager)
    f0.h(0, viewPager)
    f0.k(android.R.id.accessibilityActionPageUp, viewPager)
    f0.h(0, viewPager)
    f0.k(android.R.id.accessibilityActionPageDown, viewPager)
    f0.h(0, viewPager)
    val adapter = viewPager.adapter ?: return
    val itemCount = adapter.itemCount
    if (itemCount == 0) {
      return
    }
    if (!viewPager.t) {
      return
    }
    val orientation = viewPager.orientation
    val backwardCommand = state as F
    val forwardCommand = connectivityManager as com.google.firebase.platforminfo.c
    // Orientation 0 is horizontal. When G() returns 1, the left and right actions are swapped.
    if (orientation == 0) {
      val isRtl = com.google.android.exoplayer2.G() == 1
      val nextAction =
        if (isRtl) android.R.id.accessibilityActionPageLeft else android.R.id.accessibilityActionPageRight
      if (isRtl) {
        previousAction = android.R.id.accessibilityActionPageRight
      }
      // Example: with 3 items, page 0 gets only the forward action, page 2 only the backward
      // action, and page 1 both.
      if (viewPager.f < itemCount - 1) {
        f0.l(viewPager, androidx.core.view.accessibility.d(nextAction), forwardCommand)
      }
      if (viewPager.f > 0) {
        f0.l(viewPager, androidx.core.view.accessibility.d(previousAction), backwardCommand)
      }
    } else {
      if (viewPager.f < itemCount - 1) {
        f0.l(
          viewPager,
          androidx.core.view.accessibility.d(android.R.id.accessibilityActionPageDown),
          forwardCommand
        )
      }
      if (viewPager.f > 0) {
        f0.l(
          viewPager,
          androidx.core.view.accessibility.d(android.R.id.accessibilityActionPageUp),
          backwardCommand
        )
      }
    }
  }

  /**
   * Each capability override passes a minimum SDK level and a capability constant to
   * hasCapability. It returns null below that level or when no capabilities are available.
   */
  override fun b(): Boolean? = hasCapability(21, 10)

  override fun a(): Boolean? = hasCapability(21, 7)

  override fun c(): Boolean? = hasCapability(21, 9)

  override fun K(): Boolean? = hasCapability(21, 12)

  override fun i(): Boolean? = hasCapability(21, 14)

  override fun t(): Boolean? = hasCapability(21, 15)

  override fun E(): Boolean? = hasCapability(21, 11)

  override fun F(): Boolean? = hasCapability(21, 13)

  override fun d(): Boolean? = hasCapability(23, 16)

  override fun k(): Boolean? = hasCapability(23, 17)

  override fun z(): Boolean? = hasCapability(28, 20)

  override fun D(): Boolean? = hasCapability(28, 19)

  override fun n(): Boolean? = hasCapability(28, 18)

  override fun w(): Boolean? = hasCapability(28, 21)

  override fun B(): Boolean? = hasCapability(21, 8)

  override fun A(): Boolean? = hasCapability(31, 29)

  override fun x(): Boolean? = hasCapability(31, 32)

  override fun f(): Boolean? = hasCapability(21, 5)

  override fun o(): Boolean? = hasCapability(21, 3)

  override fun p(): Boolean? = hasCapability(21, 2)

  override fun u(): Boolean? = hasCapability(21, 4)

  override fun g(): Boolean? = hasCapability(21, 0)

  override fun j(): Boolean? = hasCapability(21, 6)

  override fun H(): Boolean? = hasCapability(21, 1)

  /**
   * The transport overrides work the same way through hasTransport, with levels 26 and 27 for the
   * last two.
   */
  override fun C(): Boolean? = hasTransport(21, 0)

  override fun v(): Boolean? = hasTransport(21, 1)

  override fun y(): Boolean? = hasTransport(21, 3)

  override fun l(): Boolean? = hasTransport(21, 4)

  override fun h(): Boolean? = hasTransport(21, 2)

  override fun q(): Boolean? = hasTransport(26, 5)

  override fun r(): Boolean? = hasTransport(27, 6)

  /**
   * The bandwidth values are not SDK-gated by a minSdk check here; they are null only when
   * currentCapabilities returns null.
   */
  override fun e(): Int? = currentCapabilities()?.linkDownstreamBandwidthKbps

  override fun m(): Int? = currentCapabilities()?.linkUpstreamBandwidthKbps

  /**
   * Reads the NetworkCapabilities stored in the capabilities field, not currentCapabilities(), and
   * only when h.k() is true. Spaces are removed from the array text, so [12, 16] becomes
   * "[12,16]".
   */
  override fun s(): String? {
    if ((versionInfo as h).k()) {
      return (capabilities as NetworkCapabilities).capabilities.contentToString().replace(" ", "")
    }
    return null
  }

  override fun onDownstreamFormatChanged(
    windowIndex: Int,
    mediaPeriodId: com.google.android.exoplayer2.source.u?,
    mediaLoadData: com.google.android.exoplayer2.source.q
  ) {
    // Each media and DRM event is forwarded only when updateDispatchers accepts the period. It
    // then goes to the possibly replaced dispatcher in state or versionInfo.
    if (updateDispatchers(windowIndex, mediaPeriodId)) {
      (state as com.google.android.exoplayer2.source.z).c(mediaLoadData)
    }
  }

  override fun onDrmKeysLoaded(windowIndex: Int, mediaPeriodId: com.google.android.exoplayer2.source.u?) {
    if (updateDispatchers(windowIndex, mediaPeriodId)) {
      (versionInfo as com.google.android.exoplayer2.drm.i).a()
    }
  }

  override fun onDrmKeysRemoved(windowIndex: Int, mediaPeriodId: com.google.android.exoplayer2.source.u?) {
    if (updateDispatchers(windowIndex, mediaPeriodId)) {
      (versionInfo as com.google.android.exoplayer2.drm.i).b()
    }
  }

  override fun onDrmKeysRestored(windowIndex: Int, mediaPeriodId: com.google.android.exoplayer2.source.u?) {
    if (updateDispatchers(windowIndex, mediaPeriodId)) {
      (versionInfo as com.google.android.exoplayer2.drm.i).c()
    }
  }

  override fun onDrmSessionAcquired(windowIndex: Int, mediaPeriodId: com.google.android.exoplayer2.source.u?) {
    if (updateDispatchers(windowIndex, mediaPeriodId)) {
      (versionInfo as com.google.android.exoplayer2.drm.i).d()
    }
  }

  override fun onDrmSessionManagerError(
    windowIndex: Int,
    mediaPeriodId: com.google.android.exoplayer2.source.u?,
    error: Exception
  ) {
    if (updateDispatchers(windowIndex, mediaPeriodId)) {
      (versionInfo as com.google.android.exoplayer2.drm.i).e(error)
    }
  }

  override fun onDrmSessionReleased(windowIndex: Int, mediaPeriodId: com.google.android.exoplayer2.source.u?) {
    if (updateDispatchers(windowIndex, mediaPeriodId)) {
      (versionInfo as com.google.android.exoplayer2.drm.i).f()
    }
  }

  /**
   * The HandlerThread is quit before the error is handed on. Any exception in this block,
   * including a failed cast, is swallowed, so the failure may never reach the Handler.
   */
  override fun onFailure(call: Call<Any?>, t: Throwable) {
    try {
      (connectivityManager as HandlerThread).quit()
      val provider = ThreadPoolProvider.c
      val handler = state as Handler
      val measurements = versionInfo as List<*>
      provider.a(androidx.work.impl.e(this, handler, t, measurements, 7))
    } catch (e: Exception) {
      // Errors while handing over the result are ignored
    }
  }

  override fun onLoadCanceled(
    windowIndex: Int,
    mediaPeriodId: com.google.android.exoplayer2.source.u?,
    loadEventInfo: com.google.android.exoplayer2.source.l,
    mediaLoadData: com.google.android.exoplayer2.source.q
  ) {
    if (updateDispatchers(windowIndex, mediaPeriodId)) {
      (state as com.google.android.exoplayer2.source.z).e(loadEventInfo, mediaLoadData)
    }
  }

  override fun onLoadCompleted(
    windowIndex: Int,
    mediaPeriodId: com.google.android.exoplayer2.source.u?,
    loadEventInfo: com.google.android.exoplayer2.source.l,
    mediaLoadData: com.google.android.exoplayer2.source.q
  ) {
    if (updateDispatchers(windowIndex, mediaPeriodId)) {
      (state as com.google.android.exoplayer2.source.z).g(loadEventInfo, mediaLoadData)
    }
  }

  override fun onLoadError(
    windowIndex: Int,
    mediaPeriodId: com.google.android.exoplayer2.source.u?,
    loadEventInfo: com.google.android.exoplayer2.source.l,
    mediaLoadData: com.google.android.exoplayer2.source.q,
    error: java.io.IOException,
    wasCanceled: Boolean
  ) {
    if (updateDispatchers(windowIndex, mediaPeriodId)) {
      (state as com.google.android.exoplayer2.source.z).j(loadEventInfo, mediaLoadData, error, wasCanceled)
    }
  }

  override fun onLoadStarted(
    windowIndex: Int,
    mediaPeriodId: com.google.android.exoplayer2.source.u?,
    loadEventInfo: com.google.android.exoplayer2.source.l,
    mediaLoadData: com.google.android.exoplayer2.source.q
  ) {
    if (updateDispatchers(windowIndex, mediaPeriodId)) {
      (state as com.google.android.exoplayer2.source.z).l(loadEventInfo, mediaLoadData)
    }
  }

  /**
   * Mirrors onFailure, but the response instead of the error is passed to the thread pool.
   */
  override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
    try {
      (connectivityManager as HandlerThread).quit()
      val provider = ThreadPoolProvider.c
      val handler = state as Handler
      val measurements = versionInfo as List<*>
      provider.a(com.obrazo.sdk.workers.x(this, handler, response, measurements, 7))
    } catch (e: Exception) {
      // Errors while handing over the result are ignored
    }
  }

  override fun onUpstreamDiscarded(
    windowIndex: Int,
    mediaPeriodId: com.google.android.exoplayer2.source.u?,
    mediaLoadData: com.google.android.exoplayer2.source.q
  ) {
    if (updateDispatchers(windowIndex, mediaPeriodId)) {
      (state as com.google.android.exoplayer2.source.z).m(mediaLoadData)
    }
  }
}
