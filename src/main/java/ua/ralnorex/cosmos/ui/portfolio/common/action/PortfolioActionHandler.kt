package ua.ralnorex.cosmos.ui.portfolio.common.action
