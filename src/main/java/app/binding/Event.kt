package app.binding

open class Event {}
