package ua.gartevan.cosmos.ui.funnel.web.interceptors.general
