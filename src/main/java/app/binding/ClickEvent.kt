package app.binding

class ClickEvent : Event()
