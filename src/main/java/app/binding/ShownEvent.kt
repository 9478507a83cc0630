package app.binding

class ShownEvent : Event()
