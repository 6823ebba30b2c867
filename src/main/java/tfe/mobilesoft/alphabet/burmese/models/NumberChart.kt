/*
 * Holds six Int values and lets them cross an Android Parcel. writeToParcel writes them in
 * declaration order, and the Parcel constructor reads them back in that same order. The static
 * CREATOR field is what the platform uses to rebuild instances and arrays.
 */
package tfe.mobilesoft.alphabet.burmese.models

import android.os.Parcel
import android.os.Parcelable

data class NumberChart (
    val numeralEng: Int,
    val numeralBurmese: Int,
    val writtenBurmese: Int,
    val writtenEng: Int,
    val numberIPA: Int,
    val sound: Int): Parcelable {

    constructor (source: Parcel): this (
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt()
    )

    /**
     * Adding, removing or reordering a field here needs the same change in the Parcel constructor,
     * since values are matched by position only.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeInt(numeralEng)
            it.writeInt(numeralBurmese)
            it.writeInt(writtenBurmese)
            it.writeInt(writtenEng)
            it.writeInt(numberIPA)
            it.writeInt(sound)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NumberChart> =
            object : Parcelable.Creator<NumberChart> {
                override fun createFromParcel(source: Parcel): NumberChart {
                    return NumberChart(source)
                }

                override fun newArray(size: Int): Array<NumberChart?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
