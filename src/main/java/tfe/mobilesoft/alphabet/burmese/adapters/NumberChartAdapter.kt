/*
 * Shows the number chart as RecyclerView rows. Every position uses one layout and is always bound.
 * Each row shows an English numeral, an English word, a Burmese numeral, a written Burmese number
 * and its IPA, all from string resources. The Burmese font chosen in the session settings, read
 * through the hosting BaseActivity, is applied only to the two Burmese-script views. A tap sends
 * the row's sound resource to the listener, and a long press sends its written Burmese resource.
 */
package tfe.mobilesoft.alphabet.burmese.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import tfe.mobilesoft.alphabet.burmese.R
import tfe.mobilesoft.alphabet.burmese.activities.BaseActivity
import tfe.mobilesoft.alphabet.burmese.interfaces.IAdapterListener
import tfe.mobilesoft.alphabet.burmese.models.NumberChart
import tfe.mobilesoft.alphabet.burmese.utils.BurmeseFontType
import tfe.mobilesoft.alphabet.burmese.utils.setFontForTextView

/**
 * Unlike ConsonantChartAdapter, the listener here is non-null, so taps and long presses always
 * reach it.
 */
class NumberChartAdapter(private val mLists: ArrayList<NumberChart>, private val mIAdapter: IAdapterListener) : RecyclerView.Adapter<NumberChartAdapter.RecycleViewHolder>() {
    override fun getItemCount(): Int {
        return mLists.size
    }

    override fun onBindViewHolder(holder: RecycleViewHolder, position: Int) {
        // There is only one view type, so every list entry is read and bound.
        val model = mLists[position]
        holder.bindView(model)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecycleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.number_chart_item, parent, false)
        return RecycleViewHolder(view)
    }

    inner class RecycleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(b: NumberChart): View {
            with(this.itemView){
                // All five model fields are string resource ids, which are resolved through the
                // item view's resources.
                findViewById<TextView>(R.id.tvNumeralEn).text = resources.getString(b.numeralEng)
                findViewById<TextView>(R.id.tvWrittenEn).text = resources.getString(b.writtenEng)
                findViewById<TextView>(R.id.tvNumeralBurmese).text = resources.getString(b.numeralBurmese)
                findViewById<TextView>(R.id.tvNumberWrittenBurmese).text = resources.getString(b.writtenBurmese)
                findViewById<TextView>(R.id.tvNumberBurmeseIPA).text = resources.getString(b.numberIPA)
                //check type of Burmese font.
                val typeFontBurmese = ((context as BaseActivity).mMainViewModel.mSessionManager.isFontType())
                when(typeFontBurmese){
                    BurmeseFontType.BURMESE_FONT_TYPE_1.value -> {
                        // Only the Burmese numeral and the written Burmese number get the chosen
                        // font. The English and IPA views keep the font set in the layout.
                        context.setFontForTextView(R.font.notosans_myanmar_medium,findViewById(R.id.tvNumeralBurmese),findViewById(R.id.tvNumberWrittenBurmese))
                    }
                    BurmeseFontType.BURMESE_FONT_TYPE_2.value -> {
                        context.setFontForTextView(R.font.notosans_myanmar_ui_thin,findViewById(R.id.tvNumeralBurmese),findViewById(R.id.tvNumberWrittenBurmese))
                    }
                    BurmeseFontType.BURMESE_FONT_TYPE_3.value -> {
                        context.setFontForTextView(R.font.padauk_regular,findViewById(R.id.tvNumeralBurmese),findViewById(R.id.tvNumberWrittenBurmese))
                    }
                    BurmeseFontType.BURMESE_FONT_TYPE_4.value -> {
                        context.setFontForTextView(R.font.padauk_bold,findViewById(R.id.tvNumeralBurmese),findViewById(R.id.tvNumberWrittenBurmese))
                    }
                    else -> {
                        // An unknown font setting falls back to the same font as type 1.
                        context.setFontForTextView(R.font.notosans_myanmar_medium,findViewById(R.id.tvNumeralBurmese),findViewById(R.id.tvNumberWrittenBurmese))
                    }
                }
                //set Click Listener.
                with(this) {
                    // playing sound.
                    setOnClickListener {
                        // Taps made while the row has no adapter position, such as during removal,
                        // are ignored. The sound sent is the one captured at the last bind.
                        if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                        mIAdapter.onClickItemListener(b.sound)
                    }
                    // passing the written Burmese text on long click.
                    setOnLongClickListener {
                        // Sends the resource id of the written Burmese number, not the resolved
                        // text. Returning true consumes the long press, so no tap follows it.
                        mIAdapter.onLongClickItemListener(b.writtenBurmese)
                        true
                    }
                }
                return this@RecycleViewHolder.itemView
            }
        }
    }

}
