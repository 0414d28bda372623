package ua.gartevan.dynamicregistration.ui
