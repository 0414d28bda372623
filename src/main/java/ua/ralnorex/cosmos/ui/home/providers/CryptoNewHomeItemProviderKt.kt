package ua.ralnorex.cosmos.ui.home.providers
