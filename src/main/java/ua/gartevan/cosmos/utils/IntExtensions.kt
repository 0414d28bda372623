package ua.gartevan.cosmos.utils
