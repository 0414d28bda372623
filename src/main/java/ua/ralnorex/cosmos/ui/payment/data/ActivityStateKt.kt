package ua.ralnorex.cosmos.ui.payment.data
