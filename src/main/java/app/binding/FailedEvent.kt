package app.binding

class FailedEvent : Event()
