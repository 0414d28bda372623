package ua.ralnorex.cosmos.ui.withdraw.fund.methods
