package ua.gartevan.cosmos.utils.ui
