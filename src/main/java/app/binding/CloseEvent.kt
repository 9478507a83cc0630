package app.binding

class CloseEvent : Event()
