package com.pelmelix.m2sdk.logger

/** Collects the SDK's crashes; DI builds it with no dependencies (CrashModule). */
class CrashCollector
