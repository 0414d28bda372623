package ua.ralnorex.cosmos.ui.order.bottomsheet.new_order
