package ua.ralnorex.cosmos.ui.payment.coupon.entity
