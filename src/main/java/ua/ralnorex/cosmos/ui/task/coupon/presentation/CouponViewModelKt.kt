package ua.ralnorex.cosmos.ui.task.coupon.presentation
