package ua.ralnorex.cosmos.ui.onboarding.steps.start
