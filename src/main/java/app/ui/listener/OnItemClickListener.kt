/*
 * Single-method callback that reports which list position was clicked; being a fun interface, it
 * can be supplied as a lambda.
 */
package app.ui.listener

fun interface OnItemClickListener {

    fun onItemClick(position: Int)

}
