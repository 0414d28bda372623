package ua.ralnorex.cosmos.ui.pagedlist
