/*
 * Holds three Int values and lets them cross an Android Parcel. The Parcel constructor reads
 * letter, ipa and sound in the same order writeToParcel writes them. CREATOR, which the platform
 * finds by name, rebuilds each instance through that constructor.
 */
package tfe.mobilesoft.alphabet.burmese.models

import android.os.Parcel
import android.os.Parcelable

data class ConsonantChart (val letter: Int, val ipa: Int, val sound: Int) : Parcelable {
    constructor (source: Parcel): this(
        source.readInt(),
        source.readInt(),
        source.readInt()
    )

    /**
     * Write order must match the Parcel constructor's read order, or fields come back swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(letter)
            writeInt(ipa)
            writeInt(sound)
        }
    }

    override fun describeContents(): Int  = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsonantChart> =
            object : Parcelable.Creator<ConsonantChart> {
                override fun createFromParcel(source: Parcel): ConsonantChart {
                    return ConsonantChart(source)
                }

                override fun newArray(size: Int): Array<ConsonantChart?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
