package ua.ralnorex.cosmos.ui.security.pin.adapter
