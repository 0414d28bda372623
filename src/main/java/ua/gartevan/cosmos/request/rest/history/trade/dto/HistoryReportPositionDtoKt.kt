package ua.gartevan.cosmos.request.rest.history.trade.dto
