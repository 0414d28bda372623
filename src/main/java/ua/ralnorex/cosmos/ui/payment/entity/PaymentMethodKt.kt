package ua.ralnorex.cosmos.ui.payment.entity
