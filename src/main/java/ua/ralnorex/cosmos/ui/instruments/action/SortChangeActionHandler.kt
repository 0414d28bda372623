package ua.ralnorex.cosmos.ui.instruments.action
