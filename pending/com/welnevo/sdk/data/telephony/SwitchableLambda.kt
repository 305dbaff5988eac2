/*
 * Packs many small no-argument callbacks into one class: each instance stores an integer kind, a
 * receiver and an argument, and invoke() switches on the kind to cast both and run the matching
 * action. Kinds 0 to 2 forward telephony callbacks to a phone-state listener, and kinds 3 to 5
 * drive banner loading. Kinds 6 to 9 react to a configuration or unregister network and location
 * listeners, and kind 10 runs a block and reports its failure. The remaining kinds work with
 * reflection, type and serialization descriptors. The caller must pass a receiver and argument
 * whose runtime types match the chosen kind, or the casts in invoke() throw ClassCastException.
 */
package com.welnevo.sdk.data.telephony

import android.content.res.Configuration
import android.location.LocationListener
import android.location.LocationManager
import android.net.ConnectivityManager
import android.telephony.ServiceState
import android.telephony.SignalStrength
import android.telephony.TelephonyDisplayInfo
import com.garlano.mytunerlib.data.network.connectivity.tracker.ConnectivityWrapper
import com.garlano.mytunerlib.flow2.DispatchingLambda
import com.welnevo.TelephonyConfigHolder
import com.welnevo.TelephonyServiceHolder
import com.criteo.publisher.Bid
import com.criteo.publisher.adview.m
import com.criteo.publisher.context.ContextData
import com.criteo.publisher.logging.LogMessage
import com.google.android.gms.location.LocationCallback
import de.pellatec.truth.LocationProvider
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.B
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.G
import kotlin.reflect.jvm.internal.impl.builtins.jvm.p_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.Q
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.s
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.A
import kotlin.reflect.jvm.internal.impl.load.java.u
import kotlin.reflect.jvm.internal.impl.resolve.h
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.y
import kotlin.reflect.jvm.internal.impl.types.P
import kotlin.reflect.jvm.internal.impl.types.b0
import kotlin.reflect.jvm.internal.n0
import kotlin.reflect.jvm.internal.o0
import kotlin.reflect.jvm.internal.p0
import kotlin.reflect.jvm.internal.w0
import kotlinx.serialization.f

/**
 * Extends Lambda with arity 0 and implements () -> Any?, so an instance can be passed wherever a
 * no-argument function is expected; the result is Unit for the side-effect kinds and a computed
 * value, possibly null, for the rest.
 */
class SwitchableLambda : Lambda<Any?>, () -> Any? {
    /**
     * Selects the branch of invoke(); any value without an explicit branch, such as 29, falls to
     * the else branch, which expects a String receiver and a serializer argument.
     */
    val kind: Int
    /**
     * Object the selected branch acts on, or for kind 10 the block to run; its expected type
     * differs per kind and is checked only by the casts in invoke().
     */
    val receiver: Any?
    val argument: Any?

    constructor(kind: Int, receiver: Any?, argument: Any?) : super(0) {
        // All three fields are assigned once here and never changed, so an instance performs the
        // same action each time it is invoked.
        this.kind = kind
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Fixes kind 24: receiver and ref are stored, while javaElement is accepted but not kept.
     */
    constructor(receiver: A, javaElement: s, ref: B) : this(
        kind = 24,
        receiver = receiver,
        argument = ref
    )

    /**
     * Fixes kind 29, which has no explicit branch, so invoke() reaches the else branch with the
     * fixed class-name string as receiver and the given serializer as argument.
     */
    constructor(serializer: f) : this(
        kind = 29,
        receiver = "com.quabebex.client.models.CustomCellInfo",
        argument = serializer
    )

    /**
     * Each branch casts receiver and argument to the types its kind expects; side-effect branches
     * return the shared Unit value, the others return the object they build.
     */
    override fun invoke(): Any? {
        val unit = Unit
        return when (kind) {
            // Kinds 2, 0 and 1 hand a signal strength, display info or service state to the
            // phone-state listener in receiver; the kinds are distinct, so branch order does not
            // matter.
            2 -> {
                (receiver as TelephonyPhoneStateListener).handleSignalStrength(argument as SignalStrength)
                unit
            }
            0 -> {
                (receiver as TelephonyPhoneStateListener).onDisplayInfoChanged(argument as TelephonyDisplayInfo)
                unit
            }

            1 -> {
                (receiver as TelephonyPhoneStateListener).handleServiceState(argument as ServiceState)
                unit
            }

            // Logs that the banner is loading, records the STANDALONE integration, then requests a
            // bid for the banner's ad unit with the context data in argument; the bid arrives
            // through bidCallback, so this branch returns before any ad is shown.
            3 -> {
                val bannerView = receiver as com.criteo.publisher.e
                val logger = bannerView.f
                val logMessage = "BannerView(${bannerView.getParentContainer().bannerAdUnit}) is loading"
                logger.c(LogMessage(message = logMessage))

                com.criteo.publisher.e.d(bannerView).a(com.criteo.publisher.integration.a_2.STANDALONE)

                val eventController = com.criteo.publisher.e.c(bannerView)
                val adUnit = bannerView.getBannerAdUnit()
                val bidCallback = com.airbnb.lottie.network.c(eventController, 29)

                eventController.c.getBidForAdUnit(adUnit, argument as ContextData, bidCallback)
                unit
            }

            4 -> {
                val bannerView = receiver as com.criteo.publisher.e
                val logger = bannerView.f
                val parentContainer = bannerView.getParentContainer()
                // The bid may be null; the log then prints null instead of the bid's hash in hex.
                val bid = argument as Bid?
                val logMessage = "BannerView(${parentContainer.bannerAdUnit}) is loading with bid ${bid?.let { Integer.toHexString(it.hashCode()) }}"
                logger.c(LogMessage(message = logMessage))

                com.criteo.publisher.e.d(bannerView).a(com.criteo.publisher.integration.a_2.IN_HOUSE)

                val eventController = com.criteo.publisher.e.c(bannerView)
                val displayUrl = bid?.a(com.criteo.publisher.util.a_2.CRITEO_BANNER)

                // When the bid is null or gives no URL the controller only gets b(2); otherwise
                // b(1) is called before the URL is handed to a(), and that order is kept.
                if (displayUrl == null) {
                    eventController.b(2)
                } else {
                    eventController.b(1)
                    eventController.a(displayUrl)
                }
                unit
            }

            // Loads a URL given directly as the String argument, with the same b(1)-then-a() order
            // as kind 4 but without logging or an integration record.
            5 -> {
                val bannerView = receiver as com.criteo.publisher.e
                com.criteo.publisher.e.c(bannerView).b(1)
                com.criteo.publisher.e.c(bannerView).a(argument as String)

                unit
            }

            // A null configuration is ignored; otherwise the banner applies it through m() and
            // only then n() runs.
            6 -> {
                val configuration = receiver as Configuration?
                if (configuration != null) {
                    val bannerAdInternal = argument as com.criteo.publisher.adview.e
                    bannerAdInternal.m(configuration)
                    bannerAdInternal.n()
                }
                unit
            }

            7 -> {
                // When the wrapper holds no ConnectivityManager the safe call skips unregistering
                // instead of failing.
                val connectivityManager: ConnectivityManager? = (receiver as ConnectivityWrapper).connectivityManager
                connectivityManager?.unregisterNetworkCallback((argument as m).b_3 as androidx.work.impl.constraints.trackers.g)

                unit
            }

            8 -> {
                // The LocationManager comes from the provider's lazy holder; a null manager means
                // no listener is removed.
                val locationManager = (receiver as LocationProvider).locationManagerHolder.value as LocationManager?
                if (locationManager != null) {
                    locationManager.removeUpdates(argument as LocationListener)
                }
                unit
            }

            // Removes the callback from the provider's fused client; unlike kind 8 there is no
            // null check on the client.
            9 -> {
                (receiver as LocationProvider).fusedLocationClient.removeLocationUpdates(argument as LocationCallback)

                unit
            }

            // runCatching catches any Throwable from the block; the handler in argument runs only
            // on failure, and the block's own value is discarded, so the branch yields Unit unless
            // the handler itself throws.
            10 -> {
                val block = receiver as () -> Any?
                val result = runCatching {
                    block()
                }

                val throwable = result.exceptionOrNull()
                if (throwable != null) {
                    (argument as (Throwable) -> Unit)(throwable)
                }

                unit
            }

            // Resolves exactly one member of the container by name and JVM signature: the name
            // <init> searches constructors, any other name searches the members returned for that
            // name.
            11 -> {
                val function = receiver as G
                val container = function.i
                val name = argument as String
                val signature = function.j_3

                val members: Collection<*>
                val matching: List<Any?>
                if (name == "<init>") {
                    members = container.j().toList()
                    matching = members.filter { member ->
                        val constructor = member as kotlin.reflect.jvm.internal.impl.descriptors.i
                        // When both checks pass, the computed signature must start with
                        // constructor-impl and end with )V; the trailing V is dropped and a
                        // descriptor string of the class is appended, and that form is what gets
                        // compared with signature.
                        val memberSignature = if (constructor.b0() && h.c(constructor.e())) {
                            val jvmSignature = w0.c(constructor).c()
                            require(jvmSignature.startsWith("constructor-impl") && jvmSignature.endsWith(")V")) {
                                "Invalid signature of $constructor: $jvmSignature"
                            }
                            jvmSignature.removeSuffix("V") +
                                kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.b.b(
                                    kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.d.f(constructor.e()).c()
                                )
                        } else {
                            w0.c(constructor).c()
                        }
                        memberSignature == signature
                    }
                } else {
                    members = container.k(kotlin.reflect.jvm.internal.impl.name.f.h(name))
                    matching = members.filter { member ->
                        w0.c(member as kotlin.reflect.jvm.internal.impl.descriptors.t).c() == signature
                    }
                }

                // Zero matches and several matches both fail; the message lists every candidate
                // one per line, or says no members were found, so an overload is never picked at
                // random.
                if (matching.size != 1) {
                    val allMembers = members.joinToString("\n", transform = kotlin.reflect.jvm.internal.b.n)
                    throw com.google.common.util.concurrent.f(
                        "Function '$name' (JVM signature: $signature) not resolved in $container:" +
                            if (allMembers.isEmpty()) " no members found" else "\n$allMembers"
                    )
                }
                matching.single() as kotlin.reflect.jvm.internal.impl.descriptors.t
            }

            // Builds one entry per type argument, or an empty list when there are none; the
            // parameterized arguments are computed lazily once in publication mode and shared by
            // all indices.
            12 -> {
                val type = receiver as p0
                val typeArguments = type.b.s()

                if (typeArguments.isNotEmpty()) {
                    val parameterizedTypeArguments = lazy(LazyThreadSafetyMode.PUBLICATION, o0(type, 0))

                    typeArguments.mapIndexed { index, typeArgument ->
                        val projection = typeArgument as P
                        // Projections for which c() holds all map to the one shared value A.c and
                        // need no type.
                        if (projection.c()) {
                            kotlin.reflect.A.c
                        } else {
                            val projectedType = projection.b()
                            // The Java type is only computed lazily when this type itself has one
                            val computeJavaType =
                                if (argument as (() -> Any?)? == null) null else n0(type, index, parameterizedTypeArguments)
                            val argumentType = p0(projectedType, computeJavaType)
                            // Only 0, 1 and 2 are expected from the helper; any other value throws
                            // NoWhenBranchMatchedException.
                            when (androidx.constraintlayout.core.g.e(projection.a())) {
                                0 -> com.facebook.appevents.codeless.j.u(argumentType)
                                1 -> kotlin.reflect.A(2, argumentType)
                                2 -> kotlin.reflect.A(3, argumentType)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                } else emptyList<kotlin.reflect.A>()
            }

            // Produces '@', the canonical class name, then the map entries joined with ", " inside
            // parentheses; an empty map still yields "()", as in @Name().
            13 -> {
                buildString {
                    append('@')
                    append((receiver as Class<*>).canonicalName)
                    (argument as Map<*, *>)
                        .entries
                        .joinTo(this, ", ", "(", ")", transform = kotlin.reflect.jvm.internal.calls.c.f)
                }
            }

            // Builds a class descriptor under the declaration produced from the module, with a
            // single supertype from that module, and calls s() with a scope built from the same
            // storage manager before returning it, so callers get it already set up.
            14 -> {
                val factory = receiver as kotlin.reflect.jvm.internal.impl.builtins.jvm.g
                val moduleDescriptor = factory.a
                val containingDeclaration =
                    factory.b_3.invoke(moduleDescriptor) as kotlin.reflect.jvm.internal.impl.descriptors.j
                val storageManager = argument as kotlin.reflect.jvm.internal.impl.storage.o
                val classDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.impl.n(
                    containingDeclaration,
                    kotlin.reflect.jvm.internal.impl.builtins.jvm.g.g_3,
                    4,
                    2,
                    listOf(moduleDescriptor.d().e()),
                    storageManager
                )
                classDescriptor.s(
                    kotlin.reflect.jvm.internal.impl.builtins.jvm.a_2(storageManager, classDescriptor),
                    emptySet(),
                    null
                )
                classDescriptor
            }

            // Passes a DispatchingLambda of kind 24 bound to the same builtIns into p_2 uncalled,
            // together with builtIns.k() and the storage in argument.
            15 -> {
                val builtIns = receiver as kotlin.reflect.jvm.internal.impl.builtins.jvm.i
                p_2(
                    builtIns.k(),
                    argument as kotlin.reflect.jvm.internal.impl.storage.l,
                    DispatchingLambda(builtIns, 24)
                )
            }

            // Looks up the fixed class id g.h in the customizer's module, using a factory built
            // from the storage in argument and that module, and returns h() of the result.
            16 -> {
                val customizer = receiver as p_2
                val moduleDescriptor = customizer.g().a
                val classId = kotlin.reflect.jvm.internal.impl.builtins.jvm.g.h
                val ownerModule = customizer.g().a
                kotlin.reflect.jvm.internal.impl.descriptors.v.f(
                    moduleDescriptor,
                    classId,
                    androidx.work.impl.model.n(argument as kotlin.reflect.jvm.internal.impl.storage.o, ownerModule)
                ).h()
            }

            // Copies every component of the outer resolver context into a new a_2 with the same
            // values, wraps it with the outer context's d_3 and f, and builds a new j for this
            // class's e_4() and k with the argument as last parameter.
            17 -> {
                val classDescriptor = receiver as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.j
                val outerContext = classDescriptor.m_3
                val lazyJavaResolverContext = outerContext.c as kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2
                val components = kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2(
                    lazyJavaResolverContext.a,
                    lazyJavaResolverContext.b,
                    lazyJavaResolverContext.c,
                    lazyJavaResolverContext.d_3,
                    lazyJavaResolverContext.e_3,
                    lazyJavaResolverContext.f,
                    lazyJavaResolverContext.h_3,
                    lazyJavaResolverContext.i,
                    lazyJavaResolverContext.j,
                    lazyJavaResolverContext.k,
                    lazyJavaResolverContext.l,
                    lazyJavaResolverContext.m,
                    lazyJavaResolverContext.n,
                    lazyJavaResolverContext.o,
                    lazyJavaResolverContext.p,
                    lazyJavaResolverContext.q,
                    lazyJavaResolverContext.r,
                    lazyJavaResolverContext.s,
                    lazyJavaResolverContext.t,
                    lazyJavaResolverContext.u,
                    lazyJavaResolverContext.v,
                    lazyJavaResolverContext.w
                )

                val context = androidx.core.provider.d(
                    components,
                    outerContext.d_3 as kotlin.reflect.jvm.internal.impl.load.java.lazy.e,
                    outerContext.f as Lazy<Nothing>
                )
                kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.j(
                    context,
                    classDescriptor.e_4(),
                    classDescriptor.k,
                    argument as kotlin.reflect.jvm.internal.impl.descriptors.e
                )
            }

            // Copies a constructor into class I: the new Q reuses H and I, and takes annotations
            // from the argument, kind from the constructor in argument and b() from the class.
            18 -> {
                val descriptor = receiver as Q
                val value = argument as kotlin.reflect.jvm.internal.impl.descriptors.impl.l
                val constructorImpl = argument as kotlin.reflect.jvm.internal.impl.descriptors.impl.x
                val classDescriptor = descriptor.I

                val constructor: kotlin.reflect.jvm.internal.impl.descriptors.impl.x = Q(
                    descriptor.H,
                    descriptor.I,
                    value,
                    descriptor,
                    (value as androidx.core.app.P).getAnnotations(),
                    constructorImpl.getKind(),
                    (classDescriptor as kotlin.reflect.jvm.internal.impl.descriptors.impl.q).b()
                )

                val deserializedClassDescriptor =
                    classDescriptor as kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.r
                // A substitutor exists only when E1() is non-null; without one the branch returns
                // null and the copy is dropped, with one the receivers are substituted and J1
                // fills in the copy before it is returned.
                val typeSubstitutor = if (deserializedClassDescriptor.E1() == null) {
                    null
                } else {
                    kotlin.reflect.jvm.internal.impl.types.X.d(deserializedClassDescriptor.r)
                }

                if (typeSubstitutor != null) {
                    val newExtensionReceiverParameter = constructorImpl.m_3?.c(typeSubstitutor)
                    val newContextReceiverParameters = constructorImpl.x0().map {
                        it.c(typeSubstitutor)
                    }
                    val functionDescriptor = classDescriptor as kotlin.reflect.jvm.internal.impl.descriptors.impl.f

                    constructor.J1(
                        null,
                        newExtensionReceiverParameter,
                        newContextReceiverParameters,
                        functionDescriptor.i(),
                        descriptor.D(),
                        descriptor.j,
                        1,
                        functionDescriptor.i_3
                    )
                    constructor
                } else {
                    null
                }
            }

            // Goes from the context's components through o.d(), looks up the argument's a with i()
            // and returns h() of the result.
            19 -> {
                ((receiver as androidx.core.provider.d).c as kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2)
                    .o.d()
                    .i((argument as kotlin.reflect.jvm.internal.impl.load.java.components.b).a)
                    .h()
            }

            // Kinds 20 and 21 both pass the lazily held value of g_3 and a set of annotations to
            // q.b; kind 20 reads them from the argument's getAnnotations(), kind 21 receives them
            // directly.
            20 -> {
                val annotations = (argument as kotlin.reflect.jvm.internal.impl.descriptors.f).getAnnotations()
                val context = receiver as androidx.core.provider.d
                (context.c as kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2).q.b(
                    (context.g_3 as Lazy<*>).value as u,
                    annotations
                )
            }

            21 -> {
                val context = receiver as androidx.core.provider.d
                (context.c as kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2).q.b(
                    (context.g_3 as Lazy<*>).value as u,
                    argument as kotlin.reflect.jvm.internal.impl.descriptors.annotations.h
                )
            }

            // Builds an r from the resolver's a and the Java element in argument.
            22 -> {
                kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.r(
                    (receiver as kotlin.reflect.jvm.internal.impl.load.java.lazy.d).a,
                    argument as kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.w
                )
            }

            // Kinds 23 and 24 read and cast their inputs, so a wrong type still throws, but both
            // return null; kind 24 is the one set up by the three-argument constructor.
            23 -> {
                val finder =
                    ((receiver as androidx.core.provider.d).c as kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2).b
                val field = (argument as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.w).o
                null
            }

            24 -> {
                val resolverComponent =
                    ((receiver as A).b_3.c as kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2).h_3
                val declaration = (argument as B).b as kotlin.reflect.jvm.internal.impl.descriptors.K?
                null
            }

            // Passes the argument and the config's resolver to g() of the loader held by the
            // config's service holder; the casts require a TelephonyServiceHolder with an a_2
            // loader.
            25 -> {
                val context: TelephonyConfigHolder = (receiver as y).a
                ((context.serviceHolder as TelephonyServiceHolder).loader
                    as kotlin.reflect.jvm.internal.impl.serialization.deserialization.a_2).g(
                    argument as kotlin.reflect.jvm.internal.impl.metadata.Q,
                    context.resolver as kotlin.reflect.jvm.internal.impl.metadata.deserialization.f
                )
            }

            // Reaches the same kind of loader through the class's n, calls o() with the class's x
            // and the argument, and copies the result into a List.
            26 -> {
                val classDescriptor =
                    receiver as kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.h
                val loader = (classDescriptor.n.serviceHolder as TelephonyServiceHolder).loader
                    as kotlin.reflect.jvm.internal.impl.serialization.deserialization.a_2
                loader.o(
                    classDescriptor.x,
                    argument as kotlin.reflect.jvm.internal.impl.metadata.t
                ).toList()
            }

            // Forces the deferred computation d in the argument and returns its value cast to v;
            // the refiner in receiver is cast but not applied.
            27 -> {
                val computed = (argument as kotlin.reflect.jvm.internal.impl.types.x).d.invoke()
                    as kotlin.reflect.jvm.internal.impl.types.model.c
                val refiner = receiver as kotlin.reflect.jvm.internal.impl.types.checker.f
                computed as kotlin.reflect.jvm.internal.impl.types.v
            }

            // Reads the lazily computed list e, treating null as empty, and maps each element
            // through V with the refiner in argument, so an unset list yields an empty result.
            28 -> {
                ((receiver as kotlin.reflect.jvm.internal.impl.types.checker.i).e
                    .value.let { value ->
                        (value as List<b0>?) ?: emptyList()
                    }.let { types ->
                        types.map {
                            it.V(argument as kotlin.reflect.jvm.internal.impl.types.checker.f)
                        }
                    })
            }

            else -> {
                // Reached by kind 29 and any other unmatched kind: builds a descriptor named by
                // the receiver string, with kind value c.e, an empty array and a builder over the
                // serializer in argument.
                val serializer = argument as f
                com.facebook.appevents.codeless.j.g(
                    receiver as String,
                    kotlinx.serialization.descriptors.c.e,
                    arrayOf<kotlinx.serialization.descriptors.g>(),
                    kotlinx.serialization.e(serializer, 1)
                )
            }
        }
    }
}
