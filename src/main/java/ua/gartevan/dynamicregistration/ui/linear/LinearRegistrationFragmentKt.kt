package ua.gartevan.dynamicregistration.ui.linear
