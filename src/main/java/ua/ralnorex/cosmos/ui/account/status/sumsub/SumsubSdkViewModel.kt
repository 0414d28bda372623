package ua.ralnorex.cosmos.ui.account.status.sumsub
