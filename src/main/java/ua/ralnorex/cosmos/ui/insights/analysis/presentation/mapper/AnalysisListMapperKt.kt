package ua.ralnorex.cosmos.ui.insights.analysis.presentation.mapper
