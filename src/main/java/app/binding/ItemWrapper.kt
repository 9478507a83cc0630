/*
 * Wraps one ItemSource as an Event. @JvmField exposes source to Java as a plain field with no
 * getter.
 */
package app.binding

import app.billing.item.ItemSource

class ItemWrapper(@JvmField val source: ItemSource) : Event()
