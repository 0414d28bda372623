package ua.ralnorex.cosmos.core.background
