package ua.ralnorex.cosmos.ui.onboarding.steps.personal.extention
