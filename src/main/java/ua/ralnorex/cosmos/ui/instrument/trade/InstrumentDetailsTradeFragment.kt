package ua.ralnorex.cosmos.ui.instrument.trade
