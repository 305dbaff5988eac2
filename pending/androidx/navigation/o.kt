/*
 * Implements one function object that runs one of many unrelated callbacks, picked by branchIndex,
 * against two captured values and one argument. The callbacks cover navigation option setup and
 * back handling, finishing a completer, cancellation cleanup, decoding an encrypted string,
 * showing load state on several list screens, a content-provider insert, parsing an HTTP response,
 * Kotlin reflection lookups, and removing a posted Runnable. Whoever builds an instance must pair
 * the index with the captured objects its branch casts them to, or invoke throws
 * ClassCastException. The object holds no mutable state of its own, so every effect goes through
 * the captured objects or the argument.
 */
package androidx.navigation

import android.content.ContentProviderClient
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.CancellationSignal
import android.util.Base64
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tordato.countryradios.base.viewmodel.AsyncError
import com.tordato.countryradios.base.viewmodel.AsyncLoading
import com.tordato.countryradios.base.viewmodel.AsyncState
import com.tordato.countryradios.base.viewmodel.AsyncSuccess
import com.tordato.countryradios.fragments.SearchResultsFullFragment
import com.tordato.countryradios.screens.home.favorites.FavoritesFragment
import com.tordato.countryradios.screens.home.recents.RecentsFragment
import com.tordato.countryradios.screens.home.tabitem.TabItemFragment
import com.tordato.countryradios.screens.main.MainActivity
import com.tordato.countryradios.screens.regions.detail.RegionDetailFragment
import com.tordato.countryradios.screens.search.SearchResults
import com.tordato.countryradios.screens.world.WorldPlayablesFragment
import com.tordato.countryradios.screens.world.filterlist.WorldPlayablesFilterListFragment
import com.tordato.radios.ve.R
import com.welnevo.y4

import de.pellatec.truth.I0
import de.pellatec.truth.K0
import de.pellatec.truth.L0

import java.io.ByteArrayInputStream
import java.util.concurrent.CancellationException
import java.util.zip.GZIPInputStream

import javax.crypto.Cipher
import javax.crypto.SecretKey

import kotlin.NoWhenBranchMatchedException

import kotlinx.coroutines.l0

import okhttp3.Response

/**
 * branchIndex picks the branch that invoke runs. capturedFirst and capturedSecond are stored
 * untyped, and each branch casts them to its own types. The Lambda arity of 1 matches invoke's
 * single parameter.
 */
class o(
    @JvmField val branchIndex: Int,
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Fixes the index at 9 and stores the activity first and the controller second, reversing the
     * parameter order. Branch 9 reads them back in that layout, so swapping them here would make
     * its casts fail.
     */
    constructor(controller: D, activity: MainActivity) : this(9, activity, controller)

    /**
     * The List<Nothing> casts in the screen branches are unchecked, so a wrong element type only
     * fails later, inside the adapter.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Each branch returns Unit when it is run only for its side effects, and a computed value
        // otherwise. Any index outside 0 to 20, including a negative one, reaches the final else
        // branch.
        return when (branchIndex) {
            0 -> {
                val builder = p1 as H
                val options = builder.a
                // These four fields of builder.a are reset to 0, 0, -1 and -1 on every call,
                // before the destination check. Every outcome of the later return therefore still
                // leaves them reset.
                options.g = 0
                options.h = 0
                options.i = -1
                options.j = -1

                val destination = capturedFirst as y
                // The ancestor walk and the assignments to builder.b and builder.c happen only
                // when the captured destination is a B. For any other type, only the reset above
                // takes effect.
                if (destination is B) {
                    val controller = capturedSecond as D
                    // the options stay as they are when the current destination's parent is in this hierarchy
                    for (ancestor in kotlin.sequences.n.L(destination, c.k)) {
                        // The walk starts at destination and steps with c.k. If controller.h() is
                        // null, each ancestor is compared against null. An early return keeps
                        // builder.b and builder.c unchanged.
                        if (ancestor == controller.h()?.c_3) {
                            return Unit
                        }
                    }
                    // This is reached only when no ancestor matched. builder.b is set from j_3 of
                    // the helper's result on controller.j(), and builder.c is set to true.
                    builder.b = com.criteo.publisher.util.p_2.l(controller.j()).j_3
                    builder.c = true
                }

                Unit
            }

            1 -> {
                val entry = p1 as h
                // The safe cast makes any entry whose c is not a y produce null instead of
                // throwing.
                val destination = entry.c as? y

                if (destination != null) {
                    val args = entry.a()
                    val navOptions = capturedSecond as G
                    val navigator = capturedFirst as Q
                    // There are three outcomes. A null result drops the entry, which yields null.
                    // The same destination object returns the original entry unchanged, compared
                    // by equality. A different destination builds a new entry for it.
                    val navigated = navigator.c(destination, args, navOptions)
                    if (navigated == null) {
                        null
                    } else if (navigated == destination) {
                        entry
                    } else {
                        val state = navigator.b()
                        // The arguments come from entry.a() again and pass through navigated.e, so
                        // the new destination gets its own version of them rather than the earlier
                        // args value.
                        val newArgs = navigated.e(entry.a())
                        val controller = state.h
                        // Builds the replacement from state.h's a, k() and p together with the new
                        // destination and arguments. The result of this call is the branch's
                        // return value.
                        com.google.firebase.heartbeatinfo.e.f(controller.a, navigated, newArgs, controller.k(), controller.p)
                    }
                } else {
                    null
                }
            }

            2 -> {
                val throwable = p1 as Throwable?
                val completer = capturedFirst as androidx.concurrent.futures.i

                // A null throwable means normal completion. In that case completer.a receives g()
                // of the captured second object.
                if (throwable != null) {
                    // A CancellationException cancels future.c with true. Any other throwable goes
                    // to future.c.l instead.
                    if (throwable is CancellationException) {
                        // d is set before the future is checked, so it stays true even when b is
                        // null or the call on future.c returns false.
                        completer.d = true

                        val future = completer.b
                        if (future != null && future.c.cancel(true)) {
                            // The three references are cleared only when future.c reports that the
                            // call took effect. Otherwise the completer keeps them.
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    } else {
                        // Same flag and clearing rule as the cancellation path, but the throwable
                        // itself is passed to future.c.l.
                        completer.d = true

                        val future = completer.b
                        if (future != null && future.c.l(throwable)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    }
                } else {
                    completer.a((capturedSecond as kotlinx.coroutines.H).g())
                }

                Unit
            }

            3 -> {
                // A null signal is skipped. The captured l0 still gets a(null) afterwards, always
                // after the signal is cancelled.
                val signal = capturedFirst as CancellationSignal?

                signal?.cancel()

                (capturedSecond as l0).a(null)

                Unit
            }

            4 -> {
                val encoded = p1 as String
                // The key comes from field d of the captured object. Its algorithm name alone is
                // the transformation passed to Cipher.getInstance.
                val key = (capturedFirst as androidx.work.impl.model.l).d as SecretKey
                val algorithm = key.algorithm

                // The steps are fixed: Base64 without line wrapping, then decryption, then GZIP
                // decompression, then UTF-8. Input must have been produced in the exact reverse
                // order with the same key.
                val encrypted = Base64.decode(encoded, Base64.NO_WRAP)
                val cipher = Cipher.getInstance(algorithm)
                cipher.init(Cipher.DECRYPT_MODE, key)
                // A wrong key or corrupted input makes doFinal throw. Nothing here catches it, so
                // the exception reaches the caller of invoke.
                val compressed = cipher.doFinal(encrypted)
                // The use block closes the GZIP stream even if reading fails. The helper's result
                // is treated as the full decompressed byte array.
                val decompressed = GZIPInputStream(ByteArrayInputStream(compressed)).use {
                    com.criteo.publisher.logging.c.q(it)
                }
                String(decompressed, Charsets.UTF_8)
            }

            5 -> {
                val state = p1 as AsyncState<*>

                // Loading states are ignored entirely, so the adapter keeps its previous rows
                // until success or error arrives.
                if (state !is AsyncLoading) {
                    val context = capturedSecond as Context
                    val fragment = capturedFirst as SearchResultsFullFragment

                    if (state is AsyncSuccess<*>) {
                        // resultsType 1 picks the primary results and 2 the secondary ones. Any
                        // other value throws before the adapter is touched.
                        val results = when (fragment.resultsType) {
                            1 -> (state.data as SearchResults).primaryResults
                            2 -> (state.data as SearchResults).secondaryResults
                            else -> throw IllegalArgumentException("Unrecognized search results")
                        }

                        // A null adapter skips both the item update and the playback-state update.
                        fragment.adapter?.apply {
                            setItems(context, results)
                            updatePlaybackState(
                                fragment.isPlaying,
                                fragment.currentPlayable
                            )
                        }
                    } else if (state is AsyncError) {
                        // On error the list is emptied but the playback state is still applied, so
                        // an empty list keeps its playback indicator in sync.
                        fragment.adapter?.apply {
                            setItems(context, emptyList())
                            updatePlaybackState(
                                fragment.isPlaying,
                                fragment.currentPlayable
                            )
                        }
                    }
                }

                Unit
            }

            6 -> {
                val state = p1 as AsyncState<*>
                val fragment = capturedFirst as FavoritesFragment

                when {
                    // AsyncLoading is matched by equality here, as a single value. Loading shows
                    // only the progress bar and hides both the message and the list.
                    state == AsyncLoading -> {
                        (fragment.binding.d_3 as ProgressBar).visibility = View.VISIBLE
                        (fragment.binding.g_3 as TextView).visibility = View.GONE
                        (fragment.binding.f as RecyclerView).visibility = View.GONE
                    }

                    state is AsyncSuccess<*> -> {
                        (fragment.binding.d_3 as ProgressBar).visibility = View.GONE

                        val emptyView = fragment.binding.g_3 as TextView
                        // The message text is set on every success but made visible only for an
                        // empty list. For example, zero favorites shows the message and a list of
                        // three hides it.
                        emptyView.text = fragment.getString(R.string.TRANS_HOME_EMPTY_FAVORITES)
                        val items = state.data as List<Nothing>
                        emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE

                        // The adapter gets the items and then the fragment's current playback
                        // state, so rows reflect what is playing right away.
                        fragment.adapter?.apply {
                            setItems(capturedSecond as Context, items)
                            updatePlaybackState(
                                fragment.isPlaying,
                                fragment.currentPlayable
                            )
                        }

                        (fragment.binding.f as RecyclerView).visibility = View.VISIBLE
                    }

                    // The error branch leaves the list's visibility unchanged, which after loading
                    // is GONE, and shows the error text in the shared message view.
                    state is AsyncError -> {
                        (fragment.binding.d_3 as ProgressBar).visibility = View.GONE

                        val errorView = fragment.binding.g_3 as TextView
                        errorView.text = fragment.getString(R.string.TRANS_DATABASE_ERROR)
                        errorView.visibility = View.VISIBLE
                    }
                }

                Unit
            }

            7 -> {
                // Same three-state rendering as the favorites branch. Only the fragment type and
                // the empty-list message differ.
                val state = p1 as AsyncState<*>
                val fragment = capturedFirst as RecentsFragment

                when {
                    state == AsyncLoading -> {
                        (fragment.binding.d_3 as ProgressBar).visibility = View.VISIBLE
                        (fragment.binding.g_3 as TextView).visibility = View.GONE
                        (fragment.binding.f as RecyclerView).visibility = View.GONE
                    }

                    state is AsyncSuccess<*> -> {
                        (fragment.binding.d_3 as ProgressBar).visibility = View.GONE

                        val emptyView = fragment.binding.g_3 as TextView
                        emptyView.text = fragment.getString(R.string.TRANS_HOME_EMPTY_RECENTS)
                        val items = state.data as List<Nothing>
                        emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE

                        fragment.adapter?.apply {
                            setItems(capturedSecond as Context, items)
                            updatePlaybackState(
                                fragment.isPlaying,
                                fragment.currentPlayable
                            )
                        }

                        (fragment.binding.f as RecyclerView).visibility = View.VISIBLE
                    }

                    state is AsyncError -> {
                        (fragment.binding.d_3 as ProgressBar).visibility = View.GONE

                        val errorView = fragment.binding.g_3 as TextView
                        errorView.text = fragment.getString(R.string.TRANS_DATABASE_ERROR)
                        errorView.visibility = View.VISIBLE
                    }
                }

                Unit
            }

            8 -> {
                val state = p1 as AsyncState<*>
                val context = capturedSecond as Context
                val fragment = capturedFirst as TabItemFragment

                when {
                    // Unlike the favorites and recents branches, loading keeps the list visible
                    // and clears its rows. Playback state is reset to false and null while data
                    // loads.
                    state == AsyncLoading -> {
                        (fragment.binding.d_3 as ProgressBar).visibility = View.VISIBLE
                        (fragment.binding.g_3 as TextView).visibility = View.GONE
                        (fragment.binding.f as RecyclerView).visibility = View.VISIBLE

                        fragment.adapter?.apply {
                            setItems(
                                context,
                                emptyList()
                            )
                            updatePlaybackState(false, null)
                        }
                    }

                    state is AsyncSuccess<*> -> {
                        (fragment.binding.d_3 as ProgressBar).visibility = View.GONE

                        val emptyView = fragment.binding.g_3 as TextView
                        // Uses the general empty-list text. Its visibility depends only on whether
                        // the success list is empty.
                        emptyView.text = fragment.getString(R.string.TRANS_GENERAL_LIST_EMPTY)
                        val items = state.data as List<Nothing>
                        emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE

                        fragment.adapter?.apply {
                            setItems(
                                context,
                                items
                            )
                            updatePlaybackState(
                                fragment.isPlaying,
                                fragment.currentPlayable
                            )
                        }

                        (fragment.binding.f as RecyclerView).visibility = View.VISIBLE
                    }

                    // As in the other tab screens, an error shows the database-error text and
                    // leaves the list visibility as it was.
                    state is AsyncError -> {
                        (fragment.binding.d_3 as ProgressBar).visibility = View.GONE

                        val errorView = fragment.binding.g_3 as TextView
                        errorView.text = fragment.getString(R.string.TRANS_DATABASE_ERROR)
                        errorView.visibility = View.VISIBLE
                    }
                }

                Unit
            }

            9 -> {
                val controller = capturedSecond as D
                val activity = capturedFirst as MainActivity

                try {
                    // The preferences shortcut is tried only when the list in
                    // controller.i_3.b.value holds exactly two entries. For any other count, it
                    // falls through to the default handling.
                    if ((controller.i_3.b.value as List<*>).size == 2) {
                        // A null from h() or from i() counts as not matching, through the false
                        // default.
                        val isTabPreferences =
                            controller.h()?.i()?.endsWith("/tab_preferences") ?: false

                        if (isTabPreferences) {
                            // controller.q() runs first, then m navigates to tab_nationals with
                            // options built from m(controller, 3). The early return then skips
                            // finishing the activity.
                            controller.q()
                            controller.m(
                                R.id.tab_nationals, null,
                                com.facebook.appevents.j.r(m(controller, 3))
                            )
                            return Unit
                        }
                    }
                } catch (e: Throwable) {
                    // ignored, the default back handling below applies
                }

                // The activity finishes only when controller.p() returns false. A true result
                // means the controller handled the back action itself.
                if (!controller.p()) {
                    activity.finish()
                }

                Unit
            }

            10 -> {
                val state = p1 as AsyncState<*>
                val fragment = capturedFirst as RegionDetailFragment

                when {
                    // Loading uses a type check here rather than equality. The error view becomes
                    // INVISIBLE rather than GONE, so it keeps its layout space.
                    state is AsyncLoading -> {
                        fragment.binding.progressView.visibility = View.VISIBLE
                        fragment.binding.contentView.visibility = View.GONE
                        fragment.binding.errorView.visibility = View.INVISIBLE
                    }

                    // Success hides the progress view without removing it from layout. No
                    // empty-list message and no playback-state update are applied on this screen.
                    state is AsyncSuccess<*> -> {
                        fragment.binding.errorView.visibility = View.INVISIBLE
                        fragment.binding.progressView.visibility = View.INVISIBLE
                        fragment.binding.contentView.visibility = View.VISIBLE

                        fragment.adapter?.apply {
                            setItems(
                                capturedSecond as Context,
                                state.data as List<Nothing>
                            )
                        }
                    }

                    // Error hides the content with GONE but only makes the progress view
                    // INVISIBLE.
                    state is AsyncError -> {
                        fragment.binding.progressView.visibility = View.INVISIBLE
                        fragment.binding.contentView.visibility = View.GONE
                        fragment.binding.errorView.visibility = View.VISIBLE
                    }
                }

                Unit
            }

            11 -> {
                val state = p1 as AsyncState<*>
                val fragment = capturedFirst as WorldPlayablesFragment

                when {
                    state == AsyncLoading -> {
                        fragment.binding.progressView.visibility = View.VISIBLE
                        fragment.binding.messageView.visibility = View.GONE
                        fragment.binding.contentView.visibility = View.GONE
                    }

                    // Progress is hidden first, and the adapter is filled before the empty check.
                    // The rows are set even when they will not be shown.
                    state is AsyncSuccess<*> -> {
                        fragment.binding.progressView.visibility = View.GONE

                        fragment.adapter?.apply {
                            setItems(
                                capturedSecond as Context,
                                state.data as List<Nothing>
                            )
                            updatePlaybackState(fragment.isPlaying, fragment.currentPlayable)
                        }

                        // An empty list shows the general empty text and leaves the content view
                        // hidden. A non-empty list hides the message and shows the content.
                        if ((state.data as List<*>).isEmpty()) {
                            val binding = fragment.binding
                            val message = fragment.getString(R.string.TRANS_GENERAL_LIST_EMPTY)
                            binding.messageView.text = message
                            binding.messageView.visibility = View.VISIBLE
                        } else {
                            fragment.binding.messageView.visibility = View.GONE
                            fragment.binding.contentView.visibility = View.VISIBLE
                        }
                    }

                    // The content view is not touched here, so after loading it stays GONE behind
                    // the error message.
                    state is AsyncError -> {
                        fragment.binding.progressView.visibility = View.GONE

                        val binding = fragment.binding
                        val message = fragment.getString(R.string.TRANS_DATABASE_ERROR)
                        binding.messageView.text = message
                        binding.messageView.visibility = View.VISIBLE
                    }
                }

                Unit
            }

            12 -> {
                val state = p1 as AsyncState<*>
                val fragment = capturedFirst as WorldPlayablesFilterListFragment

                when {
                    // Same rendering rules as the region detail branch, applied to the filter-list
                    // fragment.
                    state is AsyncLoading -> {
                        fragment.binding.progressView.visibility = View.VISIBLE
                        fragment.binding.contentView.visibility = View.GONE
                        fragment.binding.errorView.visibility = View.INVISIBLE
                    }

                    state is AsyncSuccess<*> -> {
                        fragment.binding.errorView.visibility = View.INVISIBLE
                        fragment.binding.progressView.visibility = View.INVISIBLE
                        fragment.binding.contentView.visibility = View.VISIBLE

                        fragment.adapter?.apply {
                            setItems(
                                capturedSecond as Context,
                                state.data as List<Nothing>
                            )
                        }
                    }

                    state is AsyncError -> {
                        fragment.binding.progressView.visibility = View.INVISIBLE
                        fragment.binding.contentView.visibility = View.GONE
                        fragment.binding.errorView.visibility = View.VISIBLE
                    }
                }

                Unit
            }

            13 -> {
                // A null client yields null without inserting. Otherwise the Uri returned by
                // insert, which may itself be null, is the result.
                val client = p1 as ContentProviderClient?

                client?.insert(capturedFirst as Uri, capturedSecond as ContentValues)
            }

            14 -> {
                val response = p1 as Response

                // Only successful status codes reach the parser. isSuccessful covers 200 to 299.
                if (response.isSuccessful) {
                    // Reading the body as a string consumes it. A missing body passes null on to
                    // the parser.
                    val body = response.body?.string()
                    // Turning the header pairs into a map keeps only the last value for a repeated
                    // header name.
                    val headers = response.headers.toMap()
                    val config = capturedSecond as I0
                    val source = config.b_3
                    // The time is taken once, before parsing, and handed to the parser with the
                    // other inputs.
                    val now = System.currentTimeMillis()
                    val finder = capturedFirst as com.squareup.moshi.o

                    val parseResponse = de.pellatec.truth.p_2(
                        headers,
                        now,
                        config.d_3,
                        source,
                        body,
                        finder
                    )
                    // A failure anywhere in parsing or in getOrThrow becomes an h outcome. Only a
                    // successful parse becomes an i outcome that wraps the value.
                    val result = runCatching { parseResponse.invoke() }
                    val outcome = try {
                        de.pellatec.truth.i(result.getOrThrow())
                    } catch (e: Throwable) {
                        de.pellatec.truth.h()
                    }

                    // An h outcome gives K0. An i outcome gives L0 with the value cast to String,
                    // and that cast is not inside the catch above.
                    when (outcome) {
                        is de.pellatec.truth.h -> K0()
                        is de.pellatec.truth.i<*> -> L0(outcome.b as String)
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    Throwable(response.toString())
                    // A response without a successful status also yields K0. Callers get the same
                    // result as for a parse failure, and the body is never read.
                    K0()
                }
            }

            15 -> {
                val name = p1 as kotlin.reflect.jvm.internal.impl.name.f
                val descriptor =
                    capturedFirst as kotlin.reflect.jvm.internal.impl.descriptors.impl.N

                // When the captured descriptor already carries the requested name, a list with
                // just that descriptor is returned and the container is never queried.
                if (descriptor.name == name) {
                    listOf(descriptor)
                } else {
                    val container =
                        capturedSecond as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.p_2
                    val fromContainer =
                        kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.p_2.u(container, name)
                    // Otherwise v(container, name) and u(container, name) are both computed and
                    // passed to m0 in that order.
                    kotlin.collections.m.m0(
                        kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.p_2.v(container, name),
                        fromContainer
                    )
                }
            }

            16 -> {
                val name = p1 as kotlin.reflect.jvm.internal.impl.name.f
                val scope =
                    capturedFirst as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.p_2
                val context = capturedSecond as androidx.core.provider.d
                val owner = scope.n_3

                // The three checks run in order, so a name found in r's set never reaches the s_3
                // set or the t_2 map.
                when {
                    (scope.r.invoke() as Set<*>).contains(name) -> {
                        val finder = (context.c as kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2).b
                        val classId =
                            kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.d.f(
                                owner
                            ).d(name)
                        val packageName = classId.g()
                        // Dots in the relative name become dollar signs, forming the JVM binary
                        // name of a nested class. For example, package a.b with relative name
                        // Outer.Inner gives a.b.Outer$Inner when d() is false for the package.
                        val relativeName = classId.h().b().replace('.', '$')
                        val className =
                            if (!packageName.d()) packageName.b() + "." + relativeName else relativeName
                        val loadedClass = androidx.work.impl.model.f.y(finder.b_3 as ClassLoader, className)
                        val reflectClass = if (loadedClass != null) {
                            kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.n(loadedClass)
                        } else {
                            null
                        }

                        // If the class loader cannot find the class, the branch returns null and
                        // no descriptor is built.
                        if (reflectClass != null) {
                            kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.j(
                                context,
                                owner,
                                reflectClass,
                                null
                            )
                        } else {
                            null
                        }
                    }

                    (scope.s_3.invoke() as Set<*>).contains(name) -> {
                        val result =
                            kotlin.collections.builders.b<kotlin.reflect.jvm.internal.impl.descriptors.e>()
                        ((context.c as kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2).x
                                as kotlin.reflect.jvm.internal.impl.resolve.jvm.a_2).c(
                            context,
                            owner,
                            name,
                            result
                        )
                        // The collected descriptors go through _COROUTINE.a_2.b before the count
                        // check below.
                        val generated = _COROUTINE.a_2.b(result)

                        // No generated class gives null and exactly one gives that class. Two or
                        // more is treated as a conflict and throws.
                        when (generated.size) {
                            0 -> null
                            1 -> kotlin.collections.m.r0(generated) as kotlin.reflect.jvm.internal.impl.descriptors.e
                            else -> throw IllegalStateException(
                                "Multiple classes with same name are generated: $generated"
                            )
                        }
                    }

                    else -> {
                        // Names found in neither set are looked up in t_2's map. A missing entry
                        // ends the lookup with null.
                        val javaClass = (scope.t_2.invoke() as Map<*, *>)[name]
                                as kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.s?

                        if (javaClass != null) {
                            val storage = (context.c as kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2).a
                            val valuesComputation =
                                kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.o(scope, 2)
                            val storageManager = storage as kotlin.reflect.jvm.internal.impl.storage.l
                            val lazyValue =
                                kotlin.reflect.jvm.internal.impl.storage.i(storageManager, valuesComputation)
                            val components = context.c as kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2
                            val componentsStorage = components.a
                            // The annotations come from the Java class with the captured context.
                            // The source element wraps the same Java class, so both describe the
                            // one entry being built.
                            val annotations = com.google.android.exoplayer2.drm.v.o(context, javaClass)
                            val sourceElement =
                                kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.f(javaClass)
                            kotlin.reflect.jvm.internal.impl.descriptors.impl.u.s(
                                componentsStorage,
                                scope.n_3,
                                name,
                                lazyValue,
                                annotations,
                                sourceElement
                            )
                        } else {
                            null
                        }
                    }
                }
            }

            17 -> {
                val request = p1 as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.s
                val scope = capturedFirst as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.w
                // The requested id always combines scope.o.h with request.a. It is used both for
                // the lookup without a Java class and for the later package check.
                val requestClassId = kotlin.reflect.jvm.internal.impl.name.b(scope.o.h, request.a)
                val context = capturedSecond as androidx.core.provider.d
                val scopeContext = scope.b_3
                // This is a var because the fallback path below may fill it in from the class
                // loader when the request carried no Java class.
                var javaClass = request.b

                // With a Java class, it is loaded by its name and its content is read through two
                // helpers. Without one, the finder's g resolves the requested id directly.
                val found = if (javaClass != null) {
                    val finder = (context.c as kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2).c
                    val loadedClass = androidx.work.impl.model.f.y(finder.c_3 as ClassLoader, javaClass.y().b())
                    if (loadedClass != null) {
                        val classContent = com.android.billingclient.ktx.a_2.m(loadedClass)
                        if (classContent != null) com.criteo.publisher.csm.r(classContent) else null
                    } else {
                        null
                    }
                } else {
                    (context.c as kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2).c.g(requestClassId)
                }

                // A failed load or a missing content result leaves kotlinClass null. Only the
                // Java-class fallback remains in that case.
                val kotlinClass =
                    found?.b_3 as kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.b?
                val kotlinClassId = if (kotlinClass != null) {
                    kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.c.a(kotlinClass.a)
                } else {
                    null
                }

                // nested and local classes are not looked up here
                if (kotlinClassId == null || (kotlinClassId.b.e().d() && !kotlinClassId.c_3)) {
                    var lookup: com.google.common.util.concurrent.d =
                        kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.u.c

                    // Only a header kind of CLASS is deserialized. Any other known kind switches
                    // the lookup to v.c, which later yields null.
                    if (kotlinClass != null) {
                        if ((kotlinClass.b.d_3 as kotlin.reflect.jvm.internal.impl.load.kotlin.header.a_2)
                            == kotlin.reflect.jvm.internal.impl.load.kotlin.header.a_2.CLASS
                        ) {
                            val deserializer =
                                (scopeContext.c as kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2).d_3
                            val classData = deserializer.f(kotlinClass)
                            // Deserialization can return null data. In that case the lookup stays
                            // u.c, so the branch falls back to the Java class even though Kotlin
                            // metadata was found.
                            val classDescriptor = if (classData == null) {
                                null
                            } else {
                                val classes = deserializer.a.s
                                        as kotlin.reflect.jvm.internal.impl.serialization.deserialization.g
                                val classId =
                                    kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.c.a(kotlinClass.a)
                                classes.b_3.invoke(
                                    kotlin.reflect.jvm.internal.impl.serialization.deserialization.f(classId, classData)
                                ) as kotlin.reflect.jvm.internal.impl.descriptors.e?
                            }
                            if (classDescriptor != null) {
                                lookup = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.t(classDescriptor)
                            }
                        } else {
                            lookup = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.v.c
                        }
                    }

                    // A t lookup returns its descriptor and a v lookup returns null. A u lookup
                    // goes on to the Java fallback. Any other type throws, because none of the
                    // three branches matched it.
                    if (lookup is kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.t) {
                        lookup.c
                    } else if (lookup !is kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.v) {
                        if (lookup !is kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.u) {
                            throw NoWhenBranchMatchedException()
                        }

                        // The class is loaded by name only when the request carried no Java class.
                        // The name is built with the same package and dollar-sign rules as in the
                        // branch above.
                        if (javaClass == null) {
                            val classFinder = (context.c as kotlin.reflect.jvm.internal.impl.load.java.lazy.a_2).b
                            val packageName = requestClassId.g()
                            val relativeName = requestClassId.h().b().replace('.', '$')
                            val className =
                                if (!packageName.d()) packageName.b() + "." + relativeName else relativeName
                            val loadedClass =
                                androidx.work.impl.model.f.y(classFinder.b_3 as ClassLoader, className)
                            javaClass = if (loadedClass != null) {
                                kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.n(loadedClass)
                            } else {
                                null
                            }
                        }

                        val fqName = javaClass?.y()
                        // A Java descriptor is built only when the class has a name, d() is false
                        // for that name, and e() equals scope.o.h.
                        if (javaClass != null && fqName != null && !fqName.d() && fqName.e() == scope.o.h) {
                            kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.j(
                                context,
                                scope.o,
                                javaClass,
                                null
                            )
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            18 -> {
                // The argument arrives as a Number and is truncated to an Int before use.
                val index = (p1 as Number).toInt()
                val qualifiers =
                    capturedFirst as kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.n?

                val fromMap =
                    qualifiers?.a?.get(index) as kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.d?
                if (fromMap != null) {
                    return fromMap
                }

                // Negative indices skip the array. Indices past its end also fall through; with
                // three elements, index 3 fails 3 <= 2 and returns the default d.e.
                if (index >= 0) {
                    val computed =
                        capturedSecond as Array<kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.d>
                    if (index <= computed.size - 1) {
                        return computed[index]
                    }
                }

                kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.d.e
            }

            19 -> {
                val type = (capturedSecond as kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.a_2).a
                val resolver = capturedFirst as io.reactivex.internal.operators.observable.H
                val annotation = p1 as kotlin.reflect.jvm.internal.impl.descriptors.annotations.b

                // Only f annotations can answer true early: either when their g_3 flag is set, or
                // when the resolver's g_3 is TYPE_PARAMETER_BOUNDS.
                if (annotation is kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.f) {
                    if (annotation.g_3) {
                        return true
                    }
                    if ((resolver.g_3 as kotlin.reflect.jvm.internal.impl.load.java.a_2)
                        == kotlin.reflect.jvm.internal.impl.load.java.a_2.TYPE_PARAMETER_BOUNDS
                    ) {
                        return true
                    }
                }

                // With no type, or a classifier that builtins.i.r does not recognise, the
                // annotation's arguments are never inspected and the answer is false.
                if (type != null) {
                    val classifier = (type as kotlin.reflect.jvm.internal.impl.types.v).F().b()
                    if (classifier != null && kotlin.reflect.jvm.internal.impl.builtins.i.r(classifier) != null) {
                        val target = kotlin.reflect.jvm.internal.impl.load.java.c.c(
                            annotation,
                            kotlin.reflect.jvm.internal.impl.builtins.n.t
                        )
                        if (target != null) {
                            // true only when some value read from the n.t argument of the
                            // annotation equals the string TYPE exactly. A missing argument gives
                            // false.
                            for (value in kotlin.reflect.jvm.internal.impl.load.java.c.a(target, false)) {
                                if (value == "TYPE") {
                                    return true
                                }
                            }
                        }
                    }
                }

                false
            }

            20 -> {
                val name = p1 as kotlin.reflect.jvm.internal.impl.name.f
                val enumEntries = capturedFirst as com.criteo.publisher.csm.t
                // The lookup goes by name in c_3's map. A name with no entry returns null without
                // touching the captured class descriptor.
                val entryProto = (enumEntries.c_3 as LinkedHashMap<*, *>)[name]
                        as kotlin.reflect.jvm.internal.impl.metadata.t?

                if (entryProto != null) {
                    val classDescriptor =
                        capturedSecond as kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.h
                    // Both the storage and the descriptor annotations come from
                    // classDescriptor.n.a, so the new entry shares its owner's storage. d_3 of the
                    // captured object is passed along as well.
                    kotlin.reflect.jvm.internal.impl.descriptors.impl.u.s(
                        (classDescriptor.n.a as y4).a as kotlin.reflect.jvm.internal.impl.storage.o,
                        classDescriptor,
                        name,
                        enumEntries.d_3 as kotlin.reflect.jvm.internal.impl.storage.i,
                        kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.a_2(
                            (classDescriptor.n.a as y4).a as kotlin.reflect.jvm.internal.impl.storage.o,
                            com.welnevo.sdk.data.telephony.a_2(26, classDescriptor, entryProto)
                        ),
                        kotlin.reflect.jvm.internal.impl.descriptors.N.a
                    )
                } else {
                    null
                }
            }

            else -> {
                (capturedFirst as kotlinx.coroutines.android.b).c_3.removeCallbacks(capturedSecond as Runnable)

                // Also reached for every index above 20 and any negative one. It ignores p1 and
                // removes capturedSecond from the callbacks of the c_3 object held by
                // capturedFirst.
                Unit
            }
        }
    }
}
