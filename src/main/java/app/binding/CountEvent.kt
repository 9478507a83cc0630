package app.binding

class CountEvent(@JvmField var count: Int) : Event()
