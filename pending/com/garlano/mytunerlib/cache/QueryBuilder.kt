/*
 * Produces a string on every call by picking one of thirteen assembly recipes, or a fallback, from
 * kind. Each recipe joins values read from state with fragments from ConstantStrings. Nothing is
 * cached, so each call reads state again and the result follows state's current values.
 */
package com.garlano.mytunerlib.cache

import android.support.v4.media.d
import androidx.exifinterface.media.a_2
import androidx.media3.exoplayer.mediacodec.t
import androidx.work.impl.model.s
import com.garlano.mytunerlib.stations.key.load.ConstantStrings
import java.util.Locale

/**
 * Because it implements () -> String, an instance can be passed wherever a zero-argument string
 * supplier is expected and called as builder().
 */
class QueryBuilder(private val state: s, private val kind: Int) : () -> String {
    /**
     * Any kind outside 0 to 12, including a negative one, takes the else branch.
     */
    override fun invoke(): String = when (kind) {
        // Fragments are uppercased with Locale.ROOT so the result does not depend on the device
        // language, for example Turkish casing of i.
        0 ->
            a_2.n(a_2.A(state.b.value, ConstantStrings.partE.uppercase(Locale.ROOT), ConstantStrings.partV, state.r(), state.r()), state.n(), ConstantStrings.partO, state.q(), s.o(state))
        1 -> d.j(state.b.value, state.h.value)
        2 ->
            a_2.A(state.b.value, ConstantStrings.partM.uppercase(Locale.ROOT), ConstantStrings.partC, state.p(), state.q()).append(s.o(state)).toString()
        3 -> a_2.A(state.r(), state.n(), ConstantStrings.partN, state.s(), ConstantStrings.partW).append(state.n()).toString()
        4 -> d.A(state.d_3.value, s.o(state), state.e.value)
        5 -> d.p(a_2.A(state.r(), state.n(), ConstantStrings.partR, ConstantStrings.partV, state.n()), state.p(), state.q())
        6 -> d.A(state.c.value, s.o(state), state.e.value)
        // This recipe uses plain concatenation without the helper calls: the uppercased fragment,
        // partV, state.p(), state.n(), then partF.
        7 -> "" + ConstantStrings.partH.uppercase(Locale.ROOT) + ConstantStrings.partV + state.p() + state.n() + ConstantStrings.partF
        8 ->
            a_2.n((a_2.A(state.g_3.value, s.o(state), state.f.value, ConstantStrings.partE.uppercase(Locale.ROOT), ConstantStrings.partM)), ConstantStrings.partK, state.n(), ConstantStrings.partO, state.q())
        9 ->
            a_2.m(a_2.A(ConstantStrings.partQ.uppercase(Locale.ROOT), state.r(), state.s(), ConstantStrings.partW, ConstantStrings.partK), ConstantStrings.partF, state.n(), state.r())
        10 ->
            d.p(a_2.A(ConstantStrings.partV.uppercase(Locale.ROOT), ConstantStrings.partQ, ConstantStrings.partF, ConstantStrings.partC, state.q()), state.n(), state.p())
        11 -> {
            val token: String = ConstantStrings.partH
            val tag: String = ConstantStrings.partM
            // The five-part prefix is handed to d.p together with s.o(state) and a second
            // state.p() result.
            a_2.A(token, tag, ConstantStrings.partV, state.p(), ConstantStrings.partJ).let { d.p(it, s.o(state), state.p()) }
        }
        12 -> {
            // Case 12 builds one object and passes it through five t.w calls in a fixed order,
            // each with four more pieces. state.h.value is appended after them before the string
            // is produced.
            val builder = a_2.A(ConstantStrings.partE, state.s(), ConstantStrings.partN, ".", ConstantStrings.partI)
            t.w(builder, state.s(), state.s(), ConstantStrings.partI, ConstantStrings.partM)
            t.w(builder, state.n(), ".", ConstantStrings.partC, ConstantStrings.partO)
            t.w(builder, ConstantStrings.partF, state.r(), state.s(), ConstantStrings.partK)
            t.w(builder, ConstantStrings.partF, ".", ConstantStrings.partI, ConstantStrings.partN)
            t.w(builder, state.p(), ".", ConstantStrings.segment(), ".")
            builder.append(state.h.value).toString()
        }
        else -> d.A(ConstantStrings.partI, state.n(), state.q())
    }
}
