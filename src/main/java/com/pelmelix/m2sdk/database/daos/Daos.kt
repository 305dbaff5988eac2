package com.pelmelix.m2sdk.database.daos

// The SDK's DAOs, handed out by SDKDatabase. No query of theirs is called in this build.
interface CounterDao
interface LocationDao
interface WifiDao
interface MNSIDao
interface NDTDao
interface NoSignalMNSIDao
interface BadSignalsDao
interface CrashDao
