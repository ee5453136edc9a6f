/*
 * Hosts MainFragment and hands the file path it reports back to the caller as a file Uri. On a
 * fresh start it reads the premium flag and a source name from the launching Intent, wraps them
 * with the "backdrop" feature id in a CustomConfig under the "configs" argument and adds the
 * fragment. It then waits for a "customImageResult" fragment result, sets it as the activity
 * result and finishes.
 */
package ai.prinolix.custom

import ai.prinolix.background.R
import ai.prinolix.background.activities.BaseActivity
import ai.prinolix.custom.config.ConfigSource
import ai.prinolix.custom.config.CustomConfig
import ai.prinolix.custom.ui.main.MainFragment
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import java.io.File
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.add
import androidx.fragment.app.commit

class CustomActivity : BaseActivity(R.layout.activity_custom, 12) {

    var isPremium = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isPremium = intent.getBooleanExtra("is_premium", false)

        // A missing source extra (null) or any unrecognised name falls back to Google.
        val source: ConfigSource = when (intent.getStringExtra("custom_source")) {
            "Pixabay" -> ConfigSource.Pixabay
            "Unsplash" -> ConfigSource.Unsplash
            "Google" -> ConfigSource.Google
            else -> ConfigSource.Google
        }

        val args = Bundle()
        val customConfig = CustomConfig(isPremium, "backdrop", source)
        args.putParcelable("configs", customConfig)
        // Only on first creation: after recreation the fragment manager restores the fragment with
        // its saved arguments, so adding it again would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.commit {
            setReorderingAllowed(true)
            add<MainFragment>(R.id.fragment_container, args = args)
        }

        supportFragmentManager.setFragmentResultListener(
            "customImageResult",
            this,
            FragmentResultListener { requestKey: String?, result: Bundle? ->
                // The editor reads the picked file as the result's Uri and its premium flag.
                if (requestKey == "customImageResult") setResult(RESULT_OK, Intent().setData(Uri.fromFile(File(result!!.getString("customImage")!!))).putExtra("is_premium", result.getBoolean("premiumImage")))
                finish()
            })
    }
}
