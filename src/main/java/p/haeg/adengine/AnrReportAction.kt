/*
 * Adapts reportAnr to a two-string function type so it can be passed to AnrTraceReader as a
 * callback.
 */
package p.haeg.adengine

object AnrReportAction : (String, String) -> Unit {
    override fun invoke(data: String, traceType: String) {
        reportAnr(data, traceType)
    }

}
