package ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog
