package ua.ralnorex.cosmos.ui.payment.base.view
