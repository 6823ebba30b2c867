package tfe.mobilesoft.alphabet.burmese.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.fragment.app.viewModels

import tfe.mobilesoft.alphabet.burmese.R
import tfe.mobilesoft.alphabet.burmese.utils.BurmeseFontType
import tfe.mobilesoft.alphabet.burmese.viewmodels.SettingViewModel

/**
 * One radio choice for each Burmese font; the choice is stored in SessionManager.
 */
class SettingFragment : BaseFragment() {

    private val mSettingViewModel: SettingViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_setting, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rgFontType: RadioGroup = view.findViewById(R.id.rgFontType)
        val choices = BurmeseFontType.values()
            .zip(listOf(R.id.rbFontType1, R.id.rbFontType2, R.id.rbFontType3, R.id.rbFontType4))
        mSettingViewModel.mFontTypeLiveData.observe(viewLifecycleOwner) { fontType ->
            choices.find { it.first.value == fontType }?.let { rgFontType.check(it.second) }
        }
        rgFontType.setOnCheckedChangeListener { _, checkedId ->
            choices.find { it.second == checkedId }?.let {
                mSettingViewModel.mSessionManager.setFontType(it.first.value)
                mSettingViewModel.mFontTypeLiveData.value = it.first.value
            }
        }
    }
}
