package ua.gartevan.cosmos.data.repositories
