package ua.ralnorex.cosmos.ui.trade
