/*
 * An Android ViewModel with no state or methods of its own.
 */
package com.pelmelix.m2sdk.testing.viewmodel

import androidx.lifecycle.ViewModel

class TestViewModel : ViewModel()
