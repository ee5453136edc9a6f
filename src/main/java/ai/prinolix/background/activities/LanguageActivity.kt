/*
 * Shows the language picker: onCreate inflates the activity_language layout through data binding,
 * and each start adds LanguageFragment2 to its container when none is there yet, then passes the
 * ad manager and the open-app ad view model to showOpenAppAd.
 */
package ai.prinolix.background.activities

import ai.prinolix.ads.AdManager
import ai.prinolix.ads.ui.OpenAppAdViewModel
import ai.prinolix.background.R
import ai.prinolix.background.databinding.LanguageBaseBinding
import androidx.databinding.DataBindingUtil

import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit

import com.mirator.language.ui.LanguageFragment2

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LanguageActivity : BaseActivity(15) {
    @Inject
    lateinit var googleManager: AdManager
    private val openAppAdViewModel by viewModels<OpenAppAdViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated with no parent and attached by setContentView; it is kept only
        // as a local.
        val languageBase: LanguageBaseBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_language, null, false)
        setContentView(languageBase.root)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start; the fragment is added only when the container has none yet.
        if (supportFragmentManager.findFragmentByTag("languageFragment") == null) supportFragmentManager.commit {
            setReorderingAllowed(true)
            add(R.id.languageFragment, LanguageFragment2(), "languageFragment")
        }
        showOpenAppAd(googleManager, openAppAdViewModel)
    }
}
