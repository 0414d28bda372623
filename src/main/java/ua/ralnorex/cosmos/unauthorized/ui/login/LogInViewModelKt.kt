package ua.ralnorex.cosmos.unauthorized.ui.login
