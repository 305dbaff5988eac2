package com.garlano.ituner.repositories.hometabs

// -------------------------------------------------------------------------------------------
// TopStationsType

data class TopStationsType(val rawValue: String)
