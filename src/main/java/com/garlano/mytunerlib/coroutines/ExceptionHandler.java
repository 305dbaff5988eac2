/*
 * Callback that receives an ErrorState. ExceptionReporter hands each non-duplicate report to one.
 */
package com.garlano.mytunerlib.coroutines;

import com.garlano.mytunerlib.store.ErrorState;

public interface ExceptionHandler {
    void handle(ErrorState state);
}
