package ua.gartevan.cosmos.funnel.items
