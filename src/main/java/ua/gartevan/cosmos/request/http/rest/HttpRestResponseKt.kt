package ua.gartevan.cosmos.request.http.rest
