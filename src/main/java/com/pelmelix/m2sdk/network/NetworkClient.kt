package com.pelmelix.m2sdk.network

/** The one HTTP client the SDK's API clients share (NetworkModule). No request is made in this build. */
class NetworkClient
