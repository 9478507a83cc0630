/*
 * An Event subclass that holds no state of its own.
 */
package app.binding

class PlaceholderStub : Event()
