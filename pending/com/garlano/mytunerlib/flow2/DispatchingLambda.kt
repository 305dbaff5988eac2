/*
 * Packs many unrelated deferred computations into one zero-argument function object. The
 * constructor captures a target object and a branch number, and each call of invoke casts the
 * target to the type that branch expects and computes a value from it. Branches range from UI,
 * ad-view and billing setup, through HTTP client and handler-thread creation, to
 * reflection-descriptor work such as building constructors for a type alias and a composite
 * package provider for a module. A branch number outside 0 to 28 falls to the last branch. A
 * target of the wrong type is not rejected when the object is built; the cast throws
 * ClassCastException only when invoke runs.
 */
package com.garlano.mytunerlib.flow2

import android.content.Context
import android.os.HandlerThread
import android.os.SystemClock
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.app.P
import com.garlano.coreprovider.billing.BillingManager
import com.garlano.ituner.repositories.UserContentRepository
import com.garlano.ituner.usecases.usercontent.UserContentUseCase
import com.garlano.mytunerlib.coroutines.storage.StorageStatsAdapter
import com.garlano.mytunerlib.store.errors.handler.ExceptionHandler
import com.garlano.player.playlist.parser.ParserRegistry
import com.tordato.countryradios.screens.buypremium.BuyPremiumScreen
import com.tordato.countryradios.screens.buypremium.BuyPremiumViewModelFactory
import com.tordato.countryradios.screens.favoritesrecents.FavoritesFragment
import com.tordato.countryradios.screens.favoritesrecents.FavoritesRecentsViewModel
import com.tordato.countryradios.screens.favoritesrecents.RecentsFragment
import com.tordato.countryradios.screens.favoritesrecents.RecommendedFragment
import com.tordato.countryradios.screens.home.favorites.HomeFavoritesAdapter
import com.tordato.countryradios.screens.home.recents.HomeRecentsAdapter
import com.tordato.countryradios.screens.regions.detail.TaskUtils
import com.tordato.radios.ve.R
import com.welnevo.U1
import com.welnevo.q4
import com.criteo.publisher.E
import com.google.android.gms.location.LocationServices
import de.pellatec.truth.I0
import de.pellatec.truth.d0
import okhttp3.OkHttpClient
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.H
import kotlin.reflect.jvm.internal.I
import kotlin.reflect.jvm.internal.J
import kotlin.reflect.jvm.internal.K
import kotlin.reflect.jvm.internal.L
import kotlin.reflect.jvm.internal.M
import kotlin.reflect.jvm.internal.impl.descriptors.N
import kotlin.reflect.jvm.internal.impl.descriptors.impl.D
import kotlin.reflect.jvm.internal.impl.descriptors.impl.Q
import kotlin.reflect.jvm.internal.impl.descriptors.impl.T
import kotlin.reflect.jvm.internal.impl.descriptors.impl.x
import kotlin.reflect.jvm.internal.impl.descriptors.impl.y
import kotlin.reflect.jvm.internal.impl.types.X
import kotlin.reflect.jvm.internal.impl.types.v
import kotlin.reflect.jvm.internal.p0
import kotlin.reflect.jvm.internal.q0
import kotlin.reflect.jvm.internal.s0

/**
 * A zero-argument lambda that runs one of several bodies, chosen by [switchId],
 * on the captured [target].
 */
class DispatchingLambda(
    val target: Any,
    val switchId: Int,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Each call runs the chosen branch again and nothing is cached here, so branches that build
     * objects return a new one on every call, and branch 24 only works once per target.
     */
    override fun invoke(): Any? = when (switchId) {
        // The Context comes from the target's b_3 field and is passed with the request code
        // 726007.
        0 -> TaskUtils.autoStartPendingIntent((target as com.criteo.publisher.csm.w).b_3 as Context, 726007)
        1 -> {
            // The chain's result is dropped and Unit is returned instead.
            com.facebook.appevents.cloudbridge.c.o(target as Toolbar).p()
            Unit
        }
        2 -> {
            // The billing manager is read from the screen's billingManager holder and passed to
            // the factory with a second argument of 0.
            val billingManager = (target as BuyPremiumScreen).billingManager.value as BillingManager
            BuyPremiumViewModelFactory(billingManager, 0)
        }
        // Branches 3, 5 and 6 return the fragment's parent; requireParentFragment throws
        // IllegalStateException when the fragment has no parent.
        3 -> (target as FavoritesFragment).requireParentFragment()
        4 -> {
            // The new use case combines the view model's repository with the analytics object of
            // the ParserRegistry singleton.
            val repository = (target as FavoritesRecentsViewModel).repository.value as UserContentRepository
            val analytics = ParserRegistry.getInstance().analytics
            UserContentUseCase(repository, analytics)
        }
        5 -> (target as RecentsFragment).requireParentFragment()
        6 -> (target as RecommendedFragment).requireParentFragment()
        7 -> {
            // The callback is cleared before release and the adapter's reference is dropped last;
            // when tabItem is already null the steps do nothing, so a repeated call has no effect.
            val adapter = target as HomeFavoritesAdapter
            val tabItem = adapter.tabItem
            if (tabItem != null) {
                tabItem.containerCallback = null
            }
            tabItem?.release()
            adapter.tabItem = null
            Unit
        }
        8 -> {
            // Same teardown as branch 7, applied to the recents adapter.
            val adapter = target as HomeRecentsAdapter
            val tabItem = adapter.tabItem
            if (tabItem != null) {
                tabItem.containerCallback = null
            }
            tabItem?.release()
            adapter.tabItem = null
            Unit
        }
        9 -> {
            val source: U1 = target as com.welnevo.sdk.data.video.c
            // The two named events are passed to U1.b before d() runs and the timer is set up.
            U1.b(source, "VIDEO_STARTED")
            U1.b(source, "FIRST_FRAME")
            source.d()
            q4.f("VideoPlayerSource", "Stop timer to execute in ${source.i} milliseconds time")
            // The start time uses elapsedRealtime, which keeps counting monotonically and is not
            // moved by wall-clock changes; g_3 is then posted on handler c to run after 1000 ms.
            source.n = SystemClock.elapsedRealtime()
            source.c.postDelayed(source.g_3, 1000L)
            Unit
        }
        10 -> {
            val bannerView = target as com.criteo.publisher.e
            // A helper is obtained through the static b call on the banner view and asked for a
            // controller bound to that same view.
            com.criteo.publisher.e.b(bannerView).createBannerController(bannerView)
        }
        11 -> {
            val context = (target as com.criteo.publisher.l).r_3.context
            // A blank View is created in the target's context and given the adWebViewPlaceholder
            // id before it is returned.
            val view = View(context)
            view.id = R.id.adWebViewPlaceholder
            view
        }
        12 -> (target as E).b.a()
        // The method is looked up by reflection and invoked statically with a null receiver; a
        // missing method throws NoSuchMethodException and an error inside it surfaces as
        // InvocationTargetException.
        13 -> LocationServices::class.java
            .getDeclaredMethod("getFusedLocationProviderClient", Context::class.java)
            .invoke(null, (target as com.google.firebase.inappmessaging.internal.injection.modules.b).c as Context)
        14 -> {
            val suppressor = (target as d0).g_3.value as de.pellatec.truth.a_2
            // The suppressor's shouldSuppress method is wrapped as a function object so that the
            // ExceptionHandler can consult it for uncaught errors on the new thread.
            val shouldSuppress = StorageStatsAdapter(
                1, suppressor, de.pellatec.truth.a_2::class.java, "shouldSuppress",
                "shouldSuppress(Ljava/lang/Throwable;)Z", 0, 7,
            )
            // The thread name comes from System.nanoTime, so successive threads get different
            // names.
            val thread = HandlerThread(System.nanoTime().toString())
            thread.setUncaughtExceptionHandler(ExceptionHandler(1, shouldSuppress))
            // The thread must be started before its looper is read, because
            // HandlerThread.getLooper returns null for a thread that is not alive and otherwise
            // waits until the looper exists.
            thread.start()
            thread.looper
        }
        15 -> {
            val builder = OkHttpClient.Builder()
            val unit = TimeUnit.SECONDS
            // Connect, read and write timeouts all get the same value and unit.
            val configured = builder.connectTimeout(60000L, unit).readTimeout(60000L, unit)
                .writeTimeout(60000L, unit)
            (target as I0).c_3.invoke(configured) as OkHttpClient.Builder
        }
        16 -> androidx.collection.o(target as Array<Any?>, 8)
        17 -> (target as Iterable<*>).iterator()
        18 -> s0.a((target as kotlin.reflect.jvm.internal.E).e())
        19 -> H(target as I)
        20 -> J(target as K)
        21 -> L(target as M)
        // Every upper bound becomes a new p0 with a null second argument, keeping the bounds'
        // iteration order.
        22 -> ((target as q0).b.upperBounds as Iterable<*>).map { p0(it as v, null) }
        23 -> {
            // Hash of a map of named values, with arrays hashed by content.
            var hash = 0
            for (entry in (target as Map<*, *>).entries) {
                val key = entry.key as String
                val value = entry.value
                // Each entry adds valueHash xor (keyHash * 127), and addition is commutative, so
                // the result does not depend on map order; for example key hash 1 with value hash
                // 0 adds 127, and key hash 2 with value hash 1 adds 1 xor 254 = 255. Int overflow
                // wraps silently, a null value throws NullPointerException and a non-String key
                // throws ClassCastException.
                hash += (when (value) {
                    is BooleanArray -> value.contentHashCode()
                    is CharArray -> value.contentHashCode()
                    is ByteArray -> value.contentHashCode()
                    is ShortArray -> value.contentHashCode()
                    is IntArray -> value.contentHashCode()
                    is FloatArray -> value.contentHashCode()
                    is LongArray -> value.contentHashCode()
                    is DoubleArray -> value.contentHashCode()
                    is Array<*> -> value.contentHashCode()
                    else -> value!!.hashCode()
                }) xor (key.hashCode() * 127)
            }
            hash
        }
        24 -> {
            val builtIns = target as kotlin.reflect.jvm.internal.impl.builtins.jvm.i
            val settingsComputation = builtIns.f
                ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
            val settings = settingsComputation.invoke() as kotlin.reflect.jvm.internal.impl.builtins.jvm.h
            // The stored computation is cleared after its single run, so a second invoke on the
            // same target throws the AssertionError above.
            builtIns.f = null
            settings
        }
        25 -> {
            val scopeHolder = target as kotlin.reflect.jvm.internal.impl.descriptors.L
            scopeHolder.b.invoke(scopeHolder.c) as kotlin.reflect.jvm.internal.impl.resolve.scopes.n
        }
        26 -> {
            val annotationHolder = target as kotlin.reflect.jvm.internal.impl.descriptors.annotations.j
            annotationHolder.a.i(annotationHolder.b).h()
        }
        27 -> {
            val typeAlias = target as kotlin.reflect.jvm.internal.impl.descriptors.impl.f
            val deserializedTypeAlias =
                typeAlias as kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.r
            // When E1() is null the result is an empty list; otherwise each constructor from q()
            // yields at most one alias constructor, and any whose substitution fails is dropped.
            val classDescriptor = deserializedTypeAlias.E1()
            var constructors: List<Any?> = emptyList()
            if (classDescriptor != null) {
                val list = ArrayList<Q>()
                for (classConstructor in classDescriptor.q() as Iterable<kotlin.reflect.jvm.internal.impl.descriptors.impl.l>) {
                    val substitutor: X? = if (deserializedTypeAlias.E1() == null) {
                        null
                    } else {
                        X.d(deserializedTypeAlias.r)
                    }
                    var aliasConstructor: Q? = null
                    // Without a substitutor the constructor is skipped.
                    if (substitutor != null) {
                        val substitutedConstructor = classConstructor.c_4(substitutor)
                        if (substitutedConstructor != null) {
                            val annotations = (classConstructor as P).annotations
                            val constructorImpl = classConstructor as x
                            val kind = constructorImpl.kind
                            val source: N = typeAlias.b()
                            val storageManager = typeAlias.h
                            // The candidate keeps the original constructor's annotations and kind
                            // but takes its owner, source and storage manager from the type alias.
                            val candidate = Q(storageManager, typeAlias, substitutedConstructor, null, annotations, kind, source)
                            val valueParameters = constructorImpl.D()
                            // A null result from I1 means the value parameters could not be
                            // substituted, which drops this constructor.
                            val substitutedParameters = x.I1(candidate, valueParameters, substitutor, false, false, null)
                            if (substitutedParameters != null) {
                                val returnType = kotlin.reflect.jvm.internal.impl.types.c.w(
                                    kotlin.reflect.jvm.internal.impl.types.c.h((substitutedConstructor as x).j.R()),
                                    deserializedTypeAlias.h(),
                                )
                                val dispatchReceiver = constructorImpl.m_3
                                val emptyAnnotations = kotlin.reflect.jvm.internal.impl.descriptors.annotations.g.a
                                // A dispatch receiver is rebuilt only when the original
                                // constructor has one, with its type passed through the
                                // substitutor.
                                val dispatchReceiverParameter: y? = if (dispatchReceiver != null) {
                                    kotlin.reflect.jvm.internal.impl.resolve.n.k(
                                        candidate, substitutor.h(1, dispatchReceiver.type), emptyAnnotations,
                                    )
                                } else {
                                    null
                                }
                                val owner = deserializedTypeAlias.E1()
                                // Each context receiver gets a substituted type and a name built
                                // from the base name plus its index, so index 0 ends in _0 and
                                // index 1 in _1.
                                val contextReceiverParameters: List<Any?> = if (owner != null) {
                                    (constructorImpl.x0() as Iterable<*>).mapIndexed { index, item ->
                                        val parameter = item as kotlin.reflect.jvm.internal.impl.descriptors.impl.d
                                        val parameterType: v = substitutor.h(1, parameter.type)
                                        val receiverName =
                                            (parameter.D1() as kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.a_2).C1()
                                        val receiver = kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.a_2(
                                            owner, parameterType, receiverName, 0,
                                        )
                                        val name = kotlin.reflect.jvm.internal.impl.name.f.h(
                                            "${kotlin.reflect.jvm.internal.impl.name.g.b}_$index",
                                        )
                                        y(owner, receiver, emptyAnnotations, name)
                                    }
                                } else {
                                    emptyList()
                                }
                                // The candidate is finished with the substituted parameters and
                                // return type; only a candidate that reaches this point is added
                                // to the list.
                                candidate.J1(
                                    dispatchReceiverParameter, null, contextReceiverParameters, typeAlias.i(),
                                    substitutedParameters, returnType, 1, typeAlias.i_3,
                                )
                                aliasConstructor = candidate
                            }
                        }
                    }
                    if (aliasConstructor != null) {
                        list.add(aliasConstructor)
                    }
                }
                constructors = list
            }
            constructors
        }
        28 -> {
            val module = target as D
            // Querying module content before the dependencies are set throws an AssertionError
            // that names the module.
            val dependencies = module.j
                ?: throw AssertionError(
                    "Dependencies of module ${module.name.b} were not set before querying module content",
                )
            module.D1()
            val modules = dependencies.b_3 as List<D>
            modules.contains(module)
            // Providers are collected from every dependency module in list order and merged into
            // one composite named after this module.
            val providers = modules.map { it.k }
            kotlin.reflect.jvm.internal.impl.descriptors.impl.o(
                providers,
                "CompositeProvider@ModuleDescriptor for ${module.name}",
            )
        }
        else -> (target as T).o.value as List<*>
    }
}
