package app.binding

class DismissedEvent : Event()
