package ua.ralnorex.cosmos.ui.utils
