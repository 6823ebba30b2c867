/*
 * Callback for list items: passes resIdSound on click and idStringRes on long click.
 */
package tfe.mobilesoft.alphabet.burmese.interfaces

interface IAdapterListener {
    fun onClickItemListener(resIdSound: Int)
    fun onLongClickItemListener(idStringRes: Int)
}
