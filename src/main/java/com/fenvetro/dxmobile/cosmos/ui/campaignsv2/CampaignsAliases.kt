package com.fenvetro.dxmobile.cosmos.ui.campaignsv2
