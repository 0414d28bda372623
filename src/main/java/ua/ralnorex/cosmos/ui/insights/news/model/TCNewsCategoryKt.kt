package ua.ralnorex.cosmos.ui.insights.news.model
