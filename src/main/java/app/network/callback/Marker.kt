package app.network.callback

interface Marker
