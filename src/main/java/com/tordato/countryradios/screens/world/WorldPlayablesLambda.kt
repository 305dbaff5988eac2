package com.tordato.countryradios.screens.world
