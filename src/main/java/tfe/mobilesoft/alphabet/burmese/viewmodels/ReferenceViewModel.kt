/*
 * Builds three fixed, ordered tables of resource ids for a reference screen: consonants, numbers,
 * and time or date terms. Each entry pairs text ids with one raw audio id. Construction starts a
 * coroutine in the ViewModel's scope that fills all three lists on the IO dispatcher, then sets
 * mInitDataDone to true back on the launching dispatcher. The lists are public and shared with
 * whatever reads them, so readers must wait for mInitDataDone before touching them; until then a
 * list may be empty or only partly filled. No text or audio is resolved here: only integer ids are
 * stored, and turning them into strings or sounds is left to the code that reads the lists.
 */
package tfe.mobilesoft.alphabet.burmese.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import tfe.mobilesoft.alphabet.burmese.R
import tfe.mobilesoft.alphabet.burmese.models.ConsonantChart
import tfe.mobilesoft.alphabet.burmese.models.NumberChart
import tfe.mobilesoft.alphabet.burmese.models.TimeDateChart
import tfe.mobilesoft.alphabet.burmese.ui.SingleLiveEvent
import tfe.mobilesoft.alphabet.burmese.utils.Logger

/**
 * File-private tag. The timing log at the end of the load combines it into the log tag
 * "TAG:ReferenceVM".
 */
private const val TAG = "ReferenceVM"

/**
 * Extends AndroidViewModel, so it receives the Application, but the shown code uses only
 * compile-time R ids and never reads from the application. Loading starts from init, so each new
 * instance builds its lists once, without any call from the screen. As long as the same ViewModel
 * instance is kept, the lists are not rebuilt.
 */
class ReferenceViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Consonant table, with 35 entries once loaded. Consonants 1 to 30 sit at indices 0 to 29, an
     * all-zero entry sits at 30, consonants 31 to 33 sit at 31 to 33, and another all-zero entry
     * sits at 34. For consonants 1 to 30 the index is the number minus one; after the first zero
     * entry the index equals the number.
     */
    val mListsConsonant = ArrayList<ConsonantChart>()
    /**
     * Number table, with 33 entries once loaded. The entry built from the *_N ids is at index N,
     * for N from 0 to 32, so a position can be used directly as the number it shows.
     */
    val mListsNumber = ArrayList<NumberChart>()
    /**
     * Time and date table, with 19 entries once loaded. The entry built from the *_N ids is at
     * index N, for N from 0 to 18.
     */
    val mListsTimeDate = ArrayList<TimeDateChart>()

    /**
     * Completion signal. It is set to true once per instance, after all three lists are filled,
     * and this class never sets it to false. Consumers should observe it and only then read the
     * lists, because the lists are plain ArrayLists written on another thread.
     */
    var mInitDataDone = SingleLiveEvent<Boolean>()
    /**
     * Runs at construction, so loading begins as soon as the ViewModel is created.
     */
    init {
        // viewModelScope is tied to this ViewModel. If the ViewModel is cleared while loading, the
        // coroutine is cancelled, withContext throws on return, and mInitDataDone is never set.
        viewModelScope.launch {
            loadDataReferenceChart()
            // Runs after withContext has returned, so it is back on viewModelScope's main
            // dispatcher rather than the IO thread that did the work. All three lists are complete
            // at this point.
            mInitDataDone.value = true
        }
    }

    /**
     * Suspends the caller while the tables are built off the caller's thread. It returns only
     * after every list has been cleared and refilled. Here it is called only from init.
     */
    private suspend fun loadDataReferenceChart() {
        // The body only builds lists and does no file or network access, so the IO dispatcher just
        // moves the work off the caller's thread. The time measured inside this block does not
        // include the switch of dispatchers.
        withContext(Dispatchers.IO) {
            // Wall-clock start of the measurement; it pairs with endMillis at the end of this
            // block.
            val startMillis = System.currentTimeMillis()
            // Clearing first keeps a repeated call from appending a second copy of every entry.
            // With only the init call, the list is already empty here.
            mListsConsonant.clear()
            // Each ConsonantChart takes three ids with the same suffix N: the consonant text, its
            // romanized text, and the raw audio resource named cosonant_N. Keep all three in step
            // when adding or reordering entries, since nothing checks that they match.
            mListsConsonant.add(ConsonantChart(R.string.consonant_1, R.string.consonant_romani_1, R.raw.cosonant_1))
            mListsConsonant.add(ConsonantChart(R.string.consonant_2, R.string.consonant_romani_2, R.raw.cosonant_2))
            mListsConsonant.add(ConsonantChart(R.string.consonant_3, R.string.consonant_romani_3, R.raw.cosonant_3))
            mListsConsonant.add(ConsonantChart(R.string.consonant_4, R.string.consonant_romani_4, R.raw.cosonant_4))
            mListsConsonant.add(ConsonantChart(R.string.consonant_5, R.string.consonant_romani_5, R.raw.cosonant_5))
            mListsConsonant.add(ConsonantChart(R.string.consonant_6, R.string.consonant_romani_6, R.raw.cosonant_6))
            mListsConsonant.add(ConsonantChart(R.string.consonant_7, R.string.consonant_romani_7, R.raw.cosonant_7))
            mListsConsonant.add(ConsonantChart(R.string.consonant_8, R.string.consonant_romani_8, R.raw.cosonant_8))
            mListsConsonant.add(ConsonantChart(R.string.consonant_9, R.string.consonant_romani_9, R.raw.cosonant_9))
            mListsConsonant.add(ConsonantChart(R.string.consonant_10, R.string.consonant_romani_10, R.raw.cosonant_10))
            mListsConsonant.add(ConsonantChart(R.string.consonant_11, R.string.consonant_romani_11, R.raw.cosonant_11))
            mListsConsonant.add(ConsonantChart(R.string.consonant_12, R.string.consonant_romani_12, R.raw.cosonant_12))
            mListsConsonant.add(ConsonantChart(R.string.consonant_13, R.string.consonant_romani_13, R.raw.cosonant_13))
            mListsConsonant.add(ConsonantChart(R.string.consonant_14, R.string.consonant_romani_14, R.raw.cosonant_14))
            mListsConsonant.add(ConsonantChart(R.string.consonant_15, R.string.consonant_romani_15, R.raw.cosonant_15))
            mListsConsonant.add(ConsonantChart(R.string.consonant_16, R.string.consonant_romani_16, R.raw.cosonant_16))
            mListsConsonant.add(ConsonantChart(R.string.consonant_17, R.string.consonant_romani_17, R.raw.cosonant_17))
            mListsConsonant.add(ConsonantChart(R.string.consonant_18, R.string.consonant_romani_18, R.raw.cosonant_18))
            mListsConsonant.add(ConsonantChart(R.string.consonant_19, R.string.consonant_romani_19, R.raw.cosonant_19))
            mListsConsonant.add(ConsonantChart(R.string.consonant_20, R.string.consonant_romani_20, R.raw.cosonant_20))
            mListsConsonant.add(ConsonantChart(R.string.consonant_21, R.string.consonant_romani_21, R.raw.cosonant_21))
            // Consonant 22 lands at index 21. Up to consonant 30, each consonant sits one position
            // below its number.
            mListsConsonant.add(ConsonantChart(R.string.consonant_22, R.string.consonant_romani_22, R.raw.cosonant_22))
            mListsConsonant.add(ConsonantChart(R.string.consonant_23, R.string.consonant_romani_23, R.raw.cosonant_23))
            mListsConsonant.add(ConsonantChart(R.string.consonant_24, R.string.consonant_romani_24, R.raw.cosonant_24))
            mListsConsonant.add(ConsonantChart(R.string.consonant_25, R.string.consonant_romani_25, R.raw.cosonant_25))
            mListsConsonant.add(ConsonantChart(R.string.consonant_26, R.string.consonant_romani_26, R.raw.cosonant_26))
            mListsConsonant.add(ConsonantChart(R.string.consonant_27, R.string.consonant_romani_27, R.raw.cosonant_27))
            mListsConsonant.add(ConsonantChart(R.string.consonant_28, R.string.consonant_romani_28, R.raw.cosonant_28))
            mListsConsonant.add(ConsonantChart(R.string.consonant_29, R.string.consonant_romani_29, R.raw.cosonant_29))
            mListsConsonant.add(ConsonantChart(R.string.consonant_30, R.string.consonant_romani_30, R.raw.cosonant_30))
            // This entry holds 0 in all three fields and sits between consonant 30 and consonant
            // 31. Android never generates 0 as a resource id, so code reading this list must check
            // for 0 before looking up text or audio. The entry also shifts the later consonants:
            // consonant_31 lands at index 31 rather than 30.
            mListsConsonant.add(ConsonantChart(0, 0, 0))
            // Consonants 31 to 33 follow the zero entry, at indices 31, 32 and 33.
            mListsConsonant.add(ConsonantChart(R.string.consonant_31, R.string.consonant_romani_31, R.raw.cosonant_31))
            mListsConsonant.add(ConsonantChart(R.string.consonant_32, R.string.consonant_romani_32, R.raw.cosonant_32))
            mListsConsonant.add(ConsonantChart(R.string.consonant_33, R.string.consonant_romani_33, R.raw.cosonant_33))
            // A second all-zero entry closes the list at index 34, for 35 entries in total.
            // Removing or moving either zero entry changes the size and every index after it, so
            // any screen that maps positions to consonants would have to change with it.
            mListsConsonant.add(ConsonantChart(0, 0, 0))

            // Number
            mListsNumber.clear()
            // Each NumberChart takes six ids sharing suffix N, in this order: the numeral, the
            // Burmese numeral, the Burmese written form, the English written form, the
            // romanization, and the raw audio number_N. The arguments are positional, so swapping
            // two string ids would still compile but would show the wrong text.
            mListsNumber.add(
                NumberChart(
                    R.string.numeral_0,
                    R.string.numeral_burmese_0,
                    R.string.number_written_burmese_0,
                    R.string.number_written_eng_0,
                    R.string.number_romanization_0,
                    R.raw.number_0
                )
            )
            // Entries are appended in increasing N with no gaps, so after this call index 1 holds
            // the *_1 ids. Inserting an entry out of order would shift every later index.
            mListsNumber.add(
                NumberChart(
                    R.string.numeral_1,
                    R.string.numeral_burmese_1,
                    R.string.number_written_burmese_1,
                    R.string.number_written_eng_1,
                    R.string.number_romanization_1,
                    R.raw.number_1
                )
            )
            mListsNumber.add(
                NumberChart(
                    R.string.numeral_2,
                    R.string.numeral_burmese_2,
                    R.string.number_written_burmese_2,
                    R.string.number_written_eng_2,
                    R.string.number_romanization_2,
                    R.raw.number_2
                )
            )
            mListsNumber.add(
                NumberChart(
                    R.string.numeral_3,
                    R.string.numeral_burmese_3,
                    R.string.number_written_burmese_3,
                    R.string.number_written_eng_3,
                    R.string.number_romanization_3,
                    R.raw.number_3
                )
            )
            mListsNumber.add(
                NumberChart(
                    R.string.numeral_4,
                    R.string.numeral_burmese_4,
                    R.string.number_written_burmese_4,
                    R.string.number_written_eng_4,
                    R.string.number_romanization_4,
                    R.raw.number_4
                )
            )
            mListsNumber.add(
                NumberChart(
                    R.string.numeral_5,
                    R.string.numeral_burmese_5,
                    R.string.number_written_burmese_5,
                    R.string.number_written_eng_5,
                    R.string.number_romanization_5,
                    R.raw.number_5
                )
            )
            mListsNumber.add(
                NumberChart(
                    R.string.numeral_6,
                    R.string.numeral_burmese_6,
                    R.string.number_written_burmese_6,
                    R.string.number_written_eng_6,
                    R.string.number_romanization_6,
                    R.raw.number_6
                )
            )
            mListsNumber.add(
                NumberChart(
                    R.string.numeral_7,
                    R.string.numeral_burmese_7,
                    R.string.number_written_burmese_7,
                    R.string.number_written_eng_7,
                    R.string.number_romanization_7,
                    R.raw.number_7
                )
            )
            mListsNumber.add(
                NumberChart(
                    R.string.numeral_8,
                    R.string.numeral_burmese_8,
                    R.string.number_written_burmese_8,
                    R.string.number_written_eng_8,
                    R.string.number_romanization_8,
                    R.raw.number_8
                )
            )
            mListsNumber.add(
                NumberChart(
                    R.string.numeral_9,
                    R.string.numeral_burmese_9,
                    R.string.number_written_burmese_9,
                    R.string.number_written_eng_9,
                    R.string.number_romanization_9,
                    R.raw.number_9
                )
            )
            // From N = 10 upward the pattern is the same. Each number has its own entry with its
            // own *_N ids rather than being built from digit entries, so index 10 holds the *_10
            // ids.
            mListsNumber.add(
                NumberChart(
                    R.string.numeral_10,
                    R.string.numeral_burmese_10,
                    R.string.number_written_burmese_10,
                    R.string.number_written_eng_10,
                    R.string.number_romanization_10,
                    R.raw.number_10
                )
            )
            mListsNumber.add(
                NumberChart(
                    R.string.numeral_11,
                    R.string.numeral_burmese_11,
                    R.string.number_written_burmese_11,
                    R.string.number_written_eng_11,
                    R.string.number_romanization_11,
                    R.raw.number_11
                )
            )
            mListsNumber.add(
                NumberChart(
                    R.string.numeral_12,
                    R.string.numeral_burmese_12,
                    R.string.number_written_burmese_12,
                    R.string.number_written_eng_12,
                    R.string.number_romanization_12,
                    R.raw.number_12
                )
            )
            mListsNumber.add(
                NumberChart(
                    R.string.numeral_13,
                    R.string.numeral_burmese_13,
                    R.string.number_written_burmese_13,
                    R.string.number_written_eng_13,
                    R.string.number_romanization_13,
                    R.raw.number_13
                )
            )
            mListsNumber.add(
                NumberChart(
                    R.string.numeral_14,
                    R.string.numeral_burmese_14,
                    R.string.number_written_burmese_14,
                    R.string.number_written_eng_14,
                    R.string.number_romanization_14,
                    R.raw.number_14
                )
            )
            mListsNumber.add(
                NumberChart(
                    R.string.numeral_15,
                    R.string.numeral_burmese_15,
                    R.string.number_written_burmese_15,
                    R.string.number_written_eng_15,
                    R.string.number_romanization_15,
                    R.raw.number_15
                )
            )
            mListsNumber.add(
                NumberChart(
                    R.string.numeral_16,
                    R.string.numeral_burmese_16,
                    R.string.number_written_burmese_16,
                    R.string.number_written_eng_16,
                    R.string.number_romanization_16,
                    R.raw.number_16
                )
            )
            mListsNumber.add(
                NumberChart(
                    R.string.numeral_17,
                    R.string.numeral_burmese_17,
                    R.string.number_written_burmese_17,
                    R.string.number_written_eng_17,
                    R.string.number_romanization_17,
                    R.raw.number_17
                )
            )
            mListsNumber.add(
                NumberChart(
                    R.string.numeral_18,
                    R.string.numeral_burmese_18,
                    R.string.number_written_burmese_18,
                    R.string.number_written_eng_18,
                    R.string.number_romanization_18,
                    R.raw.number_18
                )
            )
            mListsNumber.add(
                NumberChart(
                    R.string.numeral_19,
                    R.string.numeral_burmese_19,
                    R.string.number_written_burmese_19,
                    R.string.number_written_eng_19,
                    R.string.number_romanization_19,
                    R.raw.number_19
                )
            )
            mListsNumber.add(
                NumberChart(
                    R.string.numeral_20,
                    R.string.numeral_burmese_20,
                    R.string.number_written_burmese_20,
                    R.string.number_written_eng_20,
                    R.string.number_romanization_20,
                    R.raw.number_20
                )
            )
            mListsNumber.add(
                NumberChart(
                    R.string.numeral_21,
                    R.string.numeral_burmese_21,
                    R.string.number_written_burmese_21,
                    R.string.number_written_eng_21,
                    R.string.number_romanization_21,
                    R.raw.number_21
                )
            )
            mListsNumber.add(
                NumberChart(
                    R.string.numeral_22,
                    R.string.numeral_burmese_22,
                    R.string.number_written_burmese_22,
                    R.string.number_written_eng_22,
                    R.string.number_romanization_22,
                    R.raw.number_22
                )
            )
            mListsNumber.add(
                NumberChart(
                    R.string.numeral_23,
                    R.string.numeral_burmese_23,
                    R.string.number_written_burmese_23,
                    R.string.number_written_eng_23,
                    R.string.number_romanization_23,
                    R.raw.number_23
                )
            )
            mListsNumber.add(
                NumberChart(
                    R.string.numeral_24,
                    R.string.numeral_burmese_24,
                    R.string.number_written_burmese_24,
                    R.string.number_written_eng_24,
                    R.string.number_romanization_24,
                    R.raw.number_24
                )
            )
            mListsNumber.add(
                NumberChart(
                    R.string.numeral_25,
                    R.string.numeral_burmese_25,
                    R.string.number_written_burmese_25,
                    R.string.number_written_eng_25,
                    R.string.number_romanization_25,
                    R.raw.number_25
                )
            )
            mListsNumber.add(
                NumberChart(
                    R.string.numeral_26,
                    R.string.numeral_burmese_26,
                    R.string.number_written_burmese_26,
                    R.string.number_written_eng_26,
                    R.string.number_romanization_26,
                    R.raw.number_26
                )
            )
            mListsNumber.add(
                NumberChart(
                    R.string.numeral_27,
                    R.string.numeral_burmese_27,
                    R.string.number_written_burmese_27,
                    R.string.number_written_eng_27,
                    R.string.number_romanization_27,
                    R.raw.number_27
                )
            )
            mListsNumber.add(
                NumberChart(
                    R.string.numeral_28,
                    R.string.numeral_burmese_28,
                    R.string.number_written_burmese_28,
                    R.string.number_written_eng_28,
                    R.string.number_romanization_28,
                    R.raw.number_28
                )
            )
            mListsNumber.add(
                NumberChart(
                    R.string.numeral_29,
                    R.string.numeral_burmese_29,
                    R.string.number_written_burmese_29,
                    R.string.number_written_eng_29,
                    R.string.number_romanization_29,
                    R.raw.number_29
                )
            )
            mListsNumber.add(
                NumberChart(
                    R.string.numeral_30,
                    R.string.numeral_burmese_30,
                    R.string.number_written_burmese_30,
                    R.string.number_written_eng_30,
                    R.string.number_romanization_30,
                    R.raw.number_30
                )
            )
            mListsNumber.add(
                NumberChart(
                    R.string.numeral_31,
                    R.string.numeral_burmese_31,
                    R.string.number_written_burmese_31,
                    R.string.number_written_eng_31,
                    R.string.number_romanization_31,
                    R.raw.number_31
                )
            )
            // Last number entry, N = 32, at index 32, which makes 33 entries in the list.
            mListsNumber.add(
                NumberChart(
                    R.string.numeral_32,
                    R.string.numeral_burmese_32,
                    R.string.number_written_burmese_32,
                    R.string.number_written_eng_32,
                    R.string.number_romanization_32,
                    R.raw.number_32
                )
            )

            // The time and date list is cleared like the other two, so a repeated call does not
            // duplicate it.
            mListsTimeDate.clear()
            // Each TimeDateChart takes four ids sharing suffix N: the Burmese text, the English
            // text, the romanization, and the raw audio time_N. Entries are appended from N = 0
            // upward.
            mListsTimeDate.add(
                TimeDateChart(
                    R.string.time_burmese_0,
                    R.string.time_eng_0,
                    R.string.time_romanization_0,
                    R.raw.time_0
                )
            )
            // Index 1 holds the *_1 ids. As in the number table, position equals the suffix, with
            // no zero entries or gaps.
            mListsTimeDate.add(
                TimeDateChart(
                    R.string.time_burmese_1,
                    R.string.time_eng_1,
                    R.string.time_romanization_1,
                    R.raw.time_1
                )
            )
            mListsTimeDate.add(
                TimeDateChart(
                    R.string.time_burmese_2,
                    R.string.time_eng_2,
                    R.string.time_romanization_2,
                    R.raw.time_2
                )
            )
            mListsTimeDate.add(
                TimeDateChart(
                    R.string.time_burmese_3,
                    R.string.time_eng_3,
                    R.string.time_romanization_3,
                    R.raw.time_3
                )
            )
            mListsTimeDate.add(
                TimeDateChart(
                    R.string.time_burmese_4,
                    R.string.time_eng_4,
                    R.string.time_romanization_4,
                    R.raw.time_4
                )
            )
            mListsTimeDate.add(
                TimeDateChart(
                    R.string.time_burmese_5,
                    R.string.time_eng_5,
                    R.string.time_romanization_5,
                    R.raw.time_5
                )
            )
            mListsTimeDate.add(
                TimeDateChart(
                    R.string.time_burmese_6,
                    R.string.time_eng_6,
                    R.string.time_romanization_6,
                    R.raw.time_6
                )
            )
            mListsTimeDate.add(
                TimeDateChart(
                    R.string.time_burmese_7,
                    R.string.time_eng_7,
                    R.string.time_romanization_7,
                    R.raw.time_7
                )
            )
            mListsTimeDate.add(
                TimeDateChart(
                    R.string.time_burmese_8,
                    R.string.time_eng_8,
                    R.string.time_romanization_8,
                    R.raw.time_8
                )
            )
            mListsTimeDate.add(
                TimeDateChart(
                    R.string.time_burmese_9,
                    R.string.time_eng_9,
                    R.string.time_romanization_9,
                    R.raw.time_9
                )
            )
            mListsTimeDate.add(
                TimeDateChart(
                    R.string.time_burmese_10,
                    R.string.time_eng_10,
                    R.string.time_romanization_10,
                    R.raw.time_10
                )
            )
            mListsTimeDate.add(
                TimeDateChart(
                    R.string.time_burmese_11,
                    R.string.time_eng_11,
                    R.string.time_romanization_11,
                    R.raw.time_11
                )
            )
            mListsTimeDate.add(
                TimeDateChart(
                    R.string.time_burmese_12,
                    R.string.time_eng_12,
                    R.string.time_romanization_12,
                    R.raw.time_12
                )
            )
            mListsTimeDate.add(
                TimeDateChart(
                    R.string.time_burmese_13,
                    R.string.time_eng_13,
                    R.string.time_romanization_13,
                    R.raw.time_13
                )
            )
            mListsTimeDate.add(
                TimeDateChart(
                    R.string.time_burmese_14,
                    R.string.time_eng_14,
                    R.string.time_romanization_14,
                    R.raw.time_14
                )
            )
            mListsTimeDate.add(
                TimeDateChart(
                    R.string.time_burmese_15,
                    R.string.time_eng_15,
                    R.string.time_romanization_15,
                    R.raw.time_15
                )
            )
            mListsTimeDate.add(
                TimeDateChart(
                    R.string.time_burmese_16,
                    R.string.time_eng_16,
                    R.string.time_romanization_16,
                    R.raw.time_16
                )
            )
            mListsTimeDate.add(
                TimeDateChart(
                    R.string.time_burmese_17,
                    R.string.time_eng_17,
                    R.string.time_romanization_17,
                    R.raw.time_17
                )
            )
            // Last entry, N = 18, at index 18, so the list ends with 19 entries.
            mListsTimeDate.add(
                TimeDateChart(
                    R.string.time_burmese_18,
                    R.string.time_eng_18,
                    R.string.time_romanization_18,
                    R.raw.time_18
                )
            )

            // Taken after all three lists are filled, so the difference covers the whole build. It
            // does not include the later mInitDataDone assignment.
            val endMillis = System.currentTimeMillis()
            // Logs the elapsed milliseconds under the tag "TAG:ReferenceVM". For example, a start
            // of 1000 and an end of 1012 give "loadDataReferenceChart -> Measurement : 12
            // miliseconds". This is the last step inside withContext, so it runs on the IO
            // dispatcher before control returns to init.
            Logger.d("TAG:$TAG", "loadDataReferenceChart -> Measurement : ${endMillis - startMillis} miliseconds")

        }
    }

}
