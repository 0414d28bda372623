package ua.ralnorex.cosmos.ui.payment.credit
