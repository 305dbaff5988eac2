package com.tordato.countryradios.screens.search
